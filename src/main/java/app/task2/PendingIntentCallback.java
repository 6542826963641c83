/*
 * Receives a Status and a PendingIntent through a zzq override and passes them to
 * TaskUtil.setResultOrApiException, which completes the TaskCompletionSource with the result when
 * the Status is successful and with an ApiException otherwise.
 */
package app.task2;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.fido.zzi;
import com.google.android.gms.internal.fido.zzq;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class PendingIntentCallback extends zzq {
    /**
     * Variants 0 and 1 pass the PendingIntent on as the result; any other value wraps it in a new
     * zzi first.
     */
    public final int variant;
    public final TaskCompletionSource completionSource;

    public PendingIntentCallback(int variant, TaskCompletionSource completionSource) {
        this.variant = variant;
        this.completionSource = completionSource;
    }
    @Override
    public final void zzb(Status status, PendingIntent pendingIntent) {
        switch (variant) {
            case 0:
                TaskUtil.setResultOrApiException(status, pendingIntent, completionSource);
                return;
            case 1:
                TaskUtil.setResultOrApiException(status, pendingIntent, completionSource);
                return;
            case 2:
                TaskUtil.setResultOrApiException(status, new zzi(pendingIntent), completionSource);
                return;
            default:
                TaskUtil.setResultOrApiException(status, new zzi(pendingIntent), completionSource);
                return;
        }
    }
}
