/*
 * A class with no fields or methods.
 */
package com.teltavik.ficread.free.book.us.gp.utils.core.data.bean;

public class NnLockEntity {
}
