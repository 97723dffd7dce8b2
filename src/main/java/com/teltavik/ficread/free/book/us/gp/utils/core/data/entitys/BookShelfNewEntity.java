package com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys;

import com.teltavik.ficread.free.book.us.gp.utils.core.data.bean.BaseListEntity;

import java.util.List;

/** The shelf's recommendation blocks; type 57 blocks hold the recommended books. */
public class BookShelfNewEntity extends BaseListEntity<BookShelfNewEntity.DataBean> {
    public static class DataBean {
        public int type;
        public List<BookMallEntity.DetailBean> detail;
    }
}
