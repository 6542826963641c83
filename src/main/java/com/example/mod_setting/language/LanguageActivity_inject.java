/*
 * Copies a boolean launch extra into LanguageActivity's fromSetup field, reading it either from
 * the activity's intent or from a supplied Bundle.
 */
package com.example.mod_setting.language;

import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.Inject;
import com.xiaojinzi.component.support.ParameterSupport;

@Keep
@ComponentGeneratedAnno
public final class LanguageActivity_inject implements Inject<LanguageActivity> {
  @Override
  public void injectService(@NonNull LanguageActivity target) {
  }

  @Override
  public void injectAttrValue(@NonNull LanguageActivity target) {
    // getExtras returns null when the intent carries no extras, and the overload below handles
    // that case.
    Bundle extras = target.getIntent().getExtras();
    injectAttrValue(target, extras);
  }

  @Override
  public void injectAttrValue(@NonNull LanguageActivity target, @Nullable Bundle extras) {
    if (extras == null) {
      return;
    }
    // The field's current value is the fallback, so a Bundle without this key leaves fromSetup
    // unchanged.
    target.fromSetup = ParameterSupport.getBoolean(extras, "jump/setLanguage/Ac", target.fromSetup);
  }
}
