/*
 * Adds two routes, to EditNotepadActivity and NotepadActivity, by storing a RouterBean per full
 * route string in the inherited routerBeanMap when initMap runs. getHost returns the module host
 * name.
 */
package com.xiaojinzi.component.impl;

import androidx.annotation.Keep;

import com.me.mod_notepad.edit.EditNotepadActivity;
import com.me.mod_notepad.preview.NotepadActivity;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

@Keep
@ComponentGeneratedAnno
public final class Mod_notepadRouterGenerated extends ModuleRouterImpl {

    @Override
    public String getHost() {
        return "mod_notepad";
    }

    @Override
    public void initMap() {
        super.initMap();
        String path;
        RouterBean routerBean;

        String scheme = Component.getConfig().getDefaultScheme();

        // path_notepad_edit
        path = scheme + "://mod_notepad/path_notepad_edit/Activity";
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(EditNotepadActivity.class);
        // An empty interceptor list means no page interceptors apply to this route.
        routerBean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put(path, routerBean);

        // path_notepad_preview
        path = scheme + "://mod_notepad/path_notepad_preview/Activity";
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(NotepadActivity.class);
        routerBean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put(path, routerBean);

    }

}
