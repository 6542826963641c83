package com.bumptech.glide;

import android.content.Context;

/** The application context, published by GlideInitTask at start. */
public final class ContextUtils {
    public static Context appContext;

    private ContextUtils() {
    }
}
