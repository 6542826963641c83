/*
 * Copies the launching Intent's extras into OpenAdActivity.adType. It reads the string under key
 * jump/openAd/Ac and passes the field's current value as the fallback argument. injectService has
 * an empty body.
 */
package com.me.lib_google_ad.open_ad;

import android.os.Bundle;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.Inject;
import com.xiaojinzi.component.support.ParameterSupport;

@Keep
@ComponentGeneratedAnno
public final class OpenAdActivity_inject implements Inject<OpenAdActivity> {

    @Override
    public void injectService(OpenAdActivity target) {

    }

    @Override
    public void injectAttrValue(OpenAdActivity target) {
        // getExtras returns null when the Intent carries no extras, and the two-argument overload
        // returns early in that case.
        this.injectAttrValue(target, target.getIntent().getExtras());
    }

    @Override
    public void injectAttrValue(OpenAdActivity target, final Bundle bundle) {
        if (bundle == null) {
            return;
        }

        target.adType = ParameterSupport.getString(bundle, "jump/openAd/Ac", target.adType);
    }

}
