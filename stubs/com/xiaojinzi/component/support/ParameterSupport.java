// Stand-in for the xiaojinzi Component router's ParameterSupport: reads an extra from a Bundle,
// or gives the default when the key is absent.
package com.xiaojinzi.component.support;

import android.os.Bundle;

public final class ParameterSupport {

    private ParameterSupport() {
    }

    public static Integer getInt(Bundle bundle, String key, Integer defaultValue) {
        return bundle.containsKey(key) ? Integer.valueOf(bundle.getInt(key)) : defaultValue;
    }

    public static Long getLong(Bundle bundle, String key, Long defaultValue) {
        return bundle.containsKey(key) ? Long.valueOf(bundle.getLong(key)) : defaultValue;
    }

    public static Boolean getBoolean(Bundle bundle, String key, Boolean defaultValue) {
        return bundle.containsKey(key) ? Boolean.valueOf(bundle.getBoolean(key)) : defaultValue;
    }

    public static String getString(Bundle bundle, String key, String defaultValue) {
        return bundle.containsKey(key) ? bundle.getString(key) : defaultValue;
    }

}
