/*
 * Renders a type-58 feed item as three book slots plus a button that cycles through the list three
 * books at a time. The field position holds the offset of the first book shown. It lives on the
 * provider, not on the item, so every type-58 item bound by this instance shares it. convert binds
 * the books at offset, offset+1 and offset+2 modulo the list size. The switch button goes through
 * onSwitch to switchBooks, which advances the offset by three and rebinds. bindBook sets a slot's
 * cover, name and click listener; a tap logs the book and opens its detail page.
 */
package app.mall.adapter.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.applog.tracker.Tracker;
import com.teltavik.ficread.free.book.us.gp.R;
import com.teltavik.ficread.free.book.us.gp.activity.FBookDetailActivity;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.BookMallEntity;

import app.analytics.EventTracker;
import app.config.ServerConfig;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class BookSwitchCard extends BaseItemProvider<BookMallEntity> {
    /**
     * Offset of the book in slot 1. It starts at 0, is advanced only by switchBooks and is never
     * reset per item.
     */
    public int position = 0;
    public String source;

    public BookSwitchCard(String source){
        // the instance is not kept
        new Random();
        this.source = source;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ui_fragment_book_mall_user_provider_book_switch;
    }

    @Override
    public int getItemViewType() {
        return 58;
    }

    @Override
    public void convert(BaseViewHolder helper, BookMallEntity item) {
        if(item.type != 58){
            return;
        }
        List<BookMallEntity.DetailBean> detail = item.detail;
        // With fewer than three books the method returns before touching any view, so the holder
        // keeps whatever an earlier bind left.
        if(detail.size() < 3){
            return;
        }

        // With exactly three books every one is already shown, so the switch button is hidden. It
        // appears only when there are more books to cycle to.
        if(detail.size() > 3){
            helper.getView(R.id.laySwitch).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.laySwitch).setVisibility(View.GONE);
        }

        //1.key
        helper.setText(R.id.txtBookCityMen, item.label);

        //1.book1
        BookMallEntity.DetailBean nBookBean1 = detail.get(this.position % detail.size());
        // Slot 1's book was picked with the offset modulo the list size, because the shared offset
        // may come from a longer list. With 4 books and offset 3, the slots show books 3, 0 and 1.
        ImageView imgBookCover1 = helper.getView(R.id.imgBookCover1);
        TextView txtBookName1 = helper.getView(R.id.txtBookName1);
        ConstraintLayout laySlidBook1 = helper.getView(R.id.laySlidBook1);
        bindBook(nBookBean1,item.label,txtBookName1,imgBookCover1,helper,laySlidBook1);
        helper.getView(R.id.imgMarkShot1).setVisibility(nBookBean1.exclusive ? View.VISIBLE : View.GONE);
        helper.getView(R.id.imgMarkAudio1).setVisibility(nBookBean1.with_audio ? View.VISIBLE : View.GONE);
        // Read counts are shown in thousands with one decimal: 2500 gives "2.5K".
        float bookCitMenCount1 = (float) nBookBean1.read_count / 1000;
        helper.setText(R.id.txtBookCountMen1, String.format(Locale.getDefault(), "%.1fK", bookCitMenCount1));

        //1.book2
        BookMallEntity.DetailBean nBookBean2 = detail.get((this.position + 1) % detail.size());
        ImageView imgBookCover2 = helper.getView(R.id.imgBookCover2);
        TextView txtBookName2 = helper.getView(R.id.txtBookName2);
        ConstraintLayout laySlidBook2 = helper.getView(R.id.laySlidBook2);
        bindBook(nBookBean2,item.label,txtBookName2,imgBookCover2,helper,laySlidBook2);
        helper.getView(R.id.imgMarkShot2).setVisibility(nBookBean2.exclusive ? View.VISIBLE : View.GONE);
        helper.getView(R.id.imgMarkAudio2).setVisibility(nBookBean2.with_audio ? View.VISIBLE : View.GONE);
        float bookCitMenCount2 = (float) nBookBean2.read_count / 1000;
        helper.setText(R.id.txtBookCountMen2, String.format(Locale.getDefault(), "%.1fK", bookCitMenCount2));

        //1.book3
        BookMallEntity.DetailBean nBookBean3 = detail.get((this.position + 2) % detail.size());
        ImageView imgBookCover3 = helper.getView(R.id.imgBookCover3);
        TextView txtBookName3 = helper.getView(R.id.txtBookName3);
        ConstraintLayout laySlidBook3 = helper.getView(R.id.laySlidBook3);
        bindBook(nBookBean3,item.label,txtBookName3,imgBookCover3,helper,laySlidBook3);
        helper.getView(R.id.imgMarkShot3).setVisibility(nBookBean3.exclusive ? View.VISIBLE : View.GONE);
        helper.getView(R.id.imgMarkAudio3).setVisibility(nBookBean3.with_audio ? View.VISIBLE : View.GONE);
        float bookCitMenCount3 = (float) nBookBean3.read_count / 1000;
        helper.setText(R.id.txtBookCountMen3, String.format(Locale.getDefault(), "%.1fK", bookCitMenCount3));

        //switchBooks
        helper.getView(R.id.laySwitch).setOnClickListener(v -> {
            // The listener captures this bind's views and detail list, so a tap rebinds the same
            // holder.
            onSwitch(item,detail,txtBookName1,imgBookCover1,helper,laySlidBook1,txtBookName2,imgBookCover2,laySlidBook2,txtBookName3,imgBookCover3,laySlidBook3,v);
        });
    }

    public void onSwitch(BookMallEntity item,
                         List<BookMallEntity.DetailBean> detail,
                         TextView txtBookName1,
                         ImageView imgBookCover1,
                         BaseViewHolder helper,
                         ConstraintLayout laySlidBook1,
                         TextView txtBookName2,
                         ImageView imgBookCover2,
                         ConstraintLayout laySlidBook2,
                         TextView txtBookName3,ImageView imgBookCover3,
                         ConstraintLayout laySlidBook3,
                         View v){
        // Only forwards the call; all switching work happens in switchBooks.
        switchBooks(item,detail,txtBookName1,imgBookCover1,helper,laySlidBook1,txtBookName2,imgBookCover2,laySlidBook2,txtBookName3,imgBookCover3,laySlidBook3,v);
    }

    /**
     * Binds one slot's cover, trimmed name and container click. The label is passed on to the
     * click event. The caller sets the marks and read count.
     */
    public final void bindBook(BookMallEntity.DetailBean d, String label,TextView txtBookName, ImageView imgBookCover, BaseViewHolder helper, ConstraintLayout cardTitle){
        Glide.with(helper.itemView.getContext())
                .load(ServerConfig.imageBaseUrl + d.cover)
                .apply(new RequestOptions().placeholder(R.drawable.bg_book_default_cover_2)).into(imgBookCover);
        txtBookName.setText(d.name.trim());
        cardTitle.setOnClickListener(v -> onBookClick(label,d,v));
    }

    /**
     * Advances the offset by three and rebinds the cover, name, click target, marks and read count
     * of each slot. The "From" value is fixed and does not come from source.
     */
    private void switchBooks(BookMallEntity item,
                             List<BookMallEntity.DetailBean> detail,
                             TextView txtBookName1,
                             ImageView imgBookCover1,
                             BaseViewHolder helper,
                             ConstraintLayout laySlidBook1,
                             TextView txtBookName2,
                             ImageView imgBookCover2,
                             ConstraintLayout laySlidBook2,
                             TextView txtBookName3,ImageView imgBookCover3,
                             ConstraintLayout laySlidBook3,View v) {
        Tracker.onClick(v);

        Map<String,String> map = new HashMap<>();
        map.put("From","New arrivals");
        map.put("Card",item.label);
        // The event is logged before the offset changes.
        EventTracker.getInstance().trackEvent("Main_BookSwitch_Click",map);

        // After wrapping, the offset stays below the list size, also when a longer list of another
        // type-58 item moved it further. With 5 books, offset 0 becomes 3 and shows books 3, 4 and
        // 0. The next switch gives 6 % 5 = 1 and shows books 1, 2 and 3.
        this.position = this.position + 3; //交换位置

        // Below the size, the offset is used directly. Otherwise it wraps to the remainder and is
        // stored back, so the later slots and the next switch start from it.
        if(this.position < item.detail.size()){
            bindBook(detail.get(this.position),item.label,txtBookName1,imgBookCover1,helper,laySlidBook1);
        }else {
            this.position = this.position % item.detail.size();
            bindBook(detail.get(this.position),item.label,txtBookName1,imgBookCover1,helper,laySlidBook1);
        }

        // Slots 2 and 3 wrap by subtracting the size once, which is enough because the offset is
        // now below the size. With 5 books and offset 4, slot 2 shows book 0 and slot 3 shows book
        // 1.
        if(this.position + 1 < item.detail.size()){
            bindBook(detail.get(this.position + 1),item.label,txtBookName2,imgBookCover2,helper,laySlidBook2);
        }else {
            bindBook(detail.get((this.position + 1) - item.detail.size()),item.label,txtBookName2,imgBookCover2,helper,laySlidBook2);
        }

        if(this.position + 2 < item.detail.size()){
            bindBook(detail.get(this.position + 2),item.label,txtBookName3,imgBookCover3,helper,laySlidBook3);
        }else {
            bindBook(detail.get((this.position + 2) - item.detail.size()),item.label,txtBookName3,imgBookCover3,helper,laySlidBook3);
        }

        // The marks and read counts follow the books now shown.
        int[][] slots = {{R.id.imgMarkShot1, R.id.imgMarkAudio1, R.id.txtBookCountMen1},
                {R.id.imgMarkShot2, R.id.imgMarkAudio2, R.id.txtBookCountMen2},
                {R.id.imgMarkShot3, R.id.imgMarkAudio3, R.id.txtBookCountMen3}};
        for (int i = 0; i < 3; i++) {
            // Modulo picks the same books as the subtraction branches above, because the offset is
            // below the size here.
            BookMallEntity.DetailBean book = detail.get((this.position + i) % detail.size());
            helper.getView(slots[i][0]).setVisibility(book.exclusive ? View.VISIBLE : View.GONE);
            helper.getView(slots[i][1]).setVisibility(book.with_audio ? View.VISIBLE : View.GONE);
            helper.setText(slots[i][2], String.format(Locale.getDefault(), "%.1fK", (float) book.read_count / 1000));
        }
    }

    private void onBookClick(String label,BookMallEntity.DetailBean bookBean, View v){
        Tracker.onClick(v);
        // The click event and the detail page both get the card label and the source with "_Tab"
        // appended.
        EventTracker.getInstance().trackBookClick(source + "_Tab",label,bookBean.id,bookBean.name);
        FBookDetailActivity.gotoActivity(getContext(), bookBean.id,bookBean.name,source + "_Tab");
    }
}
