package com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys;

/** Where the user stopped reading a book, zero-based. */
public class ReadProgressEntity {
    public int chapter_index;
    public int page_index;
}
