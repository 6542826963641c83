package dialogs;

import android.content.DialogInterface;

/** A dialog-close listener that needs nothing from the dialog. */
public interface DismissListener extends DialogInterface.OnDismissListener {
    void onDismiss();

    @Override
    default void onDismiss(DialogInterface dialog) {
        onDismiss();
    }
}
