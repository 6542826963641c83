/*
 * Fills ResetPasswordActivity fields from the extras it was started with. The one-argument
 * injectAttrValue reads the intent's extras and delegates to the two-argument form. A null bundle
 * leaves step untouched.
 */
package com.example.mod_setting;

import android.os.Bundle;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.Inject;
import com.xiaojinzi.component.support.ParameterSupport;

@Keep
@ComponentGeneratedAnno
public final class ResetPasswordActivity_inject implements Inject<ResetPasswordActivity> {
  @Override
  public void injectService(ResetPasswordActivity t) {
  }

  @Override
  public void injectAttrValue(ResetPasswordActivity t) {
    final Bundle bundle = t.getIntent().getExtras();
    injectAttrValue(t, bundle);
  }

  @Override
  public void injectAttrValue(ResetPasswordActivity t, Bundle bundle) {
    if(bundle == null){
      return;
    }
    // The field's own current value is passed as the default argument to the lookup.
    t.step = ParameterSupport.getInt(bundle,"put/reset_password/Ac", t.step);
  }
}
