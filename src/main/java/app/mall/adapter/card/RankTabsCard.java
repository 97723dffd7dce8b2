/*
 * Renders a type-60 feed item as a ranking card with three tabs: hot books, potential books and
 * star authors. Each tab has its own horizontal grid with three rows. convert fills all three
 * grids at once, each cut to its first six entries. It then wires the tab labels so that a tap
 * shows one grid, hides the other two, restyles all three labels and logs which tab was chosen.
 * Binding stops early when any list is null, and any exception thrown while binding is swallowed,
 * which leaves the card partly bound.
 */
package app.mall.adapter.card;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.tracker.Tracker;
import com.teltavik.ficread.free.book.us.gp.R;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.BookMallEntity;

import app.analytics.EventTracker;
import app.config.EventNames;
import app.mall.adapter.AuthorAdapter;
import app.mall.adapter.HotBookAdapter;
import app.mall.adapter.PotentialAdapter;
import app.mall.decoration.SpaceItemDecoration;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

public class RankTabsCard extends BaseItemProvider<BookMallEntity> {

    public String source;

    public RankTabsCard(String source){
        this.source = source;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ui_fragment_book_mall_user_provider_ranking;
    }

    @Override
    public int getItemViewType() {
        // This must match the item.type check in convert; an item with another type is left unbound.
        return 60;
    }

