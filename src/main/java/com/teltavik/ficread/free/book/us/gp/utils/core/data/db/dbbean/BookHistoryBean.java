package com.teltavik.ficread.free.book.us.gp.utils.core.data.db.dbbean;

/** A book the user has read: where reading stopped and when. */
public class BookHistoryBean {
    public String bookId;
    public String title;
    public String author;
    public String cover;
    public String chapterid;
    /** yyyy-MM-dd'T'HH:mm:ss, so that text order is time order. */
    public String readTime;
    public int chapterCount;
    /** Zero-based. */
    public int chapterIndex;
    public int pageIndex;
}
