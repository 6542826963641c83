package com.almevio.framework.base;

import androidx.fragment.app.FragmentActivity;

/**
 * Base of the prompts shown after a process or before leaving (process done, quit, rating); it
 * handles its window like {@link BaseDialog}.
 */
public class BaseProcessDialog extends BaseDialog {
    public BaseProcessDialog(FragmentActivity activity) {
        super(activity);
    }
}
