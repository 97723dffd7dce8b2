/*
 * Names the analytics events as they are reported. The string values, not the constant names,
 * reach the tracker, so changing a value renames the reported event.
 */
package app.config;

/** Names of analytics events. */
public class EventNames {
    public static final String ADD_TO_SHELF = "AddToShelf";
    public static final String ENTER_BOOK_DETAIL = "EnterBookDetail";
    /**
     * The values mix styles, some with underscores and some without. Each must stay exactly as the
     * reports expect it.
     */
    public static final String EVENT_ADD_SHELF_SHOW = "Popup_AddShelf_Show";
    public static final String EVENT_RECOMMEND_READ = "RecommendBook_Read";
    public static final String OPEN_BOOK_CLICK = "OpenBook_Click";
    public static final String OPEN_CHAPTER_LIST = "OpenChapterList";
    public static final String RANKING_TAB_CLICK = "Ranking_Tab_Click";
    public static final String SHELF_EDIT = "Shelf_Edit";
    public static final String SHELF_GO_STORE = "Shelf_GoStore";
    public static final String SHELF_SHOW = "Shelf_Show";
    public static final String START_READ = "StartRead";
    public static final String TAG_CLICK = "Tag_Click";
}
