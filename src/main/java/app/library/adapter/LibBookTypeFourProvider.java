/*
 * Supplies the item_lib_book_type_four layout for library rows of view type 4; convert sets
 * nothing, so those rows show the layout as inflated.
 */
package app.library.adapter;

import com.teltavik.ficread.free.book.us.gp.R;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.bean.LibBookBean;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class LibBookTypeFourProvider extends BaseItemProvider<LibBookBean> {
    @Override
    public int getItemViewType() {
        // The same number LibBookMultiAdapter.getItemType returns for entity.type 4.
        return 4;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_lib_book_type_four;
    }

    @Override
    public void convert(BaseViewHolder helper, LibBookBean libBookBean) {

    }
}
