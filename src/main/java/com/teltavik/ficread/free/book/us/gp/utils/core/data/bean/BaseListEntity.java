/*
 * A server reply wrapper: a status code, a message and a data list.
 */
package com.teltavik.ficread.free.book.us.gp.utils.core.data.bean;

import java.util.List;

public class BaseListEntity<T> {
    public int code;
    public String msg;
    public List<T> data;
}
