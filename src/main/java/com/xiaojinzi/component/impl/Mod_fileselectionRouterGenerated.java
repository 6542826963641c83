/*
 * Maps two full route strings to VideoSelectionActivity and PhotoSelectionActivity by adding a
 * RouterBean for each to the inherited routerBeanMap during initMap. getHost returns the host name
 * that also appears inside those strings.
 */
package com.xiaojinzi.component.impl;

import androidx.annotation.Keep;

import com.me.mod_fileselection.photo.PhotoSelectionActivity;
import com.me.mod_fileselection.video.VideoSelectionActivity;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

@Keep
@ComponentGeneratedAnno
public final class Mod_fileselectionRouterGenerated extends ModuleRouterImpl {

    @Override
    public String getHost() {
        return "mod_fileselection";
    }

    @Override
    public void initMap() {
        super.initMap();
        String path;
        RouterBean routerBean;

        String scheme = Component.getConfig().getDefaultScheme();

        // file_video_selection
        path = scheme + "://mod_fileselection/file_video_selection/Activity";
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(VideoSelectionActivity.class);
        // No page interceptors are registered for this route.
        routerBean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put(path, routerBean);

        // file_photo_selection
        path = scheme + "://mod_fileselection/file_photo_selection/Activity";
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(PhotoSelectionActivity.class);
        routerBean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put(path, routerBean);

    }

}
