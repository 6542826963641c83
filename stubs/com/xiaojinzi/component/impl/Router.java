// Stand-in for the xiaojinzi Component router's Router: the entry point of routing to an
// activity (with a context or fragment), to a fragment (with its flag), and of injecting the
// extras of a started activity.
package com.xiaojinzi.component.impl;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.xiaojinzi.component.support.Inject;

public final class Router {

    private Router() {
    }

    public static Navigator with(Context context) {
        return new Navigator(context, null);
    }

    public static Navigator with(Fragment fragment) {
        return new Navigator(fragment.requireContext(), fragment);
    }

    public static FragmentNavigator with(String fragmentFlag) {
        return new FragmentNavigator(fragmentFlag);
    }

    /**
     * Runs the generated {TargetClass}_inject of target, if there is one, which fills its fields
     * from the extras of its intent. Activities call it as they are created.
     */
    @SuppressWarnings("unchecked")
    public static void inject(Object target) {
        Inject<Object> inject;
        try {
            inject = (Inject<Object>) Class.forName(target.getClass().getName() + "_inject")
                    .getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            return;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        inject.injectService(target);
        inject.injectAttrValue(target);
    }

}
