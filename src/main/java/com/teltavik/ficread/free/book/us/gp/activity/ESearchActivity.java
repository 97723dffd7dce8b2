/*
 * Builds the search screen from the search panel binding and wires up two lists. The results list
 * is filled from the book service's search call. The horizontal history list is read from the
 * local search-history table, newest first. The search box's editor action and a tap on a history
 * entry both go through search, which stores the query before it requests results, so the history
 * list refreshes even when the request fails. The result observer either fills the results list or
 * empties it and shows the empty view. Companion.start opens the screen and passes the caller's
 * source as the from extra.
 */
package com.teltavik.ficread.free.book.us.gp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltavik.ficread.free.book.us.gp.R;
import com.teltavik.ficread.free.book.us.gp.common.net.api.BookService;
import com.teltavik.ficread.free.book.us.gp.data.db.greendao.SearchHistoryBeanDao;
import com.teltavik.ficread.free.book.us.gp.ui.base.BaseAppCompatActivity;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.db.dbbean.SearchHistoryBean;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.db.helper.DaoDbHelper;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.SearchResultEntity;

import app.config.ServerConfig;
import app.net.rx.BaseResultObserver;
import app.net.rx.RxHttpManager;
import app.net.rx.RxSchedulers;
import app.ui.binding.SearchPanelBinding;

import java.util.List;

/**
 * The search screen: a query sent from the search box lists the books found (a tap opens the
 * book's detail); past queries are kept and listed, and a tap on one runs it again.
 */
public class ESearchActivity extends BaseAppCompatActivity {
    /**
     * A static holder, so callers reach the launcher as ESearchActivity.Companion.start(context,
     * from).
     */
    public static final Companion Companion = new Companion();
    public SearchPanelBinding binding;
    /**
     * The source screen, from the launching intent's from extra; it is null when the intent
     * carries none.
     */
    public String from;
    private BaseQuickAdapter<SearchResultEntity, BaseViewHolder> resultAdapter;
    private BaseQuickAdapter<SearchHistoryBean, BaseViewHolder> historyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SearchPanelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        from = getIntent().getStringExtra("from");
        binding.backBtn.setOnClickListener(v -> finish());

        resultAdapter = new BaseQuickAdapter<SearchResultEntity, BaseViewHolder>(R.layout.item_book) {
            @Override
            protected void convert(BaseViewHolder helper, SearchResultEntity book) {
                // The cover is joined onto ServerConfig.imageBaseUrl by plain string
                // concatenation, so any separator between them must already be part of one of the
                // two values.
                Glide.with(helper.itemView.getContext()).load(ServerConfig.imageBaseUrl + book.cover)
                        .into((ImageView) helper.getView(R.id.iv_cover));
                helper.setText(R.id.tv_title, book.name);
                helper.setText(R.id.tv_desc, book.author);
            }
        };
        resultAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Reads the adapter's current data, so after a new search replaces the list, a tap
            // maps to the new results.
            SearchResultEntity book = resultAdapter.getData().get(position);
            FBookDetailActivity.gotoActivity(this, book.id, book.name, "Search");
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(resultAdapter);

        historyAdapter = new BaseQuickAdapter<SearchHistoryBean, BaseViewHolder>(R.layout.item_search_history) {
            @Override
            protected void convert(BaseViewHolder helper, SearchHistoryBean item) {
                helper.setText(R.id.tv_keyword, item.keyword);
            }
        };
        historyAdapter.setOnItemClickListener((adapter, view, position) -> {
            String keyword = historyAdapter.getData().get(position).keyword;
            // The box is filled first, so the query it shows matches the results that arrive.
            binding.searchText.setText(keyword);
            search(keyword);
        });
        // History shows as one horizontal row, unlike the vertical results list.
        binding.rvHistory.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.rvHistory.setAdapter(historyAdapter);

        binding.searchText.setOnEditorActionListener((v, actionId, event) -> {
            // The text is trimmed, so a box holding only spaces becomes empty and search returns
            // without storing or sending anything. Returning true consumes every editor action,
            // not only the search key.
            search(v.getText().toString().trim());
            return true;
        });
        // Fills the history list once at start; search refreshes it after that.
        showHistory();
    }

    public void search(String keyword) {
        // An empty keyword is neither added to the history nor sent to the server.
        if (keyword.isEmpty()) {
            return;
        }
        SearchHistoryBean record = new SearchHistoryBean();
        record.keyword = keyword;
        record.time = System.currentTimeMillis();
        // insertOrReplace overwrites a row with the same key instead of failing on a duplicate;
        // the fresh time stamp is what places it in showHistory's order.
        historyDao().insertOrReplace(record);
        // History is refreshed before the request goes out, so the query shows there even if the
        // request fails.
        showHistory();
        RxHttpManager.getManager().createService(BookService.class)
                .searchBooks(keyword)
                .compose(RxSchedulers.getInstance().<SearchResultEntity>getTransformer())
                .subscribe(new BaseResultObserver<SearchResultEntity>(this) {
                    @Override
                    public void onSuccess(List<SearchResultEntity> list) {
                        // setList replaces the earlier results; a null or empty list also shows
                        // the empty view.
                        resultAdapter.setList(list);
                        binding.tvEmpty.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onServerError(int errorCode, String message) {
                        // A server error clears the old results, so they are not left under the
                        // new query.
                        resultAdapter.setList(null);
                        binding.tvEmpty.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void showHistory() {
        // Rows are sorted by their stored time, descending, so the latest query comes first.
        historyAdapter.setList(historyDao().queryBuilder().orderDesc(SearchHistoryBeanDao.Properties.Time).list());
    }

    private SearchHistoryBeanDao historyDao() {
        // Looks up the DAO on each call from the session of DaoDbHelper, which App.start opens.
        return DaoDbHelper.getInstance().getSession().getSearchHistoryBeanDao();
    }

    public static final class Companion {
        public final void start(Context context, String from) {
            Intent intent = new Intent(context, ESearchActivity.class);
            intent.putExtra("from", from);
            // A context that is not an activity has no task to join, so NEW_TASK is needed to
            // start the screen.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
