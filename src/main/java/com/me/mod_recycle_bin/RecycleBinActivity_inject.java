/*
 * Fills RecycleBinActivity.recycleBinType from a Bundle. The one-argument form reads the
 * activity's intent extras. The two-argument form reads an int under the key shown and passes the
 * field's current value as the default, so an absent key leaves recycleBinType unchanged. A null
 * bundle injects nothing, and injectService has no work for this activity.
 */
package com.me.mod_recycle_bin;

import android.os.Bundle;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.Inject;
import com.xiaojinzi.component.support.ParameterSupport;

@Keep
@ComponentGeneratedAnno
public final class RecycleBinActivity_inject implements Inject<RecycleBinActivity> {

    @Override
    public void injectService(RecycleBinActivity target) {

    }

    @Override
    public void injectAttrValue(RecycleBinActivity target) {
        Bundle bundle = target.getIntent().getExtras();
        injectAttrValue(target, bundle);
    }

    @Override
    public void injectAttrValue(RecycleBinActivity target, Bundle bundle) {
        if (bundle == null) {
          return;
        }
        target.recycleBinType = ParameterSupport.getInt(bundle, "put/recycle_bin_type/Fa",java.lang.Integer.valueOf(target.recycleBinType));
    }

}
