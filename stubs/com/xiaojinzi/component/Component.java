// Stand-in for the xiaojinzi Component router (com.xiaojinzi.component.Component): holds the
// config and loads the generated route tables of the modules named at init.
package com.xiaojinzi.component;

import androidx.fragment.app.Fragment;

import com.xiaojinzi.component.bean.RouterBean;
import com.xiaojinzi.component.impl.ModuleFragmentImpl;
import com.xiaojinzi.component.impl.ModuleRouterImpl;

import java.util.HashMap;
import java.util.Map;

public final class Component {

    private static Config config;
    private static final Map<String, RouterBean> routerBeanMap = new HashMap<>();
    private static final Map<String, Class<? extends Fragment>> fragmentClassMap = new HashMap<>();

    private Component() {
    }

    /**
     * Sets the scheme every route key starts with, then loads the tables of each module host:
     * com.xiaojinzi.component.impl.{Host}RouterGenerated and {Host}FragmentGenerated, where Host
     * is the host name with its first letter upper-cased. A module without such a class has no
     * routes of that kind.
     */
    public static void init(String defaultScheme, String... moduleHosts) {
        config = new Config(defaultScheme);
        for (String host : moduleHosts) {
            String name = "com.xiaojinzi.component.impl." + Character.toUpperCase(host.charAt(0)) + host.substring(1);
            ModuleRouterImpl router = (ModuleRouterImpl) newTable(name + "RouterGenerated");
            if (router != null) {
                router.initMap();
                routerBeanMap.putAll(router.getRouterBeanMap());
            }
            ModuleFragmentImpl fragments = (ModuleFragmentImpl) newTable(name + "FragmentGenerated");
            if (fragments != null) {
                fragments.initMap();
                fragmentClassMap.putAll(fragments.getFragmentClassMap());
            }
        }
    }

    public static Config getConfig() {
        return config;
    }

    /**
     * The route registered under the full key "scheme://host/path", or null.
     */
    public static RouterBean getRouterBean(String url) {
        return routerBeanMap.get(url);
    }

    /**
     * The fragment class registered under a fragment flag such as "hide_video_list/Fragment", or
     * null.
     */
    public static Class<? extends Fragment> getFragmentClass(String fragmentFlag) {
        return fragmentClassMap.get(fragmentFlag);
    }

    private static Object newTable(String className) {
        try {
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            return null;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

}
