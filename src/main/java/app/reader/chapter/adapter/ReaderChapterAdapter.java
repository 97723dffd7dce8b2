/*
 * Feeds a RecyclerView with the pages of a reader chapter, choosing a text, ad or unlock-footer
 * row from each ReadPage's pageType and binding it with the font size, theme text color and
 * typeface taken from ReadConfigManager and preferences. Taps leave through two callbacks:
 * OnContentClickListener for text and ad pages, and ChapterActionListener with an action code for
 * the unlock footer. The footer's look depends on UserPersist state (VIP, coin balance, coin-first
 * choice) and on the page's unlocked flag and coinCost, and the coin toggle writes that state back
 * before rebinding the row. Binding position 0 also records the chapter in chapterTask for
 * reading-task bookkeeping, while refreshFont and refreshStyle re-read settings after they change.
 */
package app.reader.chapter.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.tracker.Tracker;
import com.teltavik.ficread.free.book.us.gp.App;
import com.teltavik.ficread.free.book.us.gp.R;
import com.teltavik.ficread.free.book.us.gp.activity.FVIPActivity;
import com.teltavik.ficread.free.book.us.gp.activity.reader.FReaderActivity;
import com.teltavik.ficread.free.book.us.gp.activity.reader.LinearContentAdView;
import com.teltavik.ficread.free.book.us.gp.activity.reader.LinearContentView;
import com.teltavik.ficread.free.book.us.gp.activity.reader.PageView;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.bean.config.ReadTaskConfig;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.AuthorBookEntity;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.CommentListEntity;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.LikeBookChapterCountEntity;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.RecommendationEntity;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.user.UserPersist;

import app.analytics.EventTracker;
import com.teltavik.ficread.free.book.us.gp.reader.pager.config.ReadConfigManager;
import app.reader.chapter.listener.ChapterActionListener;
import app.reader.pager.model.ReadPage;
import com.teltavik.ficread.free.book.us.gp.reader.pager.page.ReadTheme;
import app.util.AppLog2;
import app.util.ByteCipher;
import app.util.PrefsHelper;
import app.util.view.ViewCorners;

import java.util.List;
import java.util.Objects;

