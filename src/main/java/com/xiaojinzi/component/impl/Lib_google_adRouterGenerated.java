/*
 * Registers two route entries for this module by filling the inherited routerBeanMap in initMap,
 * each mapping a full route string to the activity it opens, while getHost returns the module's
 * host name.
 */
package com.xiaojinzi.component.impl;

import androidx.annotation.Keep;

import com.me.lib_google_ad.interstitial_ad.LoadIntersActivity;
import com.me.lib_google_ad.open_ad.OpenAdActivity;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

@Keep
@ComponentGeneratedAnno
public final class Lib_google_adRouterGenerated extends ModuleRouterImpl {

    @Override
    public String getHost() {
        return "lib_google_ad";
    }

    @Override
    public void initMap() {
        super.initMap();
        String path;
        RouterBean routerBean;

        String scheme = Component.getConfig().getDefaultScheme();

        // path_google_ad
        path = scheme + "://lib_google_ad/path_google_ad/Activity";
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(OpenAdActivity.class);
        // An empty list means no page interceptors are attached to this route.
        routerBean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put(path, routerBean);

        // path_google_ad_InterstitialAd
        path = scheme + "://lib_google_ad/path_google_ad_InterstitialAd/Activity";
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(LoadIntersActivity.class);
        routerBean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put(path, routerBean);

    }

}
