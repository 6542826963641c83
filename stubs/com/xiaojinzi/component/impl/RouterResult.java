// Stand-in for the xiaojinzi Component router's RouterResult: a route that started its
// activity, with the intent it started.
package com.xiaojinzi.component.impl;

import android.content.Intent;

public class RouterResult {

    private final Intent intent;

    public RouterResult(Intent intent) {
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent;
    }

}
