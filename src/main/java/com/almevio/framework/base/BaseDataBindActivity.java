package com.almevio.framework.base;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * A page whose content is the view binding named by its type argument, inflated in onCreate
 * before the page's hooks run.
 */
public abstract class BaseDataBindActivity<VB extends ViewBinding> extends BaseActivity {

    public VB binding;

    @Override
    protected View onCreateContentView() {
        binding = inflateBinding();
        return binding.getRoot();
    }

    @SuppressWarnings("unchecked")
    private VB inflateBinding() {
        Class<? extends ViewBinding> type = TypeArguments.find(getClass(), ViewBinding.class);
        try {
            return (VB) type.getMethod("inflate", LayoutInflater.class).invoke(null, getLayoutInflater());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot inflate " + type.getName(), e);
        }
    }

    public VB requireBinding() {
        return binding;
    }

    public VB getViewBinding() {
        return binding;
    }

    /** The binding as the caller's binding class. */
    @SuppressWarnings("unchecked")
    public <T> T binding() {
        return (T) binding;
    }
}