public final class ReaderChapterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List<ReadPage> items;
    /**
     * Loaded from ReadConfigManager in the constructor and again in refreshFont; this adapter
     * applies it only to title views and leaves the page body to LinearContentView.
     */
    public float fontSize;
    /**
     * Current theme; it is the source of textColor and is compared with ReadTheme.night_mode to
     * pick the ad tip color.
     */
    public ReadTheme bookStyle;

    /**
     * Cached from bookStyle.getTextColor(), so refreshStyle updates both together to keep titles
     * in step with the theme.
     */
    public int textColor;
    public OnContentClickListener clickListener;
    /**
     * Optional; the coin toggle opens the pay dialog through it only when it has been set.
     */
    public PageView pageView;
    public List<? extends RecommendationEntity> recommendations;
    /**
     * Passed to LinearContentAdView.setContents when ad pages bind; it stays null until
     * setReaderActivity is called.
     */
    public FReaderActivity readerActivity;
    /**
     * Chosen from the read_font_type preference and applied to title views on each bind.
     */
    public Typeface typeface;
    public ChapterActionListener actionListener;
    /**
     * Last chapter recorded by updateChapterRead; replaced only when the row at position 0 belongs
     * to a different chapter id.
     */
    public ReadTaskConfig.Chaptersdata chapterTask;

    /**
     * Receives taps on a text page's root layout or an ad page's root view.
     */
    public interface OnContentClickListener {
        void onClick(View view);
    }

    /**
     * Holds the views of item_read_text_page: a title shown only on a chapter's first page, a
     * spacer, and the LinearContentView that draws the page body.
     */
    public static final class TextContentHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final View rootLayout;
        public final View spaceView;
        public final LinearContentView contentView;

        public TextContentHolder(View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.title_tv);
            this.rootLayout = itemView.findViewById(R.id.root_layout);
            this.spaceView = itemView.findViewById(R.id.space_view);
            this.contentView = itemView.findViewById(R.id.content_para);
        }

        public final LinearContentView getContentView() {
            return this.contentView;
        }

        public final View getRootLayout() {
            return this.rootLayout;
        }

        public final View getSpaceView() {
            return this.spaceView;
        }

        public final TextView getTitleView() {
            return this.titleView;
        }
    }

    /**
     * Holds the unlock footer views: the next-chapter button, the VIP entry, and the coin zone
     * with its cost text and selected or unselected marker.
     */
    public static final class UnlockHolder extends RecyclerView.ViewHolder {
        public final ImageView nextChapterIcon;
        public final View vipZone;
        public final View coinCostZone;
        public final TextView coinCostTips;
        public final ImageView coinSelect;

        public UnlockHolder(View itemView) {
            super(itemView);
            this.nextChapterIcon = itemView.findViewById(R.id.next_chapter_iv);
            this.vipZone = itemView.findViewById(R.id.goto_vipzone);
            this.coinCostZone = itemView.findViewById(R.id.coin_cost_zone);
            this.coinCostTips = itemView.findViewById(R.id.coin_cost_tips);
            this.coinSelect = itemView.findViewById(R.id.coin_select);
        }

        public final View getCoinCostZone() {
            return this.coinCostZone;
        }

        public final TextView getCoinCostTips() {
            return this.coinCostTips;
        }

        public final ImageView getCoinSelect() {
            return this.coinSelect;
        }

        public final View getVipZone() {
            return this.vipZone;
        }

        public final ImageView getNextChapterIcon() {
            return this.nextChapterIcon;
        }
    }

    /**
     * Holds the ad page's content view and the root layout that takes the tap.
     */
    public static final class AdContentHolder extends RecyclerView.ViewHolder {
        public final LinearContentAdView adContent;
        public final ViewGroup rootView;

        public AdContentHolder(View itemView) {
            super(itemView);
            this.adContent = itemView.findViewById(R.id.content_ad);
            this.rootView = itemView.findViewById(R.id.root_ad_layout);
        }

        public final LinearContentAdView getAdContent() {
            return this.adContent;
        }

        public final ViewGroup getRootView() {
            return this.rootView;
        }
    }

    /**
     * Calls reload before reading font size and style, so the adapter starts from stored settings;
     * the font is balloon when read_font_type is true and audiowide when it is false or unset.
     */
    public ReaderChapterAdapter(Context context, List<? extends ReadPage> items) {
        Typeface font;
        this.context = context;
        // Unchecked cast that keeps the caller's list by reference, so the caller must notify the
        // adapter after changing that list.
        this.items = (List<ReadPage>) items;
        ReadConfigManager.getInstance().reload();
        this.fontSize = ReadConfigManager.getInstance().getFontSize();
        this.bookStyle = ReadConfigManager.getInstance().getBookStyle();
        this.textColor = bookStyle.getTextColor();
        boolean useAltFont = PrefsHelper.getBoolean("read_font_type", false);
        if (useAltFont) {
            font = ResourcesCompat.getFont(context, R.font.balloon);
        } else {
            font = ResourcesCompat.getFont(context, R.font.audiowide);
        }
        this.typeface = font;
    }

    /**
     * Handles text-page taps: reports the click to Tracker, then forwards the view to
     * clickListener if one is set.
     */
    public static final void onDefaultClick(ReaderChapterAdapter readerChapterAdapter, View view) {
        Tracker.onClick(view);
        if (readerChapterAdapter.clickListener != null) {
            readerChapterAdapter.clickListener.onClick(view);
        }
    }

    /**
     * Sends action code 0 and is bound when the user is VIP.
     */
    public static final void onSelectFreeUnlock(ReaderChapterAdapter readerChapterAdapter, ReadPage readPage, View view) {
        Tracker.onClick(view);
        if (readerChapterAdapter.actionListener != null) {
            readerChapterAdapter.actionListener.onItemAction(readPage, 0);
        }
    }

    /**
     * Also sends code 0, bound when the page is already unlocked, so the listener cannot tell this
     * tap from the VIP one by code alone.
     */
    public static final void onWatchAdUnlock(ReaderChapterAdapter readerChapterAdapter, ReadPage readPage, View view) {
        Tracker.onClick(view);
        if (readerChapterAdapter.actionListener != null) {
            readerChapterAdapter.actionListener.onItemAction(readPage, 0);
        }
    }

    /**
     * Sends code 2, bound when the balance covers coinCost and coin-first is selected.
     */
    public static final void onCoinUnlockClick(ReaderChapterAdapter readerChapterAdapter, ReadPage readPage, View view) {
        Tracker.onClick(view);
        if (readerChapterAdapter.actionListener != null) {
            readerChapterAdapter.actionListener.onItemAction(readPage, 2);
        }
    }

    /**
     * Sends code 1, bound when the balance covers coinCost but coin-first is off.
     */
    public static final void onCoinSelectClick(ReaderChapterAdapter readerChapterAdapter, ReadPage readPage, View view) {
        Tracker.onClick(view);
        if (readerChapterAdapter.actionListener != null) {
            readerChapterAdapter.actionListener.onItemAction(readPage, 1);
        }
    }

    /**
     * Also sends code 1, bound when the balance is below coinCost.
     */
    public static final void onCoinUnlockAltClick(ReaderChapterAdapter readerChapterAdapter, ReadPage readPage, View view) {
        Tracker.onClick(view);
        if (readerChapterAdapter.actionListener != null) {
            readerChapterAdapter.actionListener.onItemAction(readPage, 1);
        }
    }

    // Toggles paying with coins for the next chapter; shows the pay dialog when the balance is too low.
    public static final void onCoinToggleClick(ReadPage readPage, RecyclerView.ViewHolder footHolder, ReaderChapterAdapter readerChapterAdapter, int position, View view) {
        Tracker.onClick(view);
        // If coins are not yet preferred, this tries to switch them on, otherwise it tries to
        // switch them off; in both cases the balance must cover coinCost. For example, with
        // coinCost 30 and a balance of 20, either branch only opens the pay dialog and the stored
        // choice stays as it was.
        if (!UserPersist.isSelectCoinFirst()) {
            if (UserPersist.getCoinAmount() >= readPage.coinCost) {
                UserPersist.setUseCoin(true);
                // The cast holds because this handler is attached only to UnlockHolder rows.
                UnlockHolder unlockHolder = (UnlockHolder) footHolder;
                unlockHolder.getCoinSelect().setImageResource(R.drawable.coin_selected);
                unlockHolder.getNextChapterIcon().setImageResource(R.drawable.next_chapter_free);
                EventTracker.getInstance().trackEvent("unlock_select_coin");
            } else {
                PageView pageView = readerChapterAdapter.pageView;
                if (pageView != null) {
                    pageView.showPayDialog();
                }
            }
        } else if (UserPersist.getCoinAmount() >= readPage.coinCost) {
            UserPersist.setUseCoin(false);
            UnlockHolder unlockHolder = (UnlockHolder) footHolder;
            unlockHolder.getCoinSelect().setImageResource(R.drawable.coin_unselected);
            unlockHolder.getNextChapterIcon().setImageResource(R.drawable.next_chapter_locked);
            EventTracker.getInstance().trackEvent("unlock_unselect_coin");
        } else {
            PageView currentPageView = readerChapterAdapter.pageView;
            if (currentPageView != null) {
                currentPageView.showPayDialog();
            }
        }
        // Runs on every path, including the pay-dialog one, so onBindViewHolder redraws the footer
        // and rebinds the next-chapter listener from the stored UserPersist state.
        readerChapterAdapter.notifyItemChanged(position);
    }

    /**
     * Opens the VIP screen with the source label UnlockNext; does nothing when context is null.
     */
    public static final void onVipClick(ReaderChapterAdapter readerChapterAdapter, View view) {
        Tracker.onClick(view);
        Context adapterContext = readerChapterAdapter.context;
        if (adapterContext != null) {
            FVIPActivity.Companion.start(adapterContext, "UnlockNext");
        }
    }

    /**
     * Same steps as onDefaultClick, but bound to an ad page's root view.
     */
    public static final void onContentClick(ReaderChapterAdapter readerChapterAdapter, View view) {
        Tracker.onClick(view);
        if (readerChapterAdapter.clickListener != null) {
            readerChapterAdapter.clickListener.onClick(view);
        }
    }

    public final void refreshComments(CommentListEntity.ItemsDTO itemsDTO) {
        notifyDataSetChanged();
    }

    public final void setAuthorBook(AuthorBookEntity authorBookEntity) {
    }

    public final void setClickListener(OnContentClickListener onContentClickListener) {
        this.clickListener = onContentClickListener;
    }

    public final void setPageView(PageView pageView) {
        this.pageView = pageView;
    }

    /**
     * Replaces the list reference and forces every row to rebind.
     */
    public final void setRecommendations(List<? extends RecommendationEntity> list) {
        this.recommendations = list;
        notifyDataSetChanged();
    }

    public final ReadTaskConfig.Chaptersdata getChapterTask() {
        return this.chapterTask;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving zero rows.
        List<ReadPage> list = this.items;
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        List<ReadPage> list = this.items;
        // Returns -1 for a null or empty list; onCreateViewHolder maps any type other than 0, 1
        // and 2 to a TextContentHolder around a bare View.
        if (list == null || list.size() == 0) {
            return -1;
        }
        // pageType is used directly as the view type, so only 0, 1 and 2 get a real layout.
        return this.items.get(position).pageType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        List<ReadPage> list = this.items;
        ReadPage readPage = list.get(position);
        // Only the row at position 0 records the chapter; when it is bound again for the same
        // chapterId, updateChapterRead returns without changes.
        if (position == 0 && readPage != null) {
            updateChapterRead(readPage.bookId, readPage.chapterName, readPage.chapterId);
        }
        if (holder instanceof TextContentHolder) {
            TextContentHolder textContentHolder = (TextContentHolder) holder;
            // fontSize is in sp.
            textContentHolder.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_SP, this.fontSize);
            // Color and typeface are set again on every bind because holders are recycled and
            // refreshStyle or refreshFont may have changed them.
            textContentHolder.getTitleView().setTextColor(this.textColor);
            textContentHolder.getTitleView().setTypeface(this.typeface);
            // The title shows only on a chapter's first page; the spacer is hidden in both
            // branches.
            if (readPage.isFirstPage) {
                textContentHolder.getTitleView().setVisibility(View.VISIBLE);
                textContentHolder.getSpaceView().setVisibility(View.GONE);
                textContentHolder.getTitleView().setText(readPage.chapterName);
            } else {
                textContentHolder.getSpaceView().setVisibility(View.GONE);
                textContentHolder.getTitleView().setVisibility(View.GONE);
            }
            textContentHolder.getContentView().setContents(readPage, position);
            // The listener is set again on every bind, and the return keeps the footer and ad
            // branches from running for text rows.
            textContentHolder.getRootLayout().setOnClickListener(v -> ReaderChapterAdapter.onDefaultClick(this, v));
            return;
        }
        if (holder instanceof UnlockHolder) {
            if (ReadConfigManager.getInstance().isNightMode()) {
                ((UnlockHolder) holder).getNextChapterIcon().setImageResource(R.drawable.next_chapter_free);
            }
            // Footer states in priority order are VIP, then an already unlocked page, then the
            // coin path; the first two hide the coin zone and show the free next button.
            if (UserPersist.isVip()) {
                ((UnlockHolder) holder).getVipZone().setVisibility(View.INVISIBLE);
                ((UnlockHolder) holder).getCoinCostZone().setVisibility(View.GONE);
                ((UnlockHolder) holder).getNextChapterIcon().setImageResource(R.drawable.next_chapter_free);
                ((UnlockHolder) holder).getNextChapterIcon().setOnClickListener(v -> ReaderChapterAdapter.onSelectFreeUnlock(this, readPage, v));
            } else if (readPage.unlocked) {
                ((UnlockHolder) holder).getVipZone().setVisibility(View.INVISIBLE);
                ((UnlockHolder) holder).getCoinCostZone().setVisibility(View.GONE);
                ((UnlockHolder) holder).getNextChapterIcon().setImageResource(R.drawable.next_chapter_free);
                ((UnlockHolder) holder).getNextChapterIcon().setOnClickListener(v -> ReaderChapterAdapter.onWatchAdUnlock(this, readPage, v));
            } else {
                ((UnlockHolder) holder).getVipZone().setVisibility(View.GONE);
                ((UnlockHolder) holder).getCoinCostTips().setText("Skip ads for " + readPage.coinCost);
                // Coin-path cases, for example with coinCost 30: a balance of 50 with coin-first
                // on shows the selected marker and a free button that sends code 2; 50 with
                // coin-first off shows unselected and locked and sends code 1; a balance of 20
                // shows unselected and locked and sends code 1.
                if (UserPersist.getCoinAmount() >= readPage.coinCost && UserPersist.isSelectCoinFirst()) {
                    ((UnlockHolder) holder).getCoinCostZone().setVisibility(View.VISIBLE);
                    ((UnlockHolder) holder).getCoinSelect().setImageResource(R.drawable.coin_selected);
                    ((UnlockHolder) holder).getNextChapterIcon().setImageResource(R.drawable.next_chapter_free);
                    ((UnlockHolder) holder).getNextChapterIcon().setOnClickListener(v -> ReaderChapterAdapter.onCoinUnlockClick(this, readPage, v));
                } else if (UserPersist.getCoinAmount() >= readPage.coinCost && !UserPersist.isSelectCoinFirst()) {
                    ((UnlockHolder) holder).getCoinCostZone().setVisibility(View.VISIBLE);
                    ((UnlockHolder) holder).getCoinSelect().setImageResource(R.drawable.coin_unselected);
                    ((UnlockHolder) holder).getNextChapterIcon().setImageResource(R.drawable.next_chapter_locked);
                    ((UnlockHolder) holder).getNextChapterIcon().setOnClickListener(v -> ReaderChapterAdapter.onCoinSelectClick(this, readPage, v));
                } else if (UserPersist.getCoinAmount() < readPage.coinCost) {
                    ((UnlockHolder) holder).getCoinCostZone().setVisibility(View.VISIBLE);
                    ((UnlockHolder) holder).getCoinSelect().setImageResource(R.drawable.coin_unselected);
                    ((UnlockHolder) holder).getNextChapterIcon().setImageResource(R.drawable.next_chapter_locked);
                    // Called on every bind while the balance is below coinCost.
                    UserPersist.setCoinForBuy();
                    ((UnlockHolder) holder).getNextChapterIcon().setOnClickListener(v -> ReaderChapterAdapter.onCoinUnlockAltClick(this, readPage, v));
                }
                // Corner radius is set again on each bind; the coin zone's listener below captures
                // this holder and position so the toggle can rebind the same row.
                ViewCorners.setRadius(((UnlockHolder) holder).getCoinSelect(), ByteCipher.dp(5.0f), ByteCipher.dp(5.0f));
                ((UnlockHolder) holder).getCoinCostZone().setOnClickListener(v -> ReaderChapterAdapter.onCoinToggleClick(readPage, holder, this, position, v));
            }
            ((UnlockHolder) holder).getVipZone().setOnClickListener(v -> ReaderChapterAdapter.onVipClick(this, v));
        } else if (holder instanceof AdContentHolder) {
            AdContentHolder adContentHolder = (AdContentHolder) holder;
            LinearContentAdView adContent = adContentHolder.getAdContent();
            // readerActivity is passed as last set by setReaderActivity.
            adContent.setContents(this.readerActivity, readPage, position);
            if (adContentHolder.getAdContent() != null) {
                // The tip color follows the theme: night colors only when bookStyle is exactly
                // ReadTheme.night_mode, and day colors for every other theme.
                View tipView = adContentHolder.getAdContent().findViewById(R.id.ad_tip_tv);
                if (tipView != null && (tipView instanceof TextView)) {
                    if (this.bookStyle == ReadTheme.night_mode) {
                        ((TextView) tipView).setTextColor(ContextCompat.getColor(App.getAppContext(), R.color.ad_tip_night));
                    } else {
                        ((TextView) tipView).setTextColor(ContextCompat.getColor(App.getAppContext(), R.color.ad_tip_day));
                    }
                }
            }
            // Ad-page taps reach clickListener the same way text-page taps do.
            adContentHolder.getRootView().setOnClickListener(v -> ReaderChapterAdapter.onContentClick(this, v));
        }
    }

    // View type 0 is the unlock footer, 1 a text page, 2 an ad page.
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any unknown type, including -1, gets a TextContentHolder around an empty View whose
        // lookups return null, so such a holder must never reach the text-page bind.
        if (viewType == 0) {
            // Inflated with attachToRoot false because the RecyclerView attaches row views itself.
            View unlockView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_read_unlock, parent, false);
            return new UnlockHolder(unlockView);
        } else if (viewType == 1) {
            View textView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_read_text_page, parent, false);
            return new TextContentHolder(textView);
        } else if (viewType != 2) {
            return new TextContentHolder(new View(this.context));
        } else {
            View adView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_read_ad_page, parent, false);
            return new AdContentHolder(adView);
        }
    }

    /**
     * Re-reads font size and the read_font_type choice after a reload but does not notify the
     * adapter; the caller must trigger a rebind before titles change.
     */
    public final void refreshFont() {
        ReadConfigManager.getInstance().reload();
        this.fontSize = ReadConfigManager.getInstance().getFontSize();
        boolean useAltFont = PrefsHelper.getBoolean("read_font_type", false);
        Context adapterContext = this.context;
        if (useAltFont) {
            this.typeface = ResourcesCompat.getFont(adapterContext, R.font.balloon);
        } else {
            this.typeface = ResourcesCompat.getFont(adapterContext, R.font.audiowide);
        }
    }

    /**
     * Reads the style without calling reload first, then rebinds all rows so titles and ad tip
     * colors take the new theme.
     */
    public final void refreshStyle() {
        this.bookStyle = ReadConfigManager.getInstance().getBookStyle();
        this.textColor = bookStyle.getTextColor();
        notifyDataSetChanged();
    }

    public final void setReaderActivity(FReaderActivity fReaderActivity) {
        this.readerActivity = fReaderActivity;
    }

    public final void setActionListener(ChapterActionListener chapterActionListener) {
        this.actionListener = chapterActionListener;
    }

    // Starts tracking a new chapter for the reading task unless that chapter is already tracked.
    public final void updateChapterRead(String book_id, String chapter_name, String chapterid) {
        // When chapterTask is set and its chapterid equals the given one (by Objects.equals, so
        // two nulls match), nothing changes; otherwise a fresh record replaces it.
        ReadTaskConfig.Chaptersdata chaptersdata = this.chapterTask;
        if (chaptersdata != null) {
            if (chaptersdata == null) {
                return;
            }
            if (Objects.equals(chaptersdata.chapterid, chapterid)) {
                return;
            }
        }
        this.chapterTask = new ReadTaskConfig.Chaptersdata();
        // The key joins book and chapter ids with an underscore, for example book 12 and chapter 7
        // give 12_7.
        this.chapterTask.key = book_id + "_" + chapterid;
        this.chapterTask.book_id = book_id;
        this.chapterTask.chapter_name = chapter_name;
        this.chapterTask.chapterid = chapterid;
        // readtime is the wall-clock time in milliseconds and is reset only when the chapter
        // changes.
        this.chapterTask.readtime = System.currentTimeMillis();
        // Logged each time a new chapter record is created.
        AppLog2.logEvent("chanpterTaskCoin", "setLastChapterRead0Info");
    }

    public final void refreshLikeCounts(LikeBookChapterCountEntity likeBookChapterCountEntity) {
        notifyDataSetChanged();
    }
}
