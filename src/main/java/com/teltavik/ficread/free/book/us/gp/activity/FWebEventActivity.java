/*
 * Shows a web page in a WebView, using a title and URL taken from the launching Intent, and turns
 * certain links into app actions. gotoWebActivity packs the two extras. onCreate inflates the
 * layout and binds the views, then init reads the extras, configures and loads the WebView, and
 * sets the title. The WebViewClient intercepts link loads: a link containing "gotoread" and
 * "book_id" makes loadBookInfo fetch the book's details and open the reader, and a "share" link
 * opens the system share chooser. The disposable field holds the latest book request so that a
 * newer request or onDestroy can cancel it.
 */
package com.teltavik.ficread.free.book.us.gp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.teltavik.ficread.free.book.us.gp.R;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bytedance.applog.tracker.Tracker;
import com.teltavik.ficread.free.book.us.gp.activity.reader.FReaderActivity;
import com.teltavik.ficread.free.book.us.gp.common.net.api.BookService;
import app.net.rx.ApiCallback;
import app.net.rx.RxHttpManager;
import app.net.rx.RxSchedulers;
import app.util.AppLog;
import com.teltavik.ficread.free.book.us.gp.ui.base.BaseActivity;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.BookDetailEntity;

import io.reactivex.disposables.Disposable;

public class FWebEventActivity extends BaseActivity {

    /**
     * Holds the result of ButterKnife.bind from onCreate. onDestroy calls unbind on it, so binding
     * must happen before the activity can be destroyed.
     */
    public Unbinder unbinder;
    @BindView(R.id.title)
    public TextView titleTv;
    @BindView(R.id.web_view)
    public WebView webView;


    /**
     * Filled from the "title" extra in init. It stays null when the Intent lacks that extra.
     */
    public String title;
    /**
     * Filled from the "url" extra. It is loaded into the WebView and is also the text that the
     * share action sends.
     */
    public String url;

    /**
     * The subscription of the latest book-info request, stored in onSubscribe. It is disposed
     * before each new request and in onDestroy.
     */
    public Disposable disposable;

    /**
     * The extra keys "title" and "url" must match the keys that init reads back.
     */
    public static void gotoWebActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, FWebEventActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * Must run after views are bound, because setupWebView and setText use the bound titleTv and
     * webView fields.
     */
    public final void init() {
        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra("title");
            url = intent.getStringExtra("url");
        }
        // The extras are read first because setupWebView ends by loading the url field.
        setupWebView();
        titleTv.setText(title);
    }


    public final void loadBookInfo(String bookId) {
        // Cancels a still-pending lookup, so only the most recently tapped reader link can open
        // the reader.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        RxHttpManager.getManager().createService(BookService.class).bookInfo(bookId).compose(
                RxSchedulers.getInstance().getTransformer()).subscribe(new ApiCallback<BookDetailEntity>(FWebEventActivity.this, true) {
            @Override
            public void onFailure(int errorCode, String message) {
                super.onFailure(errorCode, message);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                // Keeps the subscription so that a later loadBookInfo call or onDestroy can
                // dispose it.
                FWebEventActivity.this.disposable = disposable;
            }


            @Override
            public void onSuccess(BookDetailEntity data) {
                // A null body opens nothing. Any exception from starting the reader is caught, so
                // the web page stays on screen.
                if (data != null) {
                    try {
                        // The bookId is the value parsed from the link. The name, author and cover
                        // come from the response, and "web" is passed as the source tag.
                        FReaderActivity.gotoActivity(FWebEventActivity.this, bookId, data.name, data.author, data.cover, "web");
                    } catch (Exception w) {

                    }

                }
            }
        });
    }

    public final void setupWebView() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The Tracker hook runs before the default handling, for each finished page.
                Tracker.onPageFinished(this, view, url);
                super.onPageFinished(view, url);
                Log.e("WebActivitys", "onPageFinished url:" + url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    AppLog.debug("WebActivitys", "url:" + url);
                    if (!TextUtils.isEmpty(url)) {
                        // The "http" prefix also matches "https" links.
                        if (url.startsWith("http")) {
                            WebView.HitTestResult result = view.getHitTestResult();

                            // url is known to be non-empty here, so this branch is taken only when
                            // getHitTestResult returns null. In that case the page is loaded
                            // explicitly; otherwise the default decision applies.
                            if (TextUtils.isEmpty(url) || result == null) {
                                view.loadUrl(url);
                                return true;
                            } else {
                                return super.shouldOverrideUrlLoading(view, url);
                            }
                        } else if (url.contains("gotoread") && url.contains("book_id")) {
                            Uri contentUri = Uri.parse(url);
                            String bookId = contentUri.getQueryParameter("book_id");
                            if (!TextUtils.isEmpty(bookId)) {
                                loadBookInfo(bookId);
                            }
                        } else if (url.contains("share")) {
                            // 使用系统分享
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.setType("text/plain");
                            // Shares the activity's starting url field, not the link that was
                            // clicked.
                            sendIntent.putExtra(Intent.EXTRA_TEXT, FWebEventActivity.this.url);
                            Intent shareIntent = Intent.createChooser(sendIntent, "Share FicRead");
                            startActivity(shareIntent);
                        }
                        return true;
                    } else {
                        return true;
                    }

                } catch (Exception e) {
                    return true;
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Log.e("WebActivitys", "request url:" + view.getOriginalUrl());
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Tracker.onPageStarted(this, view, url, favicon);
                super.onPageStarted(view, url, favicon);
            }
        });
        WebSettings settings = webView.getSettings();
        // Appends a marker to the default user agent, for example "Mozilla/5.0 … novel:1", so the
        // server receives it with every request from this WebView.
        settings.setUserAgentString(String.format("%s %s", settings.getUserAgentString(), "novel:1"));

        AppLog.info("WebActivitys", settings.getUserAgentString());
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true);
        // http resources never load inside https pages. The method exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // The page loads only after the client and settings above are in place, so the first
        // navigation already goes through them.
        webView.loadUrl(url);
        webView.setWebChromeClient(new WebChromeClient() {
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_event);
        // Binding must come before init, which reads titleTv and webView.
        unbinder = ButterKnife.bind(this);
        init();
    }

    @Override
    public boolean setTransparentStatusEnable() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes a pending book-info request so its callback cannot start the reader after this
        // activity is gone.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // Clears the bound view fields; code that touches them afterwards sees null.
        unbinder.unbind();
    }

    /**
     * The annotation lists no ids. The binding class attaches this handler to the back view, and
     * tapping it closes the activity.
     */
    @OnClick
    public void onViewClicked() {
        finish();
    }
}
