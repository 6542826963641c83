/*
 * Maps the two recycle bin fragment keys of host mod_recycle_bin to their classes, photo and
 * video, after the parent's setup.
 */
package com.xiaojinzi.component.impl;

import androidx.annotation.Keep;

import com.me.mod_recycle_bin.photo.RecyclePhotoFragment;
import com.me.mod_recycle_bin.video.RecycleVideoFragment;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;

/**
 * Keep stops shrinking from removing or renaming this class, which is found by name.
 */
@Keep
@ComponentGeneratedAnno
public final class Mod_recycle_binFragmentGenerated extends ModuleFragmentImpl {

    @Override
    public String getHost() {
        return "mod_recycle_bin";
    }

    @Override
    public void initMap() {
        super.initMap();

        // Keys carry no scheme, unlike the activity routes, and must be matched exactly.
        fragmentClassMap.put("path_recycle_bin_photo/Fragment", RecyclePhotoFragment.class);
        fragmentClassMap.put("path_recycle_bin_video/Fragment", RecycleVideoFragment.class);

    }

}
