package com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys;

import com.teltavik.ficread.free.book.us.gp.utils.core.data.bean.BaseListEntity;

/** A tab of the Discover screen: its card group and its title. */
public class HomeTabEntity extends BaseListEntity<HomeTabEntity> {
    public int value;
    public String name;
}
