/*
 * Copies the folder name from an activity's extras bundle into its folderName field, passing the
 * field's current value as the fallback to ParameterSupport.getString. injectService does nothing.
 */
package com.me.mod_hidevideo.ui.photo.in_folder_photo;

import android.os.Bundle;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.Inject;
import com.xiaojinzi.component.support.ParameterSupport;

@Keep
@ComponentGeneratedAnno
public final class FolderListInfoByPhotoActivity_inject implements Inject<FolderListInfoByPhotoActivity> {
  @Override
  public void injectService(FolderListInfoByPhotoActivity bean) {
  }

  @Override
  public void injectAttrValue(FolderListInfoByPhotoActivity bean) {
    // getExtras can return null when the intent carries no extras. The overload below returns
    // early in that case and leaves folderName unchanged.
    this.injectAttrValue(bean, bean.getIntent().getExtras());
  }

  @Override
  public void injectAttrValue(FolderListInfoByPhotoActivity bean, Bundle arguments) {
    if (null == arguments) {
      return;
    }
    // The key string must match exactly the key the launching code puts into the extras.
    bean.folderName = ParameterSupport.getString(arguments, "folderName/Activity/Fa", bean.folderName);
  }
}
