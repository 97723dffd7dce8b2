/*
 * Holds a book's id, name, author and cover; its BaseListEntity type argument is this same class.
 */
package com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys;

import com.teltavik.ficread.free.book.us.gp.utils.core.data.bean.BaseListEntity;

/** A book that a search finds. */
public class SearchResultEntity extends BaseListEntity<SearchResultEntity> {
    public String id;
    public String name;
    public String author;
    public String cover;
}
