/*
 * Inflates each fragment's view binding by reflection. onCreateView finds the ViewBinding class
 * among the subclass's type arguments, calls that class's static inflate(LayoutInflater,
 * ViewGroup, boolean) and returns the binding's root. onViewCreated then runs initView before
 * initData. Subclasses override these two hooks, which do nothing by default.
 */
package com.almevio.framework.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * A fragment whose view is the view binding named by its type argument ({@link #mBinding}).
 * Once the view exists, {@link #initView} and then {@link #initData} run.
 */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {

    public VB mBinding;

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Class<? extends ViewBinding> type = TypeArguments.find(getClass(), ViewBinding.class);
        try {
            // inflate is static, so invoke gets a null receiver; false leaves attaching the root
            // to the fragment manager.
            mBinding = (VB) type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, container, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot inflate " + type.getName(), e);
        }
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view, savedInstanceState);
        initData();
    }

    public void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
    }

    public void initData() {
    }
}
