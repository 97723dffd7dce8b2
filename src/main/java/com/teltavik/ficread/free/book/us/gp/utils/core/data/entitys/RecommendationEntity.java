/*
 * Holds four string fields of a recommended book and parcels them in a fixed order: id, name,
 * author, cover. The Parcel constructor must read in the order that writeToParcel writes.
 * BookDetailEntity relies on CREATOR to rebuild each element of its recommendation list.
 */
package com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys;

import android.os.Parcel;
import android.os.Parcelable;

/** A book recommended with another. */
public class RecommendationEntity implements Parcelable {
    public String id;
    public String name;
    public String author;
    public String cover;

    public RecommendationEntity() {
    }

    protected RecommendationEntity(Parcel in) {
        id = in.readString();
        name = in.readString();
        author = in.readString();
        cover = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(author);
        dest.writeString(cover);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * readTypedList calls createFromParcel once for each element of the list.
     */
    public static final Creator<RecommendationEntity> CREATOR = new Creator<RecommendationEntity>() {
        @Override
        public RecommendationEntity createFromParcel(Parcel in) {
            return new RecommendationEntity(in);
        }

        @Override
        public RecommendationEntity[] newArray(int size) {
            return new RecommendationEntity[size];
        }
    };
}
