/*
 * Receives either a boolean or a failure Status through overrides of zzd, and completes a
 * TaskCompletionSource with that boolean or with an ApiException wrapping the Status.
 */
package app.task2;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.fido.zzd;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class BooleanResultCallback extends zzd {
    /**
     * Chooses the switch branch in each callback; any value other than 0 falls to the default
     * branch.
     */
    public final int variant;
    public final TaskCompletionSource completionSource;

    public BooleanResultCallback(int variant, TaskCompletionSource completionSource) {
        this.variant = variant;
        this.completionSource = completionSource;
    }
    @Override
    public final void zzb(boolean z) {
        switch (variant) {
            case 0:
                // setResult throws if the task already has an outcome, whereas the failure path
                // uses trySetException, which does not throw.
                completionSource.setResult(z);
                return;
            default:
                completionSource.setResult(z);
                return;
        }
    }
    @Override
    public final void zzc(Status status) {
        switch (variant) {
            case 0:
                // Wrapping the Status gives waiting callers a standard ApiException that carries
                // its status code.
                ApiException exception = new ApiException(status);
                completionSource.trySetException(exception);
                return;
            default:
                ApiException exception2 = new ApiException(status);
                completionSource.trySetException(exception2);
                return;
        }
    }
}