    @Override
    public void convert(BaseViewHolder helper, BookMallEntity item) {
        try {
            if(item.type != 60){
                return;
            }
            // All three lists are required. A null in any one of them returns before the title is
            // set, so the card keeps what an earlier bind left.
            if(item.hot_list == null || item.potential_list == null || item.author_list == null){
                return;
            }

            //title
            helper.setText(R.id.txtTopRanking, item.label);

            //1.hot
            RecyclerView laySlidRecycleHotShot = helper.getView(R.id.laySlidRecycle1);
            // In a horizontal grid the span count of 3 is the number of rows, so six entries fill
            // two columns. The variable is typed as LinearLayoutManager, which GridLayoutManager
            // extends.
            LinearLayoutManager linearLayoutManager = new GridLayoutManager(getContext(),3);
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            laySlidRecycleHotShot.setLayoutManager(linearLayoutManager);
            // Lists longer than six are passed as a subList view of their first six entries.
            // Shorter lists are passed whole, and an empty list gives an empty grid.
            HotBookAdapter hotShotAdapter = new HotBookAdapter(
                    getContext(),
                    R.layout.ui_fragment_book_mall_user_adapter_ranking,
                    item.hot_list.size() > 6 ? item.hot_list.subList(0,6) : item.hot_list,
                    item.label,
                    source
            );
            laySlidRecycleHotShot.setAdapter(hotShotAdapter);

            //2.potential
            RecyclerView laySlidRecycleNewPopular = helper.getView(R.id.laySlidRecycle2);
            LinearLayoutManager linearLayoutManager2 = new GridLayoutManager(getContext(),3);
            linearLayoutManager2.setOrientation(RecyclerView.HORIZONTAL);
            laySlidRecycleNewPopular.setLayoutManager(linearLayoutManager2);
            // PotentialAdapter widens each cell to half the screen, so its two columns fill the
            // screen width.
            PotentialAdapter potentialAdapter = new PotentialAdapter(
                    getContext(),
                    R.layout.ui_fragment_book_mall_user_adapter_ranking,
                    item.potential_list.size() > 6 ? item.potential_list.subList(0,6) : item.potential_list,
                    item.label,
                    source
            );
            laySlidRecycleNewPopular.setAdapter(potentialAdapter);

            //3.authors
            RecyclerView laySlidRecycleStarAuthor = helper.getView(R.id.laySlidRecycle3);
            LinearLayoutManager linearLayoutManager3 = new GridLayoutManager(getContext(),3);
            linearLayoutManager3.setOrientation(RecyclerView.HORIZONTAL);
            laySlidRecycleStarAuthor.setLayoutManager(linearLayoutManager3);

            // The spacing decoration is added only while the view has none; without this check
            // every rebind of the same RecyclerView would stack another 18dp spacing.
            if(laySlidRecycleStarAuthor.getItemDecorationCount() == 0){
                laySlidRecycleStarAuthor.addItemDecoration(new SpaceItemDecoration(UIUtil.dip2px(getContext(), 18.0)));
            }
            // Unlike the two book adapters, AuthorAdapter is given no source.
            AuthorAdapter authorAdapter = new AuthorAdapter(
                    getContext(),
                    R.layout.ui_fragment_book_mall_user_adapter_star_author,
                    item.author_list.size() > 6 ? item.author_list.subList(0,6) : item.author_list,
                    item.label
            );
            laySlidRecycleStarAuthor.setAdapter(authorAdapter);

            // Each tab listener captures this bind's grids and labels and sets all three
            // visibilities, backgrounds and colours, so the result never depends on which tab was
            // shown before.
            TextView txtTabHotShot = helper.getView(R.id.txtTab1);
            TextView txtTabNewPopular = helper.getView(R.id.txtTab2);
            TextView txtTabStarAuthor = helper.getView(R.id.txtTab3);

            txtTabHotShot.setOnClickListener(v -> {
                Tracker.onClick(v);

                laySlidRecycleHotShot.setVisibility(View.VISIBLE);
                laySlidRecycleNewPopular.setVisibility(View.GONE);
                laySlidRecycleStarAuthor.setVisibility(View.GONE);

                txtTabHotShot.setBackgroundResource(R.drawable.ic_book_genre_tab_normal_left);
                txtTabNewPopular.setBackgroundResource(R.drawable.ic_book_genre_tab_select_center);
                txtTabStarAuthor.setBackgroundResource(R.drawable.ic_book_genre_tab_select_center);

                txtTabHotShot.setTextColor(Color.WHITE);
                txtTabNewPopular.setTextColor(Color.parseColor("#B5B5B5"));
                txtTabStarAuthor.setTextColor(Color.parseColor("#B5B5B5"));

                Map<String,String> map = new HashMap<>();
                // The logged type names the tab: "Hotshot" here, "New Popular" and "Star Author"
                // for the other two tabs.
                map.put("type","Hotshot");
                EventTracker.getInstance().trackEvent(EventNames.RANKING_TAB_CLICK,map);
            });

            txtTabNewPopular.setOnClickListener(v -> {
                Tracker.onClick(v);

                laySlidRecycleHotShot.setVisibility(View.GONE);
                laySlidRecycleNewPopular.setVisibility(View.VISIBLE);
                laySlidRecycleStarAuthor.setVisibility(View.GONE);

                txtTabHotShot.setBackgroundResource(R.drawable.ic_book_genre_tab_select_left);
                txtTabNewPopular.setBackgroundResource(R.drawable.ic_book_genre_tab_normal_left);
                txtTabStarAuthor.setBackgroundResource(R.drawable.ic_book_genre_tab_select_center);

                txtTabHotShot.setTextColor(Color.parseColor("#B5B5B5"));
                txtTabNewPopular.setTextColor(Color.WHITE);
                txtTabStarAuthor.setTextColor(Color.parseColor("#B5B5B5"));

                Map<String,String> map = new HashMap<>();
                map.put("type","New Popular");
                EventTracker.getInstance().trackEvent(EventNames.RANKING_TAB_CLICK,map);
            });

            txtTabStarAuthor.setOnClickListener(v -> {
                Tracker.onClick(v);

                laySlidRecycleHotShot.setVisibility(View.GONE);
                laySlidRecycleNewPopular.setVisibility(View.GONE);
                laySlidRecycleStarAuthor.setVisibility(View.VISIBLE);

                txtTabHotShot.setBackgroundResource(R.drawable.ic_book_genre_tab_select_left);
                txtTabNewPopular.setBackgroundResource(R.drawable.ic_book_genre_tab_select_center);
                txtTabStarAuthor.setBackgroundResource(R.drawable.ic_book_genre_tab_normal_left);

                txtTabHotShot.setTextColor(Color.parseColor("#B5B5B5"));
                txtTabNewPopular.setTextColor(Color.parseColor("#B5B5B5"));
                txtTabStarAuthor.setTextColor(Color.WHITE);

                Map<String,String> map = new HashMap<>();
                map.put("type","Star Author");
                EventTracker.getInstance().trackEvent(EventNames.RANKING_TAB_CLICK,map);
            });

            // The question icon only reports the tap to the analytics tracker.
            helper.getView(R.id.imgQuestion).setOnClickListener(v -> Tracker.onClick(v));
        }catch (Exception ignored){

        }
    }
}
