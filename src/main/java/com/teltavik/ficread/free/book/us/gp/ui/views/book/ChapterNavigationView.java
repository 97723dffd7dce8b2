/*
 * Inflates view_chapter_navigation into itself as a vertical column, which is then filled from
 * outside. Setters put the cover, name and author in the header, and setCategoryList hands the
 * chapters to a list adapter built once with the view. Taps on chapters go to whatever listener
 * setCategoryItemClickListener last set, and setScrollToPosition moves the list without changing
 * its data.
 */
package com.teltavik.ficread.free.book.us.gp.ui.views.book;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltavik.ficread.free.book.us.gp.R;

import java.util.List;

import app.reader.pager.model.ChapterItem;

/** A book's cover, name and author over its chapter list; a tap on a chapter goes to its listener. */
public class ChapterNavigationView extends LinearLayout {
    private final ImageView coverIv;
    private final TextView bookNameTv;
    private final TextView authorTv;
    private final RecyclerView chapterList;
    /**
     * The adapter is created with the field, before the constructor body runs, so chapterList can
     * take it as soon as it is found.
     */
    private final BaseQuickAdapter<ChapterItem, BaseViewHolder> adapter =
            new BaseQuickAdapter<ChapterItem, BaseViewHolder>(R.layout.item_chapter_nav) {
                @Override
                protected void convert(BaseViewHolder holder, ChapterItem item) {
                    holder.setText(R.id.chapter_name_tv, item.chapterName);
                    // The lock icon is hidden for chapters already unlocked or priced at zero
                    // coins, so only a locked chapter with a cost shows it.
                    holder.setGone(R.id.chapter_lock_iv, item.unlocked || item.coins == 0);
                }
            };

    public ChapterNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // With attachToRoot set to true, this LinearLayout becomes the parent of the layout's
        // views, so the findViewById calls below search inside it.
        LayoutInflater.from(context).inflate(R.layout.view_chapter_navigation, this, true);
        coverIv = findViewById(R.id.nav_cover_iv);
        bookNameTv = findViewById(R.id.nav_book_name_tv);
        authorTv = findViewById(R.id.nav_author_tv);
        chapterList = findViewById(R.id.nav_chapter_list);
        chapterList.setLayoutManager(new LinearLayoutManager(context));
        chapterList.setAdapter(adapter);
    }

    public void setAuthor(String author) {
        authorTv.setText(author);
    }

    public void setBookNameTv(String name) {
        bookNameTv.setText(name);
    }

    /**
     * Glide is tied to the context passed in, not to the view's own context.
     */
    public void setCover(Context context, String url) {
        Glide.with(context).load(url).into(coverIv);
    }

    public void setCategoryItemClickListener(OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }

    public void setCategoryList(List<ChapterItem> chapters) {
        adapter.setList(chapters);
    }

    /**
     * Positions count from 0 in the list last given to setCategoryList.
     */
    public void setScrollToPosition(int position) {
        chapterList.scrollToPosition(position);
    }
}
