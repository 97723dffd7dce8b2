/*
 * Lets the user pick shelf books to delete. setBookList keeps only rows of type 1 and gives them
 * to a BaseQuickAdapter whose rows are checkboxes. checkedIds is shared by all rows and records
 * the ticked book ids; convert re-reads it, so ticks survive row recycling. Delete passes a copy
 * of the ticked ids to the OnDeleteListener. Delete neither closes the dialog nor clears the set.
 */
package com.teltavik.ficread.free.book.us.gp.ui.dialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltavik.ficread.free.book.us.gp.R;
import com.teltavik.ficread.free.book.us.gp.ui.base.BaseAppCompatActivity;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.bean.LibBookBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Lists the shelf's books with a check on each; Delete hands the checked books' ids on. */
public class EditBookShelfDialog extends Dialog {
    public interface OnDeleteListener {
        void onDelete(List<String> bookIds);
    }

    /**
     * Being a set, ticking one book again keeps a single id, and the listener gets the ids in no
     * set order.
     */
    private final Set<String> checkedIds = new HashSet<>();
    private final BaseQuickAdapter<LibBookBean, BaseViewHolder> adapter;
    private OnDeleteListener onDeleteListener;

    public EditBookShelfDialog(BaseAppCompatActivity activity) {
        super(activity, R.style.CustomDialog);
        setContentView(R.layout.dialog_edit_book_shelf);
        adapter = new BaseQuickAdapter<LibBookBean, BaseViewHolder>(R.layout.item_edit_book_shelf) {
            @Override
            protected void convert(BaseViewHolder helper, LibBookBean book) {
                CheckBox check = helper.getView(R.id.cb_book);
                check.setText(book.title);
                // The tick comes from the set rather than the recycled view, so a reused row shows
                // its own book's state.
                check.setChecked(checkedIds.contains(book.bookId));
                check.setOnClickListener(v -> {
                    // By the time the click listener runs, the box has already toggled, so
                    // isChecked is the new state.
                    if (check.isChecked()) {
                        checkedIds.add(book.bookId);
                    } else {
                        checkedIds.remove(book.bookId);
                    }
                });
            }
        };
        RecyclerView list = findViewById(R.id.rv_edit_book_shelf);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.btn_delete).setOnClickListener(v -> {
            if (onDeleteListener != null) {
                // A copy, so later ticks don't change the list the listener holds; with nothing
                // ticked it gets an empty list, and with no listener Delete does nothing.
                onDeleteListener.onDelete(new ArrayList<>(checkedIds));
            }
        });
        Window window = getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    /** Lists the books among the shelf rows (type 1). */
    public void setBookList(List<LibBookBean> rows) {
        List<LibBookBean> books = new ArrayList<>();
        for (LibBookBean row : rows) {
            // For rows of types 1, 2, 1, two books are listed.
            if (row.type == 1) {
                books.add(row);
            }
        }
        // setList replaces the shown rows, but ids ticked earlier stay in checkedIds even when
        // their book is no longer listed.
        adapter.setList(books);
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }
}
