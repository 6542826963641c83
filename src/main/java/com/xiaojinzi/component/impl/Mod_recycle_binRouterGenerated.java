/*
 * Registers the recycle bin activity route. The default scheme, host mod_recycle_bin and path
 * path_recycle_bin/Activity form the key, and RecycleBinActivity is its target.
 */
package com.xiaojinzi.component.impl;

import androidx.annotation.Keep;

import com.me.mod_recycle_bin.RecycleBinActivity;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

/**
 * Keep stops shrinking from removing or renaming this class, which is found by name.
 */
@Keep
@ComponentGeneratedAnno
public final class Mod_recycle_binRouterGenerated extends ModuleRouterImpl {

    @Override
    public String getHost() {
        return "mod_recycle_bin";
    }

    @Override
    public void initMap() {
        super.initMap();
        String path;
        RouterBean routerBean;

        // The same host string serves this activity route and the module's fragment map; the two
        // are kept in separate maps.
        String scheme = Component.getConfig().getDefaultScheme();

        // path_recycle_bin
        path = scheme + "://mod_recycle_bin/path_recycle_bin/Activity";
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(RecycleBinActivity.class);
        routerBean.setPageInterceptors(new ArrayList<>(0));
        // Stored under the full key, scheme included.
        routerBeanMap.put(path, routerBean);

    }

}
