package com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys;

import com.teltavik.ficread.free.book.us.gp.utils.core.data.bean.BaseListEntity;

import java.util.List;

/** A card of a Discover tab; type picks the card that shows it. */
public class BookMallEntity extends BaseListEntity<BookMallEntity> {
    public int type;
    public String label;
    public List<BannerDetailBean> banner_detail;
    public List<DetailBean> detail;
    public List<PotentialListBean> hot_list;
    public List<PotentialListBean> potential_list;
    public List<AuthorListBean> author_list;
    public List<String> tags;

    /** A banner page: type 1 opens detail's book, type 2 follows link, a JSON {type, url, title}. */
    public static class BannerDetailBean {
        public int type;
        public String link;
        public String cover;
        public DetailBean detail;
    }

    public static class DetailBean {
        public String id;
        public String name;
        public String author;
        public String cover;
        public boolean with_audio;
        public boolean exclusive;
        public long read_count;
    }

    public static class PotentialListBean {
        public String id;
        public String name;
        public String author;
        public String cover;
        public long read_count;
    }

    public static class AuthorListBean {
        public String author;
        public String avatar;
    }
}
