package app.library.adapter;

import com.teltavik.ficread.free.book.us.gp.utils.core.data.bean.LibBookBean;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class LibBookTypeFourProvider extends BaseItemProvider<LibBookBean> {
    @Override
    public int getItemViewType() {
        // The same number LibBookMultiAdapter.i0 returns for entity.type 4.
        return 4;
    }

    @Override
    public int getLayoutId() {
        return 2131558445;
    }

    @Override
    public void convert(BaseViewHolder c, LibBookBean libBookBean) {

    }
}
