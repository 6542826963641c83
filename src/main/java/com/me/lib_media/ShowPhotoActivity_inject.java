/*
 * Fills three ShowPhotoActivity fields from a Bundle, by default the launching Intent's extras.
 * savedPosition comes from long key id, shouldHide from boolean key enhanced and imagePath from
 * string key mediaPath, the same three keys PlayVideoActivity_inject reads.
 */
package com.me.lib_media;

import android.os.Bundle;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.Inject;
import com.xiaojinzi.component.support.ParameterSupport;

@Keep
@ComponentGeneratedAnno
public final class ShowPhotoActivity_inject implements Inject<ShowPhotoActivity> {

    @Override
    public void injectService(ShowPhotoActivity target) {

    }

    @Override
    public void injectAttrValue(ShowPhotoActivity target) {
        this.injectAttrValue(target, target.getIntent().getExtras());
    }

    @Override
    public void injectAttrValue(ShowPhotoActivity target, final Bundle bundle) {
        // With no bundle nothing is read. Otherwise each getter receives the field's current value
        // as its fallback argument.
        if (bundle == null) {
            return;
        }

        target.savedPosition = ParameterSupport.getLong(bundle, "id", target.savedPosition);
        target.shouldHide = ParameterSupport.getBoolean(bundle, "enhanced", target.shouldHide);
        target.imagePath = ParameterSupport.getString(bundle, "mediaPath", target.imagePath);
    }

}
