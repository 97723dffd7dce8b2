/*
 * Shows one Discover tab as a vertical list of mall cards. The companion puts "from", "tabValue"
 * and "name" into the arguments, and onViewCreated reads them back, sets up the list with a
 * CardAdapter and requests the tab's cards. The tab value and the device's region code go to
 * getTabCards, the result is switched to the schedulers' threads, and on success the list is
 * replaced and loaded is set. onSelected lets the host retry a tab whose cards never arrived.
 */
package app.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.teltavik.ficread.free.book.us.gp.R;
import com.teltavik.ficread.free.book.us.gp.common.net.api.BookService;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.BookMallEntity;

import app.auth.CountryUtils;
import app.mall.adapter.card.BannerCard;
import app.mall.adapter.card.BookMallBannerItemProvider;
import app.mall.adapter.card.BookSwitchCard;
import app.mall.adapter.card.RankTabsCard;
import app.mall.adapter.card.TagsCard;
import app.net.rx.BaseResultObserver;
import app.net.rx.RxHttpManager;
import app.net.rx.RxSchedulers;

import java.util.List;

/** One Discover tab: the mall cards of its card group, each shown by the card of its type. */
public final class HomeTabFragment extends Fragment {
    public static final Companion Companion = new Companion();
    public String from;
    public int tabValue;
    public String name;
    /**
     * Stays null until onViewCreated; onSelected checks it, so a call that comes before the view
     * exists does nothing.
     */
    public CardAdapter adapter;
    /**
     * Is set only on success. A failed request leaves it false, so the next onSelected asks again.
     */
    public boolean loaded;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_tab, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws if the fragment was not made with arguments, as newInstance
        // does.
        from = requireArguments().getString("from");
        tabValue = requireArguments().getInt("tabValue");
        name = requireArguments().getString("name");
        RecyclerView cards = view.findViewById(R.id.rv_cards);
        cards.setLayoutManager(new LinearLayoutManager(getContext()));
        // The tab's name, not from, is handed to the cards as their source.
        adapter = new CardAdapter(getContext(), name);
        cards.setAdapter(adapter);
        loadCards();
    }

    /** The tab was selected: loads its cards if they have not loaded yet. */
    public void onSelected() {
        if (adapter != null && !loaded) {
            loadCards();
        }
    }

    public void loadCards() {
        RxHttpManager.getManager().createService(BookService.class)
                .getTabCards(CountryUtils.getCountryCode(), tabValue, 1, 1, 1)
                .compose(RxSchedulers.getInstance().<BookMallEntity>getTransformer())
                .subscribe(new BaseResultObserver<BookMallEntity>() {
                    @Override
                    public void onSuccess(List<BookMallEntity> list) {
                        // The list passed to setList replaces any cards shown before rather than
                        // adding to them.
                        loaded = true;
                        adapter.setList(list);
                    }
                });
    }

    /** Shows each card with the card registered for its type. */
    public static final class CardAdapter extends BaseProviderMultiAdapter<BookMallEntity> {
        public CardAdapter(Context context, String source) {
            // Starts with no data; the cards arrive later through setList.
            super(null);
            addItemProvider(new BannerCard(context, source));
            addItemProvider(new BookMallBannerItemProvider(context, source));
            addItemProvider(new BookSwitchCard(source));
            addItemProvider(new RankTabsCard(source));
            addItemProvider(new TagsCard(source));
        }

        @Override
        protected int getItemType(@NonNull List<? extends BookMallEntity> data, int position) {
            // The card's own type picks the provider registered above whose item type matches it.
            return data.get(position).type;
        }
    }

    public static final class Companion {
        /**
         * The values go into the arguments bundle, which the framework keeps and hands back when
         * it recreates the fragment, so they survive recreation.
         */
        public final HomeTabFragment newInstance(String from, int tabValue, String name) {
            Bundle bundle = new Bundle();
            bundle.putString("from", from);
            bundle.putInt("tabValue", tabValue);
            bundle.putString("name", name);
            HomeTabFragment fragment = new HomeTabFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
