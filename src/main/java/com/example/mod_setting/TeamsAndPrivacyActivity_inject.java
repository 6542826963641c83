/*
 * Fills TeamsAndPrivacyActivity's pageType from its launch extras. The one-argument
 * injectAttrValue fetches the intent's extras and hands them to the two-argument form, which
 * returns early on a null bundle.
 */
package com.example.mod_setting;

import android.os.Bundle;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.Inject;
import com.xiaojinzi.component.support.ParameterSupport;

@Keep
@ComponentGeneratedAnno
public final class TeamsAndPrivacyActivity_inject implements Inject<TeamsAndPrivacyActivity> {
  @Override
  public void injectService(TeamsAndPrivacyActivity t) {
  }

  @Override
  public void injectAttrValue(TeamsAndPrivacyActivity t) {
    final Bundle bundle = t.getIntent().getExtras();
    injectAttrValue(t, bundle);
  }

  @Override
  public void injectAttrValue(TeamsAndPrivacyActivity t, Bundle bundle) {
    if(bundle == null){
      return;
    }
    // The current pageType is boxed and passed as the default argument for this key.
    t.pageType = ParameterSupport.getInt(bundle,"http/type", Integer.valueOf(t.pageType));
  }
}
