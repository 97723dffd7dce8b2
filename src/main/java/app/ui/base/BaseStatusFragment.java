/*
 * Base fragment that places the subclass layout under an error layer and a loading layer. It also
 * turns visibility hints, resume and pause into onLazyResume and onLazyPause calls. onCreateView
 * inflates getLayoutResId, binds it with ButterKnife and returns the wrapper. onViewCreated then
 * applies the immersion bar title padding and calls initViews. The loading layer starts visible,
 * so a subclass must call hideStatusViews, showErrorView or onRestRequestComplete before its
 * content shows. FSubBookContentFragment gets its bare layout with no status layers and no
 * immersion bar; its loadingView and errorView stay null, so the show and hide methods do nothing
 * for it.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;

import com.bytedance.applog.tracker.Tracker;
import com.teltavik.ficread.free.book.us.gp.R;
import com.teltavik.ficread.free.book.us.gp.ui.base.BaseAppCompatActivity;
import com.teltavik.ficread.free.book.us.gp.ui.fragment.FSubBookContentFragment;

import app.ui.base.FragmentCallback;

public abstract class BaseStatusFragment extends Fragment implements FragmentCallback {
    public View errorView;
    public View loadingView;
    /**
     * Holds the last value passed to setUserVisibleHint; onResume reads it to decide whether the
     * page counts as visible.
     */
    public boolean isUserVisible = false;
    /**
     * Set only when a bind happens in onCreateView.
     */
    public Unbinder unbinder;

    /**
     * 是否使用 ButterKnife 自动绑定
     * 子类可以重写此方法，返回 false 关闭
     */
    public boolean useButterKnife() {
        return true;
    }

    public abstract int getLayoutResId();

    public abstract void initViews();

    /**
     * 页面真正可见且 Resume 时调用（如 UserVisibleHint = true 且 onResume）
     */
    public void onLazyResume() {

    }

    /**
     * 页面不再可见或 Pause 时调用
     */
    public void onLazyPause() {

    }

    // ======= Fragment 生命周期管理 =======

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutResId(), container, false);
        // This one subclass is bound and returned as it is, with no wrapper or status layers.
        if (this instanceof FSubBookContentFragment) {
            unbinder= ButterKnife.bind(this, rootView);
            return rootView;
        }
        // 构建状态视图
        FrameLayout wrapperLayout = wrapWithStatusViews(inflater, rootView);

        if (useButterKnife()) {
            // The bind targets rootView, the subclass content inside the wrapper, because the
            // bound views live there.
            unbinder = ButterKnife.bind(this, rootView);
        }

        return wrapperLayout;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (useButterKnife()) {
            // Uses the same flag as the bind: when useButterKnife returns false, no unbinder was
            // created to release.
            unbinder.unbind();
        }
    }

    @NonNull
    public FrameLayout wrapWithStatusViews(@NonNull LayoutInflater inflater, View rootView) {
        FrameLayout wrapperLayout = new FrameLayout(rootView.getContext());
        wrapperLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // 加载中视图（初始可见）
        loadingView = inflater.inflate(R.layout.view_pre_loading, wrapperLayout, false);
        loadingView.setVisibility(View.VISIBLE);

        // 错误视图（初始隐藏）
        errorView = inflater.inflate(R.layout.view_errpr, wrapperLayout, false);
        errorView.findViewById(R.id.btn_retry).setOnClickListener(this::onRetryClick);
        errorView.setVisibility(View.GONE);

        // FrameLayout draws later children on top, so this add order puts loading above error
        // above content.
        wrapperLayout.addView(rootView); // 主内容
        wrapperLayout.addView(errorView); // 错误层（在主内容上）
        wrapperLayout.addView(loadingView); // 加载中层（最顶层）

        return wrapperLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // For ordinary subclasses, view here is the wrapper, so the title bar padding applies to
        // the whole stack.
        if (!(this instanceof FSubBookContentFragment)) {
            ImmersionBar systemBars = ImmersionBar.with(this);
            systemBars.titleBar(view);
            systemBars.init();
        }
        initViews();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause, whether or not the page was marked visible.
        onLazyPause(); // 页面被暂停时调用
    }

    /**
     * 通知错误（可重写此方法自定义处理）
     */
    public void showErrorView() {
        if (loadingView != null) loadingView.setVisibility(View.GONE);
        if (errorView != null) errorView.setVisibility(View.VISIBLE);
    }

    /**
     * 重试点击
     */
    public void onRetryClick(View view) {
        Tracker.onClick(view);
        // The base version only switches back to the loading layer; any reload has to come from an
        // override.
        showLoadingView();
    }

    public void showLoadingView() {
        if (loadingView != null) loadingView.setVisibility(View.VISIBLE);
        if (errorView != null) errorView.setVisibility(View.GONE);
    }

    /**
     * 隐藏所有状态视图（加载中、错误）
     */
    public void hideStatusViews() {
        if (loadingView != null) loadingView.setVisibility(View.GONE);
        if (errorView != null) errorView.setVisibility(View.GONE);
    }

    @Override
    public void onRestRequestStart(String message) {
        if (getActivity() != null && getActivity() instanceof BaseAppCompatActivity) {
            ((BaseAppCompatActivity) getActivity()).onRestRequestStart(message);
        }
    }

    @Override
    public void onRestRequestComplete() {
        if (getActivity() != null && getActivity() instanceof BaseAppCompatActivity) {
            ((BaseAppCompatActivity) getActivity()).onRestRequestComplete();
        }

        // 完成后自动隐藏加载动画、错误提示等
        if (loadingView != null) loadingView.setVisibility(View.GONE);
        if (errorView != null) errorView.setVisibility(View.GONE);
    }

    @Override
    public boolean isUIFinish() {
        if (getActivity() == null) {
            // A detached fragment counts as finished, so callers can skip UI work.
            return true;
        }
        return getActivity().isFinishing();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isUserVisible) {
            onLazyResume();
        }
    }

    /**
     * 用于判断 Fragment 是否对用户可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isUserVisible = isVisibleToUser;
        // onLazyResume fires from whichever comes second, a true hint or onResume. A false hint
        // calls onLazyPause only while the fragment is resumed.
        if (isVisibleToUser) {
            if (isResumed()) {
                onLazyResume();
            }
        } else {
            if (isResumed()) {
                onLazyPause();
            }
        }
    }
}
