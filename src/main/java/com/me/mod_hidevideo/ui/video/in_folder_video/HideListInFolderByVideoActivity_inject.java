/*
 * Fills the folderName field of the in-folder video activity from its intent extras, using the
 * field's present value as the fallback. injectService does nothing.
 */
package com.me.mod_hidevideo.ui.video.in_folder_video;

import android.os.Bundle;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.Inject;
import com.xiaojinzi.component.support.ParameterSupport;

@Keep
@ComponentGeneratedAnno
public final class HideListInFolderByVideoActivity_inject implements Inject<HideListInFolderByVideoActivity> {
  @Override
  public void injectService(HideListInFolderByVideoActivity bean) {
  }

  @Override
  public void injectAttrValue(HideListInFolderByVideoActivity bean) {
    // Reads the extras of the activity's own intent, so it must run after getIntent returns that
    // intent. A null bundle is handled by the overload.
    this.injectAttrValue(bean, bean.getIntent().getExtras());
  }

  @Override
  public void injectAttrValue(HideListInFolderByVideoActivity bean, Bundle arguments) {
    // With no extras nothing is assigned, so folderName keeps whatever it held before.
    if (null == arguments) {
      return;
    }
    bean.folderName = ParameterSupport.getString(arguments, "folderName/Activity/Fa", bean.folderName);
  }
}
