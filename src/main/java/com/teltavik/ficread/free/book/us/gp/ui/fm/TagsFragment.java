/*
 * Lists the books of one tag in a vertical RecyclerView, with cover, name and author on each row,
 * and opens the detail screen when a row is tapped. The tag can arrive before or after the view
 * exists. showTag stores it and loads only once the adapter is built, and onViewCreated loads if a
 * tag is already stored, so whichever of the two comes second starts the request. Results replace
 * the adapter's whole list.
 */
package com.teltavik.ficread.free.book.us.gp.ui.fm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltavik.ficread.free.book.us.gp.R;
import com.teltavik.ficread.free.book.us.gp.activity.FBookDetailActivity;
import com.teltavik.ficread.free.book.us.gp.common.net.api.BookService;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.TagsBookEntity;

import app.config.ServerConfig;
import app.net.rx.BaseResultObserver;
import app.net.rx.RxHttpManager;
import app.net.rx.RxSchedulers;

import java.util.List;

/** The Tags tab: the books of the tag last chosen on a tag chip; a tap opens the book's detail. */
public class TagsFragment extends Fragment {
    /**
     * Public and read by onViewCreated. While it is null, no tag has been chosen and nothing is
     * loaded.
     */
    public String tag;
    private TextView tagTitle;
    private BaseQuickAdapter<TagsBookEntity, BaseViewHolder> adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tags, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tagTitle = view.findViewById(R.id.tv_tag);
        adapter = new BaseQuickAdapter<TagsBookEntity, BaseViewHolder>(R.layout.item_book) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, TagsBookEntity book) {
                // The cover field is a path, joined here to the server's image base URL.
                Glide.with(helper.itemView.getContext()).load(ServerConfig.imageBaseUrl + book.cover)
                        .into((ImageView) helper.getView(R.id.iv_cover));
                helper.setText(R.id.tv_title, book.name);
                helper.setText(R.id.tv_desc, book.author);
            }
        };
        adapter.setOnItemClickListener((a, v, position) -> {
            // Reads from the adapter's current data, so the position refers to the list last set
            // by loadBooks.
            TagsBookEntity book = adapter.getData().get(position);
            FBookDetailActivity.gotoActivity(requireContext(), book.id, book.name, "Tags");
        });
        RecyclerView books = view.findViewById(R.id.rv_tag_books);
        books.setLayoutManager(new LinearLayoutManager(getContext()));
        books.setAdapter(adapter);
        if (tag != null) {
            loadBooks();
        }
    }

    /** Shows the books of tag, now or when the view is made. */
    public void showTag(String tag) {
        this.tag = tag;
        // The adapter is set only in onViewCreated, so a non-null adapter means tagTitle and the
        // list exist and loadBooks can use them.
        if (adapter != null) {
            loadBooks();
        }
    }

    private void loadBooks() {
        // The title changes at once, but the list only changes in onSuccess. Until then, or if the
        // request fails, the previous tag's books stay under the new title.
        tagTitle.setText(tag);
        RxHttpManager.getManager().createService(BookService.class)
                .getTagBooks(tag, 1)
                .compose(RxSchedulers.getInstance().<TagsBookEntity>getTransformer())
                .subscribe(new BaseResultObserver<TagsBookEntity>() {
                    @Override
                    public void onSuccess(List<TagsBookEntity> list) {
                        adapter.setList(list);
                    }
                });
    }
}
