package com.teltavik.ficread.free.book.us.gp.utils.core.data.bean;

/** The answer to a coin unlock: the coin balance after it. */
public class NnLockEntityV2 {
    public int coins;
}
