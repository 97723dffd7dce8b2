/*
 * Shows a book's chapter list in a dialog at the bottom of the screen, with the book's name,
 * author and cover above the list. The activity, chapters and BookDetailEntity passed in are held
 * until onCreate fills the ChapterNavigationView. Tapping a row closes the dialog and starts
 * FReaderActivity at that row's position, tagged with the source "ChapterList".
 */
package com.teltavik.ficread.free.book.us.gp.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.teltavik.ficread.free.book.us.gp.R;
import com.teltavik.ficread.free.book.us.gp.activity.reader.FReaderActivity;
import com.teltavik.ficread.free.book.us.gp.ui.views.book.ChapterNavigationView;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.BookDetailEntity;

import java.util.List;

import app.reader.pager.model.ChapterItem;

/** A book's chapter list from the bottom; a tap opens the reader at that chapter. */
public class ChapterDialog extends Dialog {
    private final Activity activity;
    private final List<ChapterItem> chapters;
    private final BookDetailEntity detail;

    public ChapterDialog(Activity activity, List<ChapterItem> chapters, BookDetailEntity detail) {
        super(activity, R.style.translucent_dialog);
        this.activity = activity;
        this.chapters = chapters;
        this.detail = detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_chapter);
        ChapterNavigationView navigationView = findViewById(R.id.chapter_view);
        navigationView.setBookNameTv(detail.name);
        navigationView.setAuthor(detail.author);
        // The detail's cover is a path that is appended to the image base URL.
        navigationView.setCover(activity, com.teltavik.ficread.free.book.us.gp.constant.UrlConstants.IMAGE_BASE_URL + detail.cover);
        navigationView.setCategoryList(chapters);
        navigationView.setCategoryItemClickListener((adapter, view, position) -> {
            dismiss();
            // The reader receives the tapped row's adapter position, so the third row opens with
            // position 2.
            FReaderActivity.gotoActivity(activity, detail.id, detail.name, detail.author, detail.cover, position, "ChapterList");
        });
        Window window = getWindow();
        if (window != null) {
            // Full width and content height, pinned to the bottom; the window can be null, hence
            // the check.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }
}
