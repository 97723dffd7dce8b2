package com.teltavik.ficread.free.book.us.gp.utils.core.data.db.dbbean;

/** A query the user searched for, and when. */
public class SearchHistoryBean {
    public String keyword;
    public long time;
}
