/*
 * A shelf row as stored in the database, with public fields and bean accessors over them.
 * createBookShelBean builds a row for a newly added book. It fills the id, the text fields, the
 * chapter count and the position, and stamps sortlocaltime with the current local time. The fields
 * it leaves out keep their defaults, so a new row is neither marked updated nor recommended. The
 * timestamp format puts text order in time order, which the shelf query sorts by.
 */
package com.teltavik.ficread.free.book.us.gp.utils.core.data.db.dbbean;

import app.util.DateUtils;

/** A book on the shelf. */
public class BookShelfDbBean {
    /**
     * The primary key. CollBookHelper loads and deletes rows by it, and insertOrReplace overwrites
     * any row with the same id.
     */
    public String _id;
    public String name;
    public String author;
    public String cover;
    public boolean isUpdate;
    /** Put on the shelf by the server's recommendations, not by the user. */
    public boolean isRecommend;
    public String update_time;
    public boolean with_audio;
    /** The chapter where reading resumes, zero-based. */
    public int chapter_index;
    public int chapter_count;
    /** yyyy-MM-dd'T'HH:mm:ss; the shelf lists the newest first. */
    public String sortlocaltime;

    /** A shelf row for a book the user adds, sorted as read now. */
    public static BookShelfDbBean createBookShelBean(String id, String name, String author, String cover,
                                                     int chapterCount, int chapterPos, boolean loaded) {
        BookShelfDbBean bean = new BookShelfDbBean();
        bean._id = id;
        bean.name = name;
        bean.author = author;
        bean.cover = cover;
        bean.chapter_count = chapterCount;
        bean.chapter_index = chapterPos;
        // The fields are zero-padded with the most significant first, so comparing two stamps as
        // strings orders them by time; for example, hour 09 sorts before hour 14.
        bean.sortlocaltime = DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ss");
        return bean;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public boolean getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    public boolean getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(boolean isRecommend) {
        this.isRecommend = isRecommend;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public boolean getWith_audio() {
        return with_audio;
    }

    public void setWith_audio(boolean with_audio) {
        this.with_audio = with_audio;
    }

    public int getChapter_index() {
        return chapter_index;
    }

    public void setChapter_index(int chapter_index) {
        this.chapter_index = chapter_index;
    }

    public int getChapter_count() {
        return chapter_count;
    }

    public void setChapter_count(int chapter_count) {
        this.chapter_count = chapter_count;
    }

    public String getSortlocaltime() {
        return sortlocaltime;
    }

    public void setSortlocaltime(String sortlocaltime) {
        this.sortlocaltime = sortlocaltime;
    }
}
