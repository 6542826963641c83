/*
 * Copies launch arguments into a MediaActivity. injectAttrValue reads the intent extras and sets
 * mediaType from the int stored under "playMedia_int"; injectService leaves the target untouched.
 */
package com.me.mod_hidevideo.ui;

import android.os.Bundle;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.Inject;
import com.xiaojinzi.component.support.ParameterSupport;

@Keep
@ComponentGeneratedAnno
public final class MediaActivity_inject implements Inject<MediaActivity> {

  @Override
  public void injectService(MediaActivity target) {
  }

  @Override
  public void injectAttrValue(MediaActivity target) {
    injectAttrValue(target, target.getIntent().getExtras());
  }

  @Override
  public void injectAttrValue(MediaActivity target, Bundle bundle) {
    if (bundle == null) {
      return;
    }
    // The field's current value is the fallback, so a missing key keeps whatever mediaType already
    // held.
    target.mediaType = ParameterSupport.getInt(bundle, "playMedia_int", target.mediaType);
  }
}
