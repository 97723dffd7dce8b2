package com.teltavik.ficread.free.book.us.gp.event;

/** The book detail's chapters row was tapped: open the chapter list. */
public class OpenChaptersEvent {
}
