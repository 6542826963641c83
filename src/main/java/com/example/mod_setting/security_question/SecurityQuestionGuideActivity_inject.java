/*
 * Copies an int launch extra into SecurityQuestionGuideActivity's step field. It reads from the
 * activity's intent or from a supplied Bundle.
 */
package com.example.mod_setting.security_question;

import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.Inject;
import com.xiaojinzi.component.support.ParameterSupport;

@Keep
@ComponentGeneratedAnno
public final class SecurityQuestionGuideActivity_inject implements Inject<SecurityQuestionGuideActivity> {
  @Override
  public void injectService(@NonNull SecurityQuestionGuideActivity target) {
  }

  @Override
  public void injectAttrValue(@NonNull SecurityQuestionGuideActivity target) {
    // getExtras returns null when the intent has no extras; the overload below then returns
    // without touching step.
    Bundle extras = target.getIntent().getExtras();
    injectAttrValue(target, extras);
  }

  @Override
  public void injectAttrValue(@NonNull SecurityQuestionGuideActivity target, @Nullable Bundle extras) {
    if (extras == null) {
      return;
    }
    // The current step value is the fallback, so a Bundle missing this key keeps whatever step
    // already holds.
    target.step = ParameterSupport.getInt(extras, "jump/security/Ac", target.step);
  }
}
