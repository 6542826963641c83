/*
 * Fills PhotoSelectionActivity.folderMode from the int extra under key "jump/selection/activity",
 * with the field's current value as the fallback. injectAttrValue(target) reads the activity's
 * Intent extras and delegates to the Bundle overload.
 */
package com.me.mod_fileselection.photo;

import android.os.Bundle;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.Inject;
import com.xiaojinzi.component.support.ParameterSupport;

@Keep
@ComponentGeneratedAnno
public final class PhotoSelectionActivity_inject implements Inject<PhotoSelectionActivity> {
  @Override
  public void injectService(PhotoSelectionActivity target) {
  }

  @Override
  public void injectAttrValue(PhotoSelectionActivity target) {
    injectAttrValue(target, target.getIntent().getExtras());
  }

  @Override
  public void injectAttrValue(PhotoSelectionActivity target, Bundle bundle) {
    // getExtras can return null; in that case folderMode keeps its value.
    if (bundle == null) {
      return;
    }
    target.folderMode = ParameterSupport.getInt(bundle, "jump/selection/activity", target.folderMode);
  }
}
