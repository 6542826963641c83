/*
 * A suspend block that purges expired recycle bin entries when it is launched in a scope.
 */
package app.recyclebin.ui

import app.recyclebin.HideMediaManager
import kotlinx.coroutines.CoroutineScope

val resumeLambda: suspend CoroutineScope.() -> Unit = {
    HideMediaManager.purgeExpiredRecycleBin()
}
