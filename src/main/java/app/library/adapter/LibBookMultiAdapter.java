/*
 * Shows library books as a RecyclerView list whose rows come from three item providers. The
 * constructor registers the providers, and getItemType maps each LibBookBean's type field to the
 * view type of the provider that inflates and binds its row.
 */
package app.library.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.teltavik.ficread.free.book.us.gp.utils.core.data.bean.LibBookBean;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

public class LibBookMultiAdapter extends BaseProviderMultiAdapter<LibBookBean> {

    public Context context;

    public LibBookMultiAdapter(Context context, @Nullable List<LibBookBean> data) {
        super(data);
        this.context = context;

        // Providers must be registered before any row is bound, so registration happens at
        // construction.
        registerItemProvider();
    }

    public void registerItemProvider() {

        addItemProvider(new LibBookRecommendProvider());

        addItemProvider(new LibBookTypeThreeProvider());

        addItemProvider(new LibBookTypeFourProvider());
    }

    @Override
    public int getItemType(List<? extends LibBookBean> data, int position) {
        LibBookBean entity = data.get(position);
        // Types 2, 3 and 4 map to view types 1, 3 and 4. Any other type, including 1 and unknown
        // values such as 7, also falls back to 1, the recommend provider.
        if (entity.type == 2) {
            return 1;
        } else if (entity.type == 3) {
            return 3;
        } else if (entity.type == 4) {
            return 4;
        } else {
            return 1;
        }
    }
}
