package com.teltavik.ficread.free.book.us.gp.utils.core.data.bean.config;

public class ReadTaskConfig {
    /** A chapter the reader opened, for the reading tasks. */
    public static class Chaptersdata {
        public String key;
        public String book_id;
        public String chapter_name;
        public String chapterid;
        public long readtime;
    }
}
