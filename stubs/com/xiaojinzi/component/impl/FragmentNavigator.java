// Stand-in for the xiaojinzi Component router's fragment navigator: makes a new instance of the
// fragment registered under a flag such as "hide_video_list/Fragment".
package com.xiaojinzi.component.impl;

import androidx.fragment.app.Fragment;

import com.xiaojinzi.component.Component;

public class FragmentNavigator {

    private final String fragmentFlag;

    FragmentNavigator(String fragmentFlag) {
        this.fragmentFlag = fragmentFlag;
    }

    /**
     * A new fragment, or null when no table holds the flag.
     */
    public Fragment navigate() {
        Class<? extends Fragment> fragmentClass = Component.getFragmentClass(fragmentFlag);
        if (fragmentClass == null) {
            return null;
        }
        try {
            return fragmentClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

}
