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
import h.e.a.b;
import h.e0.a.d;
import h.e0.a.e_2;
import h.h.a.a.a.c;
import h.h.a.a.a.h.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds a banner row into a BannerViewPager; source is used as the origin label for click tracking
 * and for opening the book detail screen.
 */
public class BookMallBannerItemProvider extends a_2<BookMallEntity, c> {
    public String source;
    public Context context;

    public BookMallBannerItemProvider(Context context, String source) {
        this.context = context;
        this.source = source;
    }

    @Override
    public int e() {
        // a() binds nothing unless item.type equals this same value, so the two must change
        // together.
        return 61;
    }

    @Override
    public int b() {
        return R.layout.card_row_banner_layout;
    }

    @Override
    public void a(c helper, BookMallEntity item, int position) {
        try {
            if (item.type == 61) {
                List<BookMallEntity.BannerDetailBean> filterList = new ArrayList<>();
                for (BookMallEntity.BannerDetailBean entity : item.banner_detail) {
                    // Entries of type 2 that have a link are dropped; type 2 with a null or empty
                    // link, and every other type, are kept.
                    if (entity.type == 2 && !TextUtils.isEmpty(entity.link)) {
                        continue;
                    } else {
                        filterList.add(entity);
                    }
                }
                BannerViewPager bannerViewPager = (BannerViewPager) helper.a(R.id.banner_view_pager);
                List<String> imageUrls = new ArrayList<>();
                for (BookMallEntity.BannerDetailBean detailEntity : filterList) {
                    imageUrls.add(ServerConfig.imageBaseUrl + detailEntity.cover);
                }
                bannerViewPager.setPageStyle(8);
                // Reveal width is a third of the screen width after subtracting the value returned
                // for 40f; if that were 120 on a 1080 wide screen, (1080 - 120) / 3 = 320, with
                // integer division.
                bannerViewPager.setRevealWidth((DensityUtils.getScreenWidth(context) - h.d.a.b.d.a(40f)) / 3);
                bannerViewPager.setPageMargin(h.d.a.b.d.a(10f));
                bannerViewPager.setIndicatorVisibility(View.GONE);
                bannerViewPager.setAdapter(new d<BookMallEntity.BannerDetailBean>() {

                    @Override
                    public int d(int i) {
                        return R.layout.card_banner_item_big_layout;
                    }

                    @Override
                    public void a(e_2<BookMallEntity.BannerDetailBean> holder, BookMallEntity.BannerDetailBean data, int position, int pageSize) {
                        try {
                            b.u(context).q(ServerConfig.imageBaseUrl + data.detail.cover).r0((ImageView) holder.a(R.id.ivCover));
                            holder.b(R.id.tvName, data.detail.name);
                            holder.itemView.setOnClickListener(view -> {
                                Tracker.onClick(view);
                                // Tracking and navigation both get source with "_Tab" appended, so
                                // "Mall" becomes "Mall_Tab".
                                EventTracker.getInstance().trackBookClick(source + "_Tab", item.label, data.detail.id, data.detail.name);
                                FBookDetailActivity.gotoActivity(BookMallBannerItemProvider.this.a, data.detail.id, data.detail.name, source + "_Tab");
                            });
                        } catch (Exception e) {
                    }
                    }
                });
                // Called last, once the adapter and page settings are in place.
                bannerViewPager.create(filterList);
            }
        } catch (Exception e) {
        }

    }
}
