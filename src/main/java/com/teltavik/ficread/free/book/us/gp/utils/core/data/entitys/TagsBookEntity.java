/*
 * Holds a book's id, name, author and cover; BaseListEntity is parameterized with this same class.
 */
package com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys;

import com.teltavik.ficread.free.book.us.gp.utils.core.data.bean.BaseListEntity;

/** A book listed under a tag. */
public class TagsBookEntity extends BaseListEntity<TagsBookEntity> {
    public String id;
    public String name;
    public String author;
    public String cover;
}
