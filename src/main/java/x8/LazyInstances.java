/*
 * Holds one static ue.LazyHolder, made by LazyKt.create at class initialization.
 */
package x8;

import browser.settings.dialog.LifecycleCollectSuspend;

import ue.LazyKt;

public abstract class LazyInstances {
   public static final ue.LazyHolder instance = LazyKt.create(new LifecycleCollectSuspend(3));
}
