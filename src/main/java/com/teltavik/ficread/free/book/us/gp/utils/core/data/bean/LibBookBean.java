package com.teltavik.ficread.free.book.us.gp.utils.core.data.bean;

/** A row of the shelf list: type 1 a book, 4 the empty-shelf row. */
public class LibBookBean {
    public int type;
    public String title;
    public String bookId;
    public String cover;
    public String author;
    public int chaptersCount;
    public int lastReadChapterPos;
    public boolean isRecommend;
    public boolean isUpdate;
    public boolean with_audio;
}
