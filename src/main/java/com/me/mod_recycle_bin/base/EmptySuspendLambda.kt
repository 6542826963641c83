/*
 * Declares a private suspend function that does nothing when called.
 */
package com.me.mod_recycle_bin.base

private suspend fun emptySuspend() {
}
