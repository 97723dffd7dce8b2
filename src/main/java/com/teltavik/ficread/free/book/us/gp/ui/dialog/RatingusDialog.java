/*
 * Asks the user for a rating. When its content is created, RatingPrompt records that the prompt
 * was shown. Rate marks the app as rated, opens the store page for this package through a market
 * link and closes the dialog; Later only closes it.
 */
package com.teltavik.ficread.free.book.us.gp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.bytedance.applog.tracker.Tracker;
import com.teltavik.ficread.free.book.us.gp.R;

import app.auth.session.RatingPrompt;

/** Asks for a rating: Rate opens the app's store page and is remembered; Later only closes. */
public class RatingusDialog extends Dialog {
    public RatingusDialog(Context context) {
        super(context, R.style.translucent_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rating);
        // Dialog.onCreate runs on the first show only, so showing the same instance again records
        // nothing.
        RatingPrompt.getInstance().recordRatingShown();
        findViewById(R.id.rate_btn).setOnClickListener(v -> {
            Tracker.onClick(v);
            // Marked as rated before the launch, so it counts even if the store page cannot open.
            RatingPrompt.getInstance().setRated();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getContext().getPackageName()));
            // The context may not be an activity, and NEW_TASK lets the launch start from one that
            // is not.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                getContext().startActivity(intent);
            } catch (RuntimeException ignored) {
                // No store on this device.
            }
            dismiss();
        });
        findViewById(R.id.later_btn).setOnClickListener(v -> {
            Tracker.onClick(v);
            dismiss();
        });
    }
}
