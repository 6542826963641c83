/*
 * A dismiss callback whose kind picks the object it acts on and what it does. Kind 0 flags the
 * fragment's view model as dismissed; the default case marks a QuitDialog dismissed and frees its
 * native ad.
 */
package com.me.mod_hidevideo.ui.base.file_list;

import dialogs.DismissListener;
import nativead.NativeAdLoader;
import app.process.FileProcessingDialog;
import app.quitdialog.QuitDialog;

public final class DismissAction implements DismissListener {
    public final int kind;
    public final Object target;

    public DismissAction(Object o, int i) {
        this.kind = i;
        this.target = o;
    }

    @Override
    public final void onDismiss() {
        switch (this.kind) {
            case 0:
                ((BaseHideFragment) this.target).getViewModel().getDismissFlag().setValue(Boolean.TRUE);
                return;
            case 1:
                String tag = ((FileProcessingDialog) this.target).getTAG();
                return;
            default:
                ((QuitDialog) this.target).dismissed = true;
                // The ad may be absent, so it is destroyed only when the dialog holds one.
                NativeAdLoader nativeAd = ((QuitDialog) this.target).getNativeAd();
                if (nativeAd != null) {
                    nativeAd.destroyAd();
                }
        }
    }
}
