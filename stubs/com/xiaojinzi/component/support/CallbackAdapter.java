// Stand-in for the xiaojinzi Component router's CallbackAdapter: a Callback that does nothing on
// success and logs the error, for subclasses to override what they need.
package com.xiaojinzi.component.support;

import android.util.Log;

import com.xiaojinzi.component.impl.Callback;
import com.xiaojinzi.component.impl.RouterErrorResult;
import com.xiaojinzi.component.impl.RouterResult;

public class CallbackAdapter implements Callback {

    @Override
    public void onSuccess(RouterResult result) {
    }

    @Override
    public void onError(RouterErrorResult errorResult) {
        Log.e("Router", "route failed", errorResult.getError());
    }

}
