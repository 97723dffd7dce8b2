/*
 * Carries a book's detail fields and passes them between Android components as a Parcel.
 * getCollBookBean turns the book into a shelf row. The Parcel constructor reads fields in exactly
 * the order that writeToParcel writes them, so adding or reordering a field needs the same change
 * in both.
 */
package com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys;

import android.os.Parcel;
import android.os.Parcelable;

import com.teltavik.ficread.free.book.us.gp.utils.core.data.db.dbbean.BookShelfDbBean;

import java.util.ArrayList;
import java.util.List;

/** A book as its detail page shows it. */
public class BookDetailEntity implements Parcelable {
    public String id;
    public String name;
    public String author;
    public String cover;
    public String description;
    public String score;
    public long word_count;
    public long read_count;
    /** 1 when the book is completed. */
    public int finished;
    public int chapter_count;
    public String first_chapter_id;
    public String first_chapter_title;
    public List<RecommendationEntity> recommendation;

    /** The shelf row for this book. */
    public BookShelfDbBean getCollBookBean() {
        // Passes chapter_count along with the fixed values 0 and false; BookShelfDbBean gives
        // those arguments their meaning.
        return BookShelfDbBean.createBookShelBean(id, name, author, cover, chapter_count, 0, false);
    }

    public BookDetailEntity() {
    }

    protected BookDetailEntity(Parcel in) {
        id = in.readString();
        name = in.readString();
        author = in.readString();
        cover = in.readString();
        description = in.readString();
        score = in.readString();
        // Each long or int must be read with the matching readLong or readInt at the same
        // position, or every later field shifts.
        word_count = in.readLong();
        read_count = in.readLong();
        finished = in.readInt();
        chapter_count = in.readInt();
        first_chapter_id = in.readString();
        first_chapter_title = in.readString();
        // A new list is created before it is filled, so recommendation is never null after
        // unparceling; RecommendationEntity.CREATOR rebuilds each element.
        recommendation = new ArrayList<>();
        in.readTypedList(recommendation, RecommendationEntity.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(author);
        dest.writeString(cover);
        dest.writeString(description);
        dest.writeString(score);
        dest.writeLong(word_count);
        dest.writeLong(read_count);
        dest.writeInt(finished);
        dest.writeInt(chapter_count);
        dest.writeString(first_chapter_id);
        dest.writeString(first_chapter_title);
        dest.writeTypedList(recommendation);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    /**
     * Android uses CREATOR to rebuild single instances and arrays of them from a Parcel.
     */
    public static final Creator<BookDetailEntity> CREATOR = new Creator<BookDetailEntity>() {
        @Override
        public BookDetailEntity createFromParcel(Parcel in) {
            return new BookDetailEntity(in);
        }

        @Override
        public BookDetailEntity[] newArray(int size) {
            return new BookDetailEntity[size];
        }
    };
}
