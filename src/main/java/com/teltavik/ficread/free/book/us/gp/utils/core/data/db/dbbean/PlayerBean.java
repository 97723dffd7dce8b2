/*
 * A record holding a single field, bookId.
 */
package com.teltavik.ficread.free.book.us.gp.utils.core.data.db.dbbean;

public class PlayerBean {
    public String bookId;
}
