/*
 * Binds a sideways-scrolling banner card for a book mall list whose rows are BookMallEntity
 * objects. convert takes the row's banner_detail entries, drops some of them, and sets up a
 * BannerViewPager so that neighbouring pages peek in at the sides. It then hands the remaining
 * entries to an inline banner adapter. That adapter loads each cover with Glide and shows the book
 * name. On a tap it records a click event and opens the book detail screen, tagging both with the
 * source given to the constructor.
 */
package app.mall.adapter.card;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bytedance.applog.tracker.Tracker;
import com.teltavik.ficread.free.book.us.gp.R;
import com.teltavik.ficread.free.book.us.gp.activity.FBookDetailActivity;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.BookMallEntity;
import com.zhpan.bannerview.BannerViewPager;

import app.analytics.EventTracker;
import app.config.ServerConfig;
import app.util.common.DensityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zhpan.bannerview.BaseBannerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BookMallBannerItemProvider extends BaseItemProvider<BookMallEntity> {
    /**
     * Screen name from the owner. It gets the suffix "_Tab" and is used for both the click event
     * and the detail screen's entry source.
     */
    public String source;
    /**
     * Used for the screen width in the reveal calculation and as the Glide request context.
     */
    public Context context;

    public BookMallBannerItemProvider(Context context, String source) {
        this.context = context;
        this.source = source;
    }

    @Override
    public int getItemViewType() {
        // convert binds nothing unless item.type equals this same value, so the two must change
        // together.
        return 61;
    }

    @Override
    public int getLayoutId() {
        return R.layout.card_row_banner_layout;
    }

    @Override
    public void convert(BaseViewHolder helper, BookMallEntity item) {
        try {
            if (item.type == 61) {
                List<BookMallEntity.BannerDetailBean> filterList = new ArrayList<>();
                // Entries of type 2 that have a non-empty link are skipped. Every other entry
                // stays in the banner, including type 2 entries whose link is empty or null.
                for (BookMallEntity.BannerDetailBean entity : item.banner_detail) {
                    if (entity.type == 2 && !TextUtils.isEmpty(entity.link)) {
                        continue;
                    } else {
                        filterList.add(entity);
                    }
                }
                BannerViewPager bannerViewPager = (BannerViewPager) helper.getView(R.id.banner_view_pager);
                List<String> imageUrls = new ArrayList<>();
                for (BookMallEntity.BannerDetailBean detailEntity : filterList) {
                    imageUrls.add(ServerConfig.imageBaseUrl + detailEntity.cover);
                }
                bannerViewPager.setPageStyle(8);
                // Each side page shows a third of the width left after 40dp of margins. For
                // example, a 1080px screen at density 3 gives (1080 - 120) / 3 = 320px.
                bannerViewPager.setRevealWidth((DensityUtils.getScreenWidth(context) - SizeUtils.dp2px(40f)) / 3);
                bannerViewPager.setPageMargin(SizeUtils.dp2px(10f));
                bannerViewPager.setIndicatorVisibility(View.GONE);
                bannerViewPager.setAdapter(new BaseBannerAdapter<BookMallEntity.BannerDetailBean>() {

                    @Override
                    public int getLayoutId(int i) {
                        return R.layout.card_banner_item_big_layout;
                    }

                    @Override
                    public void bindData(com.zhpan.bannerview.BaseViewHolder<BookMallEntity.BannerDetailBean> holder, BookMallEntity.BannerDetailBean data, int position, int pageSize) {
                        try {
                            Glide.with(context).load(ServerConfig.imageBaseUrl + data.detail.cover).into((ImageView) holder.findViewById(R.id.ivCover));
                            holder.setText(R.id.tvName, data.detail.name);
                            holder.itemView.setOnClickListener(view -> {
                                Tracker.onClick(view);
                                // Tracking and navigation share the same source + "_Tab" tag, so
                                // the event and the opened screen report the same origin.
                                EventTracker.getInstance().trackBookClick(source + "_Tab", item.label, data.detail.id, data.detail.name);
                                FBookDetailActivity.gotoActivity(BookMallBannerItemProvider.this.getContext(), data.detail.id, data.detail.name, source + "_Tab");
                            });
                        } catch (Exception e) {
                    }
                    }
                });
                // create receives the filtered list, so page positions follow filterList, not
                // item.banner_detail.
                bannerViewPager.create(filterList);
            }
        } catch (Exception e) {
        }

    }
}
