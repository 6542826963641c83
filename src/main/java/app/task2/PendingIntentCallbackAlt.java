/*
 * Receives a Status and a PendingIntent through a zzl override and hands them to
 * TaskUtil.setResultOrApiException, so the TaskCompletionSource gets the result on a successful
 * Status and an ApiException on any other.
 */
package app.task2;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.fido.zzi;
import com.google.android.gms.internal.fido.zzl;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class PendingIntentCallbackAlt extends zzl {
    /**
     * With 0 or 1 the PendingIntent itself becomes the result; every other value, negatives
     * included, wraps it in a new zzi.
     */
    public final int variant;
    public final TaskCompletionSource completionSource;

    public PendingIntentCallbackAlt(int variant, TaskCompletionSource completionSource) {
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
