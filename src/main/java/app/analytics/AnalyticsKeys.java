/*
 * Holds the parameter keys that analytics events carry. Each KEY_ constant is the same string as
 * its plain twin, so either name sends the same key.
 */
package app.analytics;

/** Parameter keys of analytics events. */
public class AnalyticsKeys {
    public static final String BOOK_ID = "book_id";
    public static final String BOOK_NAME = "book_name";
    public static final String FROM = "from";
    public static final String TYPE = "type";
    public static final String LOGIN_TYPE = "login_type";
    public static final String PAGE_NAME = "page_name";
    public static final String KEY_BOOK_ID = BOOK_ID;
    public static final String KEY_BOOK_NAME = BOOK_NAME;
    public static final String KEY_FROM = FROM;
}
