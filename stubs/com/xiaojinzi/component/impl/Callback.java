// Stand-in for the xiaojinzi Component router's Callback: told whether a route started its
// activity (onSuccess, from OnRouterSuccess) or failed (onError).
package com.xiaojinzi.component.impl;

import com.xiaojinzi.component.support.OnRouterSuccess;

public interface Callback extends OnRouterSuccess {

    void onError(RouterErrorResult errorResult);

}
