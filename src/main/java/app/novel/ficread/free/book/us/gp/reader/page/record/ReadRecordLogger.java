/*
 * Sends reading progress to the server as two separate requests per call. Each one has its own
 * callback that does nothing on success and is tied to no screen, so a failure goes no further
 * than the empty onFailure.
 */
package app.novel.ficread.free.book.us.gp.reader.page.record;

import com.teltavik.ficread.free.book.us.gp.activity.reader.FReaderActivity;
import com.teltavik.ficread.free.book.us.gp.common.net.api.BookService;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.EmptyEntity;

import app.net.rx.ApiCallback;
import app.net.rx.RxHttpManager;
import app.net.rx.RxSchedulers;

/** Sends the reading progress to the server: the page reached and the chapter read. */
public class ReadRecordLogger {
    private final FReaderActivity activity;

    public ReadRecordLogger(FReaderActivity activity) {
        this.activity = activity;
    }

    public void logRead(String bookId, String chapterId, String chapterTitle, int pagePos, long readTime) {
        BookService service = RxHttpManager.getManager().createService(BookService.class);
        // This request carries the page position and reading time along with the chapter id and
        // title.
        service.uploadBookReadInfo(new BookService.BookProgressParams(bookId, chapterId, chapterTitle, pagePos, readTime))
                .compose(RxSchedulers.getInstance().getTransformer())
                .subscribe(new ApiCallback<EmptyEntity>() {
                    @Override
                    public void onSuccess(EmptyEntity data) {
                    }
                });
        // This request goes out at the same time and does not wait for the first one, so the two
        // may finish in either order and one can fail while the other succeeds.
        service.uploadChapterProgressInfo(new BookService.ChapterProgressParams(bookId, chapterId))
                .compose(RxSchedulers.getInstance().getTransformer())
                .subscribe(new ApiCallback<EmptyEntity>() {
                    @Override
                    public void onSuccess(EmptyEntity data) {
                    }
                });
    }
}
