/*
 * Registers three routes, each a RouterBean keyed by a full scheme-prefixed path in the inherited
 * routerBeanMap. They target MediaActivity, HideListInFolderByVideoActivity and
 * FolderListInfoByPhotoActivity. getHost reports the host that the literal paths also contain.
 */
package com.xiaojinzi.component.impl;

import androidx.annotation.Keep;

import com.me.mod_hidevideo.ui.MediaActivity;
import com.me.mod_hidevideo.ui.photo.in_folder_photo.FolderListInfoByPhotoActivity;
import com.me.mod_hidevideo.ui.video.in_folder_video.HideListInFolderByVideoActivity;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

@Keep
@ComponentGeneratedAnno
public final class Mod_hide_fileRouterGenerated extends ModuleRouterImpl {

    @Override
    public String getHost() {
        return "mod_hide_file";
    }

    @Override
    public void initMap() {
        // The parent initMap runs first, before the three entries are added.
        super.initMap();
        String path;
        RouterBean routerBean;

        // Taken from the global Component config each time initMap runs, so all three keys share
        // whatever default scheme is configured at that moment.
        String scheme = Component.getConfig().getDefaultScheme();

        // hide_file
        path = scheme + "://mod_hide_file/hide_file/Activity";
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(MediaActivity.class);
        routerBean.setPageInterceptors(new ArrayList<>(0));
        // Each put uses a distinct path, so the three entries do not overwrite one another.
        routerBeanMap.put(path, routerBean);

        // hide_video_list_by_folder
        path = scheme + "://mod_hide_file/hide_video_list_by_folder/Activity";
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(HideListInFolderByVideoActivity.class);
        routerBean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put(path, routerBean);

        // hide_photo_list_by_folder
        path = scheme + "://mod_hide_file/hide_photo_list_by_folder/Activity";
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(FolderListInfoByPhotoActivity.class);
        routerBean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put(path, routerBean);

    }

}
