package com.teltavik.ficread.free.book.us.gp.utils.core.data.db.dbbean;

/** A book's chapter list, kept as the JSON of its chapters. */
public class ChapterListGsonBean {
    public String bookId;
    public String chapterbody;

    public String getChapterbody() {
        return chapterbody;
    }
}
