/*
 * A value callback that forwards to a BaseHideFragment, with the action number choosing the call:
 * 0 ends selection, 1 long-clicks, 2 selects all, and anything else sorts.
 */
package com.me.mod_hidevideo.ui.base.file_list;

import callback.ValueCallback;

public final class FileListAction extends ValueCallback {
    public final int action;
    public final BaseHideFragment fragment;

    public FileListAction(BaseHideFragment fragment, int i) {
        action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onValue(Object obj) {
        switch (action) {
            case 0:
                this.fragment.finishSelection();
                return;
            case 1:
                // A value that is not a String, including null, reaches longClick as null.
                String str = obj instanceof String ? (String) obj : null;
                this.fragment.longClick(str);
                return;
            case 2:
                this.fragment.selectionAll();
                return;
            default:
                this.fragment.sort();
                return;
        }
    }
}
