package com.teltavik.ficread.free.book.us.gp.event;

/** A book was put on the shelf. */
public class ShelfStatusEvent {
    private final String bookId;

    public ShelfStatusEvent(String bookId) {
        this.bookId = bookId;
    }

    public String getBookId() {
        return bookId;
    }
}
