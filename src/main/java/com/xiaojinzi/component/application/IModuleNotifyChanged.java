/*
 * Callback contract for being told, with the Application, that components changed.
 */
package com.xiaojinzi.component.application;

import android.app.Application;

import androidx.annotation.NonNull;

public interface IModuleNotifyChanged {

    /**
     * 当组件有变动的时候会通知
     */
    void onModuleChanged(@NonNull Application application);

}
