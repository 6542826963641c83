/*
 * Fills three PlayVideoActivity fields from a Bundle, by default the launching Intent's extras.
 * shouldHide comes from boolean key enhanced, filePath from string key mediaPath and savedPosition
 * from long key id. injectService has an empty body.
 */
package com.me.lib_media;

import android.os.Bundle;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.Inject;
import com.xiaojinzi.component.support.ParameterSupport;

@Keep
@ComponentGeneratedAnno
public final class PlayVideoActivity_inject implements Inject<PlayVideoActivity> {

    @Override
    public void injectService(PlayVideoActivity target) {

    }

    @Override
    public void injectAttrValue(PlayVideoActivity target) {
        this.injectAttrValue(target, target.getIntent().getExtras());
    }

    @Override
    public void injectAttrValue(PlayVideoActivity target, final Bundle bundle) {
        // A null bundle, as from an Intent with no extras, leaves all three fields untouched.
        // Otherwise each read passes the field's current value as its fallback.
        if (bundle == null) {
            return;
        }

        target.shouldHide = ParameterSupport.getBoolean(bundle, "enhanced", target.shouldHide);
        target.filePath = ParameterSupport.getString(bundle, "mediaPath", target.filePath);
        target.savedPosition = ParameterSupport.getLong(bundle, "id", target.savedPosition);
    }

}
