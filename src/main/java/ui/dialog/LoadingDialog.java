/*
 * Dialog showing a message and a spinning image: the rotation starts on show and stops on dismiss.
 * binding and rotateAnimation are assigned from outside and must be set before setTitle, show or
 * dismiss, since all three use them.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.animation.RotateAnimation;

import com.almevio.framework.databinding.DialogLoadingBinding;

public final class LoadingDialog extends Dialog {

    public DialogLoadingBinding binding;

    public RotateAnimation rotateAnimation;

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Null or empty titles are ignored, which leaves the current message text in place.
        if (title != null && title.length() != 0) {
            binding.tvMsg.setText(title);
        }
    }

    @Override
    public void show() {
        super.show();
        // The animation starts only after super.show() has displayed the window.
        binding.ivImage.startAnimation(rotateAnimation);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        binding.ivImage.clearAnimation();
    }
}
