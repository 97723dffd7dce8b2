/*
 * Holds a single int code, which is zero until assigned.
 */
package com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys;

public class EmptyEntity {
    public int code;
}
