/*
 * Base fragment that builds its view from the ViewBinding class given as its type argument, by
 * reflectively calling that class's static inflate(LayoutInflater, ViewGroup, boolean).
 * onCreateView makes the binding, then onViewCreated calls initView and then initData.
 * onDestroyView drops the binding, so getBinding returns null outside the view's lifetime.
 * Request-progress callbacks are passed on to the hosting activity when it is a
 * BaseAppCompatActivity.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.teltavik.ficread.free.book.us.gp.ui.base.BaseAppCompatActivity;

import java.lang.reflect.ParameterizedType;

/** A fragment whose view is the binding named by its type argument, made with its inflate. */
public abstract class BaseBindingFragment<VB extends ViewBinding> extends Fragment implements FragmentCallback {
    private VB binding;

    public abstract void initView(VB binding);

    public abstract void initData(VB binding);

    public VB getBinding() {
        return binding;
    }

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reads the first type argument of the direct superclass, so a subclass must extend
        // BaseBindingFragment<SomeBinding> directly; otherwise the cast to ParameterizedType
        // throws.
        Class<?> type = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            binding = (VB) type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, container, false);
        } catch (ReflectiveOperationException e) {
            // A missing inflate method, or one that throws, turns into an IllegalStateException
            // during view creation.
            throw new IllegalStateException(e);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(binding);
        initData(binding);
    }

    /** Lays the view out below the status bar. */
    public void initBase() {
        ImmersionBar.with(this).titleBar(binding.getRoot()).init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared because the fragment can outlive its view, and holding the binding would keep
        // the old view tree alive.
        binding = null;
    }

    @Override
    public void onRestRequestStart(String message) {
        if (getActivity() instanceof BaseAppCompatActivity) {
            ((BaseAppCompatActivity) getActivity()).onRestRequestStart(message);
        }
    }

    @Override
    public void onRestRequestComplete() {
        if (getActivity() instanceof BaseAppCompatActivity) {
            ((BaseAppCompatActivity) getActivity()).onRestRequestComplete();
        }
    }

    @Override
    public boolean isUIFinish() {
        // A fragment detached from any activity also counts as finished.
        return getActivity() == null || getActivity().isFinishing();
    }
}
