/*
 * Completes a TaskCompletionSource with the List delivered through zzb, or fails it with an
 * ApiException built from the Status delivered through zzc.
 */
package app.task2;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.fido.zzf;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;

public final class ListResultCallback extends zzf {
    public final TaskCompletionSource completionSource;

    public ListResultCallback(TaskCompletionSource taskCompletionSource) {
        this.completionSource = taskCompletionSource;
    }

    @Override
    public final void zzb(List list) {
        completionSource.setResult(list);
    }

    @Override
    public final void zzc(Status status) {
        // trySetException returns false instead of throwing when the task already has an outcome.
        completionSource.trySetException(new ApiException(status));
    }
}
