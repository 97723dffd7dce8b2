/*
 * Builds a report when the send button is tapped: it collects the text of each checked reason box,
 * reads the description field, and posts both through BookService with the book, chapter and
 * source given to the constructor. The request runs through the shared scheduler transformer, and
 * its result only shows a toast. The dialog dismisses itself straight after subscribing, so the
 * toast appears after the dialog has closed.
 */
package com.teltavik.ficread.free.book.us.gp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;

import com.bytedance.applog.tracker.Tracker;
import com.teltavik.ficread.free.book.us.gp.R;
import com.teltavik.ficread.free.book.us.gp.common.net.api.BookService;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.EmptyEntity;

import java.util.ArrayList;

import app.net.rx.ApiCallback;
import app.net.rx.RxHttpManager;
import app.net.rx.RxSchedulers;
import app.util.ToastUtils;

/** Reports a problem with a chapter: the checked reasons and a description go to the server. */
public class ReportDialog extends Dialog {
    /**
     * These are the reason boxes, in the order their texts enter the report. A new reason needs
     * its id here and a CheckBox with that id in dialog_report; otherwise findViewById returns
     * null and isChecked throws.
     */
    private static final int[] REASONS = {R.id.report_typo, R.id.report_missing, R.id.report_content};
    private final String bookId;
    private final String chapterId;
    private final String from;

    public ReportDialog(Context context, String bookId, String chapterId, String from) {
        super(context, R.style.translucent_dialog);
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.from = from;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_report);
        findViewById(R.id.report_send).setOnClickListener(v -> {
            Tracker.onClick(v);
            // Stays empty when no box is checked, and the report is still sent, with an empty type
            // list.
            ArrayList<String> types = new ArrayList<>();
            for (int id : REASONS) {
                CheckBox box = findViewById(id);
                if (box.isChecked()) {
                    types.add(box.getText().toString());
                }
            }
            String description = ((EditText) findViewById(R.id.report_desc)).getText().toString();
            RxHttpManager.getManager().createService(BookService.class)
                    .report(new BookService.ReportParam(bookId, chapterId, types, description, from))
                    .compose(RxSchedulers.getInstance().getTransformer())
                    .subscribe(new ApiCallback<EmptyEntity>() {
                        @Override
                        public void onSuccess(EmptyEntity data) {
                            ToastUtils.show("Report sent, thank you");
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            ToastUtils.show("Report failed, please try again");
                        }
                    });
            // Closes the dialog without waiting for the answer; the callback's toast shows once
            // the request ends.
            dismiss();
        });
    }
}
