package app.reader.chapter.listener;

import app.reader.pager.model.ReadPage;

/** A tap on a footer's unlock control: 0 free, VIP or ad; 1 coin select or low balance; 2 coins first. */
public interface ChapterActionListener {
    void onItemAction(ReadPage page, int action);
}
