/*
 * Holds one OkHttp CacheControl in a final field and tags it with the Marker interface.
 */
package app.module;

import app.resolve.Marker;

import okhttp3.CacheControl;

public final class CacheControlConfig implements Marker {

    // 缓存方式
    public final CacheControl cacheControl;


    public CacheControlConfig(CacheControl cacheControl) {
        this.cacheControl = cacheControl;
    }

}
