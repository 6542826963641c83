/*
 * Ties one registered result key to a lifecycle. While the lifecycle is started, the key maps to
 * its callback, and any result that arrived while it was stopped is delivered at once. Stopping
 * detaches the callback, and destruction unregisters the key.
 */
package app.result

import androidx.activity.result.ActivityResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.compat.BundleHelper
import app.contract.ResultContract

class ResultObserver constructor(val registry: ResultRegistry, val key: String, val callback: Slot<Any?>,
        val contract: ResultContract<*, *>) : LifecycleEventObserver {
  public override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    if (Lifecycle.Event.ON_START == event) {
      registry.keyToCallback.put(key, ContractCallback(contract,
          callback))
      // A stored result is removed before delivery, so it fires only once.
      if (registry.pendingResults.containsKey(key)) {
        val pendingResult = registry.pendingResults[key]
        registry.pendingResults.remove(key)
        callback.onResult(pendingResult as Any?)
      }
      val bundle = registry.pendingBundle
      // A raw ActivityResult saved in the bundle is parsed by the contract and removed in the same
      // way.
      val activityResult = BundleHelper.getParcelable(bundle, key) as ActivityResult?
      if (activityResult != null) {
        bundle.remove(key)
        callback.onResult(contract.parseResult(activityResult.resultCode, activityResult.data))
      }
    } else if (Lifecycle.Event.ON_STOP == event) {
      registry.keyToCallback.remove(key)
    } else if (Lifecycle.Event.ON_DESTROY == event) {
      registry.unregister(key)
    }
  }
}
