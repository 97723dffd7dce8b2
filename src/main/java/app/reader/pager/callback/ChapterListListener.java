/*
 * Callback that receives the chapter list once it has been loaded.
 */
package app.reader.pager.callback;

import java.util.List;

import app.reader.pager.model.ChapterItem;

public interface ChapterListListener {
    void onChaptersLoaded(List<ChapterItem> chapters);
}
