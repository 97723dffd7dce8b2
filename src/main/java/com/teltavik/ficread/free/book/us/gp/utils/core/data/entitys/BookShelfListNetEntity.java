package com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys;

import com.teltavik.ficread.free.book.us.gp.utils.core.data.bean.BaseListEntity;

/** A book on the user's shelf on the server. Times are yyyy-MM-dd'T'HH:mm:ss, maybe with "+0000". */
public class BookShelfListNetEntity extends BaseListEntity<BookShelfListNetEntity> {
    public String id;
    public String name;
    public String author;
    public String cover;
    public String update_time;
    public String shelf_updated_at;
    public boolean with_audio;
    public int chapter_count;
    public ReadProgressBean read_progress;

    public static class ReadProgressBean {
        public int chapter_index;
        public String updated_at;
    }
}
