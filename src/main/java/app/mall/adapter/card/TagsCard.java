/*
 * Renders a type-56 feed item as tappable tag chips in a flow layout limited to two lines. convert
 * sets the title when a label is present, clears the layout and adds one chip per tag, each built
 * by createTagView. A tap on a chip logs the tag together with the source, posts a TagSelectEvent
 * on the default EventBus and then opens the main activity, in that order.
 */
package app.mall.adapter.card;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.applog.tracker.Tracker;
import com.teltavik.ficread.free.book.us.gp.R;
import com.teltavik.ficread.free.book.us.gp.activity.FMainActivity;
import com.teltavik.ficread.free.book.us.gp.ui.views.FlowLayout;
import com.teltavik.ficread.free.book.us.gp.ui.views.RobotMediumTextView;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.BookMallEntity;

import app.analytics.EventTracker;
import app.config.EventNames;
import app.event.TagSelectEvent;
import app.util.common.DensityUtils;
import org.greenrobot.eventbus.EventBus;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TagsCard extends BaseItemProvider<BookMallEntity> {

    public String source;

    public TagsCard(String source){
        this.source = source;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ui_fragment_book_mall_user_provider_tags;
    }

    @Override
    public int getItemViewType() {
        return 56;
    }

    @Override
    public void convert(BaseViewHolder helper, BookMallEntity item) {
        if(item.type != 56){
            return;
        }

        // A null or empty label leaves whatever title the view already shows.
        if(!TextUtils.isEmpty(item.label)){
            helper.setText(R.id.txtTopRanking,item.label);
        }

        FlowLayout layoutTags = helper.getView(R.id.layoutTags);
        layoutTags.setMaxLines(2);

        List<String> tags = item.tags;
        // The previous item's tags are always removed; a null or empty list shows none.
        layoutTags.removeAllViews();
        if(tags != null && tags.size() > 0){
            for (String tag : item.tags){
                layoutTags.addView(createTagView(tag,helper));
            }
        }
    }

    /**
     * 创建tag组件
     */
    public final TextView createTagView(String tag,BaseViewHolder helper) {
        RobotMediumTextView titleTag = new RobotMediumTextView(getContext());
        // Each chip is 28dp tall and as wide as its text. An 8dp right margin and a 16dp bottom
        // margin separate it from its neighbours.
        LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                DensityUtils.dp2px(28));
        layout.setMargins(0, 0, DensityUtils.dp2px(8), DensityUtils.dp2px(16));
        titleTag.setGravity(Gravity.CENTER);
        titleTag.setText(tag);
        // Limited to one line of at most 20 ems with an ellipsis at the end, so a long tag is cut
        // rather than wrapped.
        titleTag.setLines(1);
        titleTag.setMaxEms(20);
        titleTag.setEllipsize(TextUtils.TruncateAt.END);
        titleTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // 12dp of side padding and no vertical padding, so the 28dp height alone sets the chip's
        // height.
        titleTag.setPadding(DensityUtils.dp2px(12), 0, DensityUtils.dp2px(12), 0);
        titleTag.setTextColor(Color.parseColor("#36CC9C"));
        titleTag.setBackgroundResource(R.drawable.ui_act_book_mall_user_tags_background);
        titleTag.setLayoutParams(layout);

        titleTag.setOnClickListener(v -> onTagClick(tag,v));
        return titleTag;
    }

    private void onTagClick(String tag, View v){
        Tracker.onClick(v);

        Map<String,String> map = new HashMap<>();
        map.put("tag",tag);
        map.put("From",source);
        // The event records which feed the tag was tapped from through the source given to the
        // constructor.
        EventTracker.getInstance().trackEvent(EventNames.TAG_CLICK,map);

        // The tag is posted before the main activity is started with its fixed arguments.
        EventBus.getDefault().post(new TagSelectEvent(tag));
        FMainActivity.gotoMainActivity(getContext(),2,"TagsProvider_tag");
    }
}
