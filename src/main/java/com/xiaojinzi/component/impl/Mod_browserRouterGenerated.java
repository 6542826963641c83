/*
 * Fills the inherited routerBeanMap with three routes during initMap. Each is keyed by the
 * configured default scheme plus a fixed path, and each points at IncognitoBrowserActivity,
 * SettingsActivity or DefaultBrowserActivity. getHost returns the module's host name separately
 * from those keys.
 */
package com.xiaojinzi.component.impl;

import androidx.annotation.Keep;

import com.me.browser.DefaultBrowserActivity;
import com.me.browser.IncognitoBrowserActivity;
import com.me.browser.settings.activity.SettingsActivity;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

@Keep
@ComponentGeneratedAnno
public final class Mod_browserRouterGenerated extends ModuleRouterImpl {

    @Override
    public String getHost() {
        return "mod_browser";
    }

    @Override
    public void initMap() {
        super.initMap();
        String path;
        RouterBean routerBean;

        // Read once per initMap call, so a scheme changed afterwards is not reflected in keys
        // already stored.
        String scheme = Component.getConfig().getDefaultScheme();

        // path_browser_Incognito
        path = scheme + "://mob_browser/path_browser_Incognito/Activity";
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(IncognitoBrowserActivity.class);
        routerBean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put(path, routerBean);

        // path_browser_setting
        path = scheme + "://mob_browser/path_browser_setting/Activity";
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(SettingsActivity.class);
        routerBean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put(path, routerBean);

        // path_browser
        path = scheme + "://mob_browser/path_browser/Activity";
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(DefaultBrowserActivity.class);
        routerBean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put(path, routerBean);

    }

}
