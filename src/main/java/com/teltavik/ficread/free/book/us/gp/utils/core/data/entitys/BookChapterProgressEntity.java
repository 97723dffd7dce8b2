package com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys;

import java.util.List;

/** A book's chapters with the user's reading progress in it. */
public class BookChapterProgressEntity {
    public List<ChaptersEntity> chapters;
    public ReadProgressEntity read_progress;
}
