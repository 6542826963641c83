package com.bumptech.glide;

import android.app.Application;

/** The application, published by GlideInitTask at start. */
public final class AppHolder {
    public static Application application;

    private AppHolder() {
    }
}
