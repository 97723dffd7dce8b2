/*
 * Adds a book to the user's shelf in two steps. First a server request carries the book's id; on
 * success the book is saved locally through CollBookHelper, a ShelfStatusEvent goes to the default
 * EventBus, and the callback's onAdded runs. The request passes through RxSchedulers' transformer
 * and reports to an ApiCallback. Both outcomes are dropped once the activity is finishing.
 */
package com.teltavik.ficread.free.book.us.gp.module.book.shelf;

import android.app.Activity;

import com.teltavik.ficread.free.book.us.gp.common.net.api.BookService;
import com.teltavik.ficread.free.book.us.gp.event.ShelfStatusEvent;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.db.dbbean.BookShelfDbBean;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.db.helper.CollBookHelper;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.EmptyListEntity;

import org.greenrobot.eventbus.EventBus;

import app.net.rx.ApiCallback;
import app.net.rx.RxHttpManager;
import app.net.rx.RxSchedulers;

/** Puts a book on the user's shelf: on the server, then in the local shelf. */
public class AddShelfHelper {
    public interface AddShelfCallback {
        void onAdded();

        void onFailed();
    }

    private final Activity activity;

    public AddShelfHelper(Activity activity) {
        this.activity = activity;
    }

    public void addToShelf(BookShelfDbBean bean, String source, AddShelfCallback callback) {
        RxHttpManager.getManager().createService(BookService.class)
                .addBookShelf(new BookService.AddBookParams(bean.get_id()))
                .compose(RxSchedulers.getInstance().getTransformer())
                .subscribe(new ApiCallback<EmptyListEntity>() {
                    @Override
                    public void onSuccess(EmptyListEntity data) {
                        // In that case the book is not saved locally either, although the server
                        // accepted it.
                        if (activity.isFinishing()) {
                            return;
                        }
                        CollBookHelper.getsInstance().saveBook(bean);
                        // Other screens learn of the new shelf entry through this event; the
                        // callback only tells this caller.
                        EventBus.getDefault().post(new ShelfStatusEvent(bean.get_id()));
                        callback.onAdded();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // The failure code and message go nowhere; onFailed receives no details.
                        if (!activity.isFinishing()) {
                            callback.onFailed();
                        }
                    }
                });
    }
}
