package app.reader.pager.model;

/** One chapter of a book, as the catalog, the pager and the chapter cache know it. */
public class ChapterItem {
    public String bookId;
    public String bookName;
    public String chapterId;
    public String chapterName;
    /** Coins that unlocking the chapter costs. */
    public int coins;
    public boolean unlocked;
    public float margin;

    public ChapterItem(String bookId, String bookName, String chapterId, String chapterName) {
        this(bookId, bookName, chapterId, chapterName, 0);
    }

    public ChapterItem(String bookId, String bookName, String chapterId, String chapterName, int coins) {
        this.bookId = bookId;
        this.bookName = bookName;
        this.chapterId = chapterId;
        this.chapterName = chapterName;
        this.coins = coins;
    }
}
