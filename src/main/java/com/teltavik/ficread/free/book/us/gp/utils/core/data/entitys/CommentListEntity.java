/*
 * An empty class whose only member is an empty nested type.
 */
package com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys;

public class CommentListEntity {
    /** One comment. */
    public static class ItemsDTO {
    }
}
