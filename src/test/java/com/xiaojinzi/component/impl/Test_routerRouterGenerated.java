package com.xiaojinzi.component.impl;

import android.app.Activity;

import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

/**
 * A route table of host "test_router", in the form of the generated ones, for RouterForwardTest.
 */
public final class Test_routerRouterGenerated extends ModuleRouterImpl {

    public static class TargetActivity extends Activity {
    }

    @Override
    public String getHost() {
        return "test_router";
    }

    @Override
    public void initMap() {
        super.initMap();
        String path;
        RouterBean routerBean;

        String scheme = Component.getConfig().getDefaultScheme();

        // target
        path = scheme + "://test_router/target/Activity";
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(TargetActivity.class);
        routerBean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put(path, routerBean);

    }

}
