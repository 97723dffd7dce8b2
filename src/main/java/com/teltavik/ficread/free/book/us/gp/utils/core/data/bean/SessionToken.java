/*
 * Holds one session token string, under the server's field name.
 */
package com.teltavik.ficread.free.book.us.gp.utils.core.data.bean;

public class SessionToken {
    public String session_token;
}
