/*
 * Renders a home-feed item of type 51 as an image carousel. It first filters the item's banner
 * details. A type-2 entry is dropped when its JSON link has type 4 or cannot be parsed. It then
 * builds image URLs from the kept entries in the same order and hands both lists to
 * BookBannerAdapter, which relies on them staying parallel.
 */
package app.mall.adapter.card;

import android.content.Context;
import android.text.TextUtils;

import com.teltavik.ficread.free.book.us.gp.R;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.BookMallEntity;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import app.config.ServerConfig;
import app.mall.adapter.BookBannerAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BannerCard extends BaseItemProvider<BookMallEntity> {
    public Context context;
    public String source;

    public BannerCard(Context context, String source) {
        this.context = context;
        this.source = source;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ui_fragment_book_mall_user_provider_banner;
    }

    @Override
    public int getItemViewType() {
        // Must equal the type checked at the start of convert; items of any other type are left
        // unbound.
        return 51;
    }

    @Override
    public void convert(BaseViewHolder helper, BookMallEntity item) {
        if(item.type != 51){
            return;
        }
        List<BookMallEntity.BannerDetailBean> list = new ArrayList<>();
        for (BookMallEntity.BannerDetailBean bannerDetailBean : item.banner_detail){
            // Only type-2 entries with a non-empty link are inspected. Every other entry,
            // including a type-2 entry with an empty link, is kept unchanged.
            if(bannerDetailBean.type == 2 && !TextUtils.isEmpty(bannerDetailBean.link)){
                try {
                    JSONObject jsonObject = new JSONObject(bannerDetailBean.link);
                    int type = jsonObject.getInt("type");
                    if(type != 4){
                        list.add(bannerDetailBean);
                    }
                }catch (Exception e){
                    // A link that fails to parse, or that lacks an integer "type", is dropped
                    // because the add is skipped.
                    e.printStackTrace();
                }
            }else {
                list.add(bannerDetailBean);
            }
        }

        Banner banner = helper.getView(R.id.banner);

        List<String> uris = new ArrayList<>();
        for (BookMallEntity.BannerDetailBean bannerDetailBean : list) {
            // Built from the filtered list, so index i of uris and of list refer to the same
            // banner.
            uris.add(ServerConfig.imageBaseUrl + bannerDetailBean.cover);
        }

        // Each bind creates a fresh adapter and replaces any previous one, then start() begins
        // playing the carousel.
        banner.setAdapter(new BookBannerAdapter(context, uris,list,item.label,source))
                .setIndicator(new CircleIndicator(context))
                .setIndicatorRadius(0)
                .start();
    }
}
