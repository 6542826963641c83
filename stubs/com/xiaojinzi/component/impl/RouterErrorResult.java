// Stand-in for the xiaojinzi Component router's RouterErrorResult: a route that failed, with
// why.
package com.xiaojinzi.component.impl;

public class RouterErrorResult {

    private final Throwable error;

    public RouterErrorResult(Throwable error) {
        this.error = error;
    }

    public Throwable getError() {
        return error;
    }

}
