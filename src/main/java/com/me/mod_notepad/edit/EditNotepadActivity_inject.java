/*
 * Fills EditNotepadActivity.noteId from a Bundle. The one-argument form reads the activity's
 * intent extras. The two-argument form reads a long under the key shown and passes the field's
 * current value as the default, so an absent key leaves noteId unchanged. A null bundle injects
 * nothing, and injectService has no work for this activity.
 */
package com.me.mod_notepad.edit;

import android.os.Bundle;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.Inject;
import com.xiaojinzi.component.support.ParameterSupport;

@Keep
@ComponentGeneratedAnno
public final class EditNotepadActivity_inject implements Inject<EditNotepadActivity> {

    @Override
    public void injectService(EditNotepadActivity target) {

    }

    @Override
    public void injectAttrValue(EditNotepadActivity target) {
        Bundle bundle = target.getIntent().getExtras();
        injectAttrValue(target, bundle);
    }

    @Override
    public void injectAttrValue(EditNotepadActivity target, Bundle bundle) {
        if (bundle == null) {
          return;
        }
        target.noteId = ParameterSupport.getLong(bundle, "put/notepad_id/Ac",java.lang.Long.valueOf(target.noteId));
    }

}
