package com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys;

/** The user's RichOX (coin) account. */
public class GoldLoginEntity {
    public String id;
}
