// Stand-in for the xiaojinzi Component router's fragment tables: base of the generated
// {Host}FragmentGenerated tables, which map each @FragmentAnno flag to its fragment class.
package com.xiaojinzi.component.impl;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

public abstract class ModuleFragmentImpl {

    protected final Map<String, Class<? extends Fragment>> fragmentClassMap = new HashMap<>();

    public abstract String getHost();

    /**
     * Prepares an empty map; the tables add their fragments after calling it.
     */
    public void initMap() {
        fragmentClassMap.clear();
    }

    public Map<String, Class<? extends Fragment>> getFragmentClassMap() {
        return fragmentClassMap;
    }

}
