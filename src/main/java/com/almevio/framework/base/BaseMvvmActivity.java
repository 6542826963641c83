package com.almevio.framework.base;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

/**
 * A {@link BaseDataBindActivity} with the view model named by its second type argument, taken
 * from the page's ViewModelProvider on first use.
 */
public abstract class BaseMvvmActivity<VB extends ViewBinding, VM extends ViewModel> extends BaseDataBindActivity<VB> {

    private VM viewModel;

    @SuppressWarnings("unchecked")
    public VM getViewModel() {
        if (viewModel == null) {
            Class<? extends ViewModel> type = TypeArguments.find(getClass(), ViewModel.class);
            viewModel = (VM) new ViewModelProvider(this).get(type);
        }
        return viewModel;
    }
}
