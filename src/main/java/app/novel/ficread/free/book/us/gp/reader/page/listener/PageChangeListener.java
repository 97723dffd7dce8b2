/*
 * Callbacks for the reader's pages: the shown page changed, and a chapter finished loading.
 */
package app.novel.ficread.free.book.us.gp.reader.page.listener;

import java.util.List;

import app.reader.pager.model.ChapterItem;
import app.reader.pager.model.ReadPage;

public interface PageChangeListener {
    void onPageChanged(int chapterIndex, List<ReadPage> pages, ChapterItem chapter);

    void onChapterLoaded(int chapterIndex);
}
