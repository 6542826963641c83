/*
 * Holds a lifecycle together with a growable list of entries.
 */
package app.result

import androidx.lifecycle.Lifecycle

class PendingResults constructor(val lifecycle: Lifecycle) {
  val entries: ArrayList<Any> = ArrayList()
}
