// Stand-in for the xiaojinzi Component router's ModuleRouterImpl: base of the generated
// {Host}RouterGenerated tables, which fill routerBeanMap with "scheme://host/path" keys.
package com.xiaojinzi.component.impl;

import com.xiaojinzi.component.bean.RouterBean;

import java.util.HashMap;
import java.util.Map;

public abstract class ModuleRouterImpl {

    protected final Map<String, RouterBean> routerBeanMap = new HashMap<>();

    public abstract String getHost();

    /**
     * Prepares an empty map; the tables add their routes after calling it.
     */
    public void initMap() {
        routerBeanMap.clear();
    }

    public Map<String, RouterBean> getRouterBeanMap() {
        return routerBeanMap;
    }

}
