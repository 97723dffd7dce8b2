/*
 * Builds the activity's content from the ViewBinding class given as the subclass's type argument.
 * onCreate reads that class from the generic superclass and calls its static
 * inflate(LayoutInflater) by reflection. It then sets the binding's root as the content and hands
 * the binding to initView.
 */
package com.teltavik.ficread.free.book.us.gp.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;

/** An activity whose content is the binding named by its type argument, made with its inflate. */
public abstract class BaseBindingActivity<VB extends ViewBinding> extends BaseActivity {
    public VB mBinding;

    public abstract void initView(VB binding);

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This only works when the runtime class directly extends
        // BaseBindingActivity<SomeBinding>; otherwise getGenericSuperclass is not a
        // ParameterizedType and the cast throws.
        Class<?> type = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            mBinding = (VB) type.getMethod("inflate", LayoutInflater.class).invoke(null, getLayoutInflater());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Content is set before initView, so subclasses receive views already attached to the
        // window.
        setContentView(mBinding.getRoot());
        initView(mBinding);
    }
}
