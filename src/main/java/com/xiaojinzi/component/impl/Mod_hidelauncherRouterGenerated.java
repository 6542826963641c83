/*
 * Registers one activity route for host mod_hidelauncher. It maps the key built from the default
 * scheme, the host and the hide_launcher path to HideLauncherActivity, with no page interceptors.
 */
package com.xiaojinzi.component.impl;

import androidx.annotation.Keep;

import com.me.mod_hidelauncher.HideLauncherActivity;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

/**
 * Keep stops shrinking from removing or renaming this class, which is found by name.
 */
@Keep
@ComponentGeneratedAnno
public final class Mod_hidelauncherRouterGenerated extends ModuleRouterImpl {

    @Override
    public String getHost() {
        return "mod_hidelauncher";
    }

    @Override
    public void initMap() {
        super.initMap();
        String path;
        RouterBean routerBean;

        // Taken from the component config each time initMap runs, so the key reads
        // <scheme>://mod_hidelauncher/hide_launcher/Activity.
        String scheme = Component.getConfig().getDefaultScheme();

        // hide_launcher
        path = scheme + "://mod_hidelauncher/hide_launcher/Activity";
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(HideLauncherActivity.class);
        routerBean.setPageInterceptors(new ArrayList<>(0));
        // A second put under the same key would replace this bean.
        routerBeanMap.put(path, routerBean);

    }

}
