package com.almevio.framework.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Base of the app's dialogs. A subclass sets the content view, size, gravity, background and
 * {@link DialogPosition} (usually in its constructor); {@link #create()} builds the window from
 * them once and {@link #show()} shows it. Dismissing plays the exit animation of the position
 * first.
 */
public class BaseDialog {

    private final FragmentActivity activity;
    private Dialog dialog;
    private View contentView;
    private DialogPosition position = DialogPosition.CENTER;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int gravity = Gravity.CENTER;
    private Drawable background = new ColorDrawable(Color.TRANSPARENT);
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;
    private long enterDuration = 200L;
    private long exitDuration = 200L;
    private boolean dismissing;
    private DialogInterface.OnDismissListener onDismissListener;
    private Function0<Unit> onDismissCallback;

    public BaseDialog(FragmentActivity activity) {
        this.activity = activity;
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    public FragmentActivity getContext() {
        return activity;
    }

    public View getContentView() {
        return contentView;
    }

    public void setContentView(View view) {
        contentView = view;
    }

    public void setView(View view) {
        setContentView(view);
    }

    public void setDialogView(View view) {
        setContentView(view);
    }

    public void setRootView(View view) {
        setContentView(view);
    }

    public DialogPosition getPosition() {
        return position;
    }

    public void setPosition(DialogPosition position) {
        this.position = position;
    }

    public int getWidth() {
        return width;
    }

    /** A size in px, or MATCH_PARENT (-1) / WRAP_CONTENT (-2). */
    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getGravity() {
        return gravity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setWindowGravity(int gravity) {
        setGravity(gravity);
    }

    public void setBackgroundColor(@ColorRes int colorRes) {
        background = new ColorDrawable(ContextCompat.getColor(activity, colorRes));
    }

    public void setBackgroundColorRes(@ColorRes int colorRes) {
        setBackgroundColor(colorRes);
    }

    /** A drawable or a color resource. */
    public void setBackgroundRes(@DrawableRes int res) {
        background = ContextCompat.getDrawable(activity, res);
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }

    public boolean getCanceledOnTouchOutside() {
        return canceledOnTouchOutside;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        }
    }

    public long getEnterDuration() {
        return enterDuration;
    }

    public void setEnterDuration(long enterDuration) {
        this.enterDuration = enterDuration;
    }

    public long getExitDuration() {
        return exitDuration;
    }

    public void setExitDuration(long exitDuration) {
        this.exitDuration = exitDuration;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        onDismissListener = listener;
    }

    /** Runs after the window is gone, after the OnDismissListener. */
    public void setOnDismissCallback(Function0<Unit> callback) {
        onDismissCallback = callback;
    }

    /** The window of this dialog, built on the first call from the settings made so far. */
    public Dialog create() {
        if (dialog != null) {
            return dialog;
        }
        Dialog built = new Dialog(activity);
        built.requestWindowFeature(Window.FEATURE_NO_TITLE);
        built.setContentView(contentView);
        built.setCancelable(cancelable);
        built.setCanceledOnTouchOutside(canceledOnTouchOutside);
        built.setOnShowListener(d -> animateIn());
        built.setOnDismissListener(d -> {
            dismissing = false;
            if (onDismissListener != null) {
                onDismissListener.onDismiss(d);
            }
            if (onDismissCallback != null) {
                onDismissCallback.invoke();
            }
        });
        Window window = built.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(background);
            window.setGravity(gravity);
            window.setLayout(width, height);
        }
        dialog = built;
        return built;
    }

    public Dialog build() {
        return create();
    }

    public Dialog createDialog() {
        return create();
    }

    public Dialog buildDialog() {
        return create();
    }

    public void show() {
        create().show();
    }

    /** Plays the exit animation, then closes the window; does nothing if it is not showing. */
    public void dismiss() {
        if (dialog == null || !dialog.isShowing() || dismissing) {
            return;
        }
        dismissing = true;
        if (position == DialogPosition.NONE || contentView == null) {
            dialog.dismiss();
            return;
        }
        if (position == DialogPosition.BOTTOM) {
            contentView.animate().translationY(contentView.getHeight());
        } else {
            contentView.animate().alpha(0f);
        }
        contentView.animate().setDuration(exitDuration).withEndAction(() -> dialog.dismiss()).start();
    }

    public void dismissDialog() {
        dismiss();
    }

    /** Closes the dialog after the user confirmed it. */
    public void confirm() {
        dismiss();
    }

    private void animateIn() {
        if (position == DialogPosition.NONE || contentView == null) {
            return;
        }
        if (position == DialogPosition.BOTTOM) {
            // The height is known once the window is laid out, so the slide starts from there.
            contentView.post(() -> {
                contentView.setTranslationY(contentView.getHeight());
                contentView.animate().translationY(0f).setDuration(enterDuration).start();
            });
        } else {
            contentView.setAlpha(0f);
            contentView.animate().alpha(1f).setDuration(enterDuration).start();
        }
    }

    /**
     * Base of dialogs written builder-style (assigning width, height, gravity, position and the
     * animation durations as properties); it is a BaseDialog itself.
     */
    public static class Builder<T extends Builder<T>> extends BaseDialog {
        public Builder(FragmentActivity activity) {
            super(activity);
        }
    }
}
