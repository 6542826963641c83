/*
 * Copies the int extra stored under "jump/selection/activity" into
 * VideoSelectionActivity.selectionMode, with the field's existing value passed as the default. The
 * one-argument injectAttrValue takes the Bundle from the activity's Intent.
 */
package com.me.mod_fileselection.video;

import android.os.Bundle;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.Inject;
import com.xiaojinzi.component.support.ParameterSupport;

@Keep
@ComponentGeneratedAnno
public final class VideoSelectionActivity_inject implements Inject<VideoSelectionActivity> {
  @Override
  public void injectService(VideoSelectionActivity target) {
  }

  @Override
  public void injectAttrValue(VideoSelectionActivity target) {
    injectAttrValue(target, target.getIntent().getExtras());
  }

  @Override
  public void injectAttrValue(VideoSelectionActivity target, Bundle bundle) {
    // A null Bundle, such as from an Intent without extras, leaves selectionMode untouched.
    if (bundle == null) {
      return;
    }
    target.selectionMode = ParameterSupport.getInt(bundle, "jump/selection/activity", target.selectionMode);
  }
}
