/*
 * Registers one activity route for host mod_disguise: initMap builds the key from the configured
 * default scheme, the host and the path, and maps it to DisguiseActivity.
 */
package com.xiaojinzi.component.impl;

import androidx.annotation.Keep;

import com.me.mod_disguise.DisguiseActivity;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

/**
 * Keep stops shrinking from removing or renaming this class, which is found by name.
 */
@Keep
@ComponentGeneratedAnno
public final class Mod_disguiseRouterGenerated extends ModuleRouterImpl {

    @Override
    public String getHost() {
        return "mod_disguise";
    }

    @Override
    public void initMap() {
        super.initMap();
        String path;
        RouterBean routerBean;

        // Read when the map is built, so the key follows whatever scheme the component config
        // holds at that time.
        String scheme = Component.getConfig().getDefaultScheme();

        // path_icon_disguise
        path = scheme + "://mod_disguise/path_icon_disguise/Activity";
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(DisguiseActivity.class);
        // No page interceptors are attached to this route.
        routerBean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put(path, routerBean);

    }

}
