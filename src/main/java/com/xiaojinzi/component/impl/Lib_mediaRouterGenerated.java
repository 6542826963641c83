/*
 * Registers two routes, to PlayVideoActivity and ShowPhotoActivity, by putting one RouterBean per
 * full route string into the inherited routerBeanMap during initMap, while getHost returns the
 * module's host name.
 */
package com.xiaojinzi.component.impl;

import androidx.annotation.Keep;

import com.me.lib_media.PlayVideoActivity;
import com.me.lib_media.ShowPhotoActivity;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

@Keep
@ComponentGeneratedAnno
public final class Lib_mediaRouterGenerated extends ModuleRouterImpl {

    @Override
    public String getHost() {
        return "lib_media";
    }

    @Override
    public void initMap() {
        // Called before any entry is added, so whatever the parent sets up in initMap is in place
        // first.
        super.initMap();
        String path;
        RouterBean routerBean;

        String scheme = Component.getConfig().getDefaultScheme();

        // play_video
        path = scheme + "://lib_media/play_video/Activity";
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(PlayVideoActivity.class);
        routerBean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put(path, routerBean);

        // show_photo
        path = scheme + "://lib_media/show_photo/Activity";
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(ShowPhotoActivity.class);
        routerBean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put(path, routerBean);

    }

}
