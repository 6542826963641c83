// Stand-in for the xiaojinzi Component router's activity navigator: builds
// "scheme://host/path", finds its route in the loaded tables and starts the target activity
// with the extras put here, then reports to the callback.
package com.xiaojinzi.component.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.bean.RouterBean;
import com.xiaojinzi.component.support.CallbackAdapter;
import com.xiaojinzi.component.support.OnRouterSuccess;

public class Navigator {

    private final Context context;
    private final Fragment fragment;
    private final Bundle bundle = new Bundle();
    private String host;
    private String path;

    Navigator(Context context, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    public Navigator host(String host) {
        this.host = host;
        return this;
    }

    public Navigator path(String path) {
        this.path = path;
        return this;
    }

    public Navigator putString(String key, String value) {
        bundle.putString(key, value);
        return this;
    }

    public Navigator putInt(String key, int value) {
        bundle.putInt(key, value);
        return this;
    }

    public Navigator putLong(String key, long value) {
        bundle.putLong(key, value);
        return this;
    }

    public Navigator putBoolean(String key, boolean value) {
        bundle.putBoolean(key, value);
        return this;
    }

    public void forward() {
        forward(new CallbackAdapter());
    }

    public void forward(final OnRouterSuccess onSuccess) {
        forward(new CallbackAdapter() {
            @Override
            public void onSuccess(RouterResult result) {
                onSuccess.onSuccess(result);
            }
        });
    }

    /**
     * Unlike the Component library, which passes each route through its interceptor chain before
     * starting the activity, this stub runs no interceptors and ignores the page interceptors
     * stored on the RouterBean.
     */
    public void forward(Callback callback) {
        String url = Component.getConfig().getDefaultScheme() + "://" + host + "/" + path;
        RouterBean routerBean = Component.getRouterBean(url);
        if (routerBean == null) {
            callback.onError(new RouterErrorResult(new IllegalStateException("no route for " + url)));
            return;
        }
        Intent intent = new Intent(context, routerBean.getTargetClass());
        intent.putExtras(bundle);
        // Outside an activity the new activity needs a task of its own.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            if (fragment != null) {
                fragment.startActivity(intent);
            } else {
                context.startActivity(intent);
            }
        } catch (RuntimeException e) {
            callback.onError(new RouterErrorResult(e));
            return;
        }
        callback.onSuccess(new RouterResult(intent));
    }

}
