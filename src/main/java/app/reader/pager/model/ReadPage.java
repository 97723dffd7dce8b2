package app.reader.pager.model;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** One page of a chapter, as the pager lays it out and the page views draw it. */
public class ReadPage {
    /** 0 the next-chapter (unlock) footer, 1 a text page, 2 a text page with a reserved ad block. */
    public int pageType;
    public int pageIndex;
    public String bookName;
    public String bookId;
    public String chapterId;
    public String chapterName;
    public float chapterMargin;
    public float nextChapterMargin;
    public boolean isFirstPage;
    /** On the footer: whether the next chapter is unlocked. */
    public boolean unlocked;
    /** On the footer: the coins that unlocking the next chapter costs. */
    public int coinCost;
    public final PageLayout layout = new PageLayout();

    /** The page's lines, their positions, and where paragraphs end. */
    public static class PageLayout {
        public final List<String> lines = new ArrayList<>();
        public final List<Float> linePosY = new ArrayList<>();
        public final Set<Integer> paraIndexes = new HashSet<>();
        /** The indexes in lines of the lines that end a paragraph. */
        public final List<Integer> lineIndexes = new ArrayList<>();
        /** The line after which the ad block is reserved. */
        public int carryIndex = -1;
        public boolean isCarry;

        public void reset() {
            lines.clear();
            linePosY.clear();
            paraIndexes.clear();
            lineIndexes.clear();
            carryIndex = -1;
            isCarry = false;
        }
    }
}
