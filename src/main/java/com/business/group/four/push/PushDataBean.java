/*
 * Carries a push's title, text, image and icon URLs, book id and a data Bundle, and is Parcelable
 * so it can travel inside an Intent. writeToParcel and the Parcel constructor must handle the
 * fields in the same order, because a Parcel stores no field names. The CREATOR field is what the
 * platform uses to rebuild the object.
 */
package com.business.group.four.push;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** A push as the app shows it; the tap intent carries it to the launch activity. */
public class PushDataBean implements Parcelable {
    private String title;
    private String content;
    private String imageUrl;
    private String iconUrl;
    private String bookId;
    /** The push's data: action, style, book_id and the rest. */
    private Bundle target;

    /**
     * Empty instance, filled in through the setters.
     */
    public PushDataBean() {
    }

    protected PushDataBean(Parcel in) {
        title = in.readString();
        content = in.readString();
        imageUrl = in.readString();
        iconUrl = in.readString();
        bookId = in.readString();
        // The bundle is read with this class's loader, so values of app classes inside it can be
        // unparcelled.
        target = in.readBundle(getClass().getClassLoader());
    }

    /**
     * Parcel readers find this public static field by name; renaming it breaks unparcelling.
     */
    public static final Creator<PushDataBean> CREATOR = new Creator<PushDataBean>() {
        @Override
        public PushDataBean createFromParcel(Parcel in) {
            return new PushDataBean(in);
        }

        @Override
        public PushDataBean[] newArray(int size) {
            return new PushDataBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(imageUrl);
        dest.writeString(iconUrl);
        dest.writeString(bookId);
        // Written last, to match the constructor reading it last.
        dest.writeBundle(target);
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written into the parcel.
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public Bundle getTarget() {
        return target;
    }

    public void setTarget(Bundle target) {
        this.target = target;
    }
}
