/*
 * Lists the books in BookHirstoryHelper's stored history, each with its cover and the chapter
 * reached. A tap reopens that book in the reader, with History as the source. The list is filled
 * in onResume rather than onCreate.
 */
package com.teltavik.ficread.free.book.us.gp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltavik.ficread.free.book.us.gp.R;
import com.teltavik.ficread.free.book.us.gp.activity.reader.FReaderActivity;
import com.teltavik.ficread.free.book.us.gp.ui.base.BaseAppCompatActivity;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.db.dbbean.BookHistoryBean;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.db.helper.BookHirstoryHelper;

import app.config.ServerConfig;

/** The reading history, newest first; a tap opens the reader on that book. */
public class FHistoryActivity extends BaseAppCompatActivity {
    public String from;
    private BaseQuickAdapter<BookHistoryBean, BaseViewHolder> adapter;

    public static void gotoActivity(Context context, String from) {
        Intent intent = new Intent(context, FHistoryActivity.class);
        intent.putExtra("from", from);
        // A context that is not an activity has no task to join, so NEW_TASK is added.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        from = getIntent().getStringExtra("from");
        adapter = new BaseQuickAdapter<BookHistoryBean, BaseViewHolder>(R.layout.item_book) {
            @Override
            protected void convert(BaseViewHolder helper, BookHistoryBean book) {
                Glide.with(helper.itemView.getContext()).load(ServerConfig.imageBaseUrl + book.cover)
                        .into((ImageView) helper.getView(R.id.iv_cover));
                helper.setText(R.id.tv_title, book.title);
                // chapterIndex counts from zero, so index 0 shows as Chapter 1 and index 4 as
                // Chapter 5.
                helper.setText(R.id.tv_desc, "Chapter " + (book.chapterIndex + 1));
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            BookHistoryBean book = adapter.getData().get(position);
            // Goes straight to the reader, not to the detail page, using the title, author and
            // cover stored in the history row.
            FReaderActivity.gotoActivity(this, book.bookId, book.title, book.author, book.cover, "History");
        });
        RecyclerView list = findViewById(R.id.rv_read_history);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so progress made in the reader shows when the user comes back.
        adapter.setList(BookHirstoryHelper.getsInstance().findAllHirstoryBooks());
    }
}
