package com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys;

/** A chapter in the server's chapter list. */
public class ChaptersEntity {
    public String id;
    public String name;
    public int coins;
    /** Whether this user may read it. */
    public boolean unlock;
    public int word_count;
}
