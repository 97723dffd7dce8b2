/*
 * A server reply wrapper: a status code, a message and one data object.
 */
package com.teltavik.ficread.free.book.us.gp.utils.core.data.bean;

public class BaseEntity<T> {
    public int code;
    public String msg;
    public T data;
}
