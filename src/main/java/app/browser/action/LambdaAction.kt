package app.browser.action

import nativead.NativeAdViewHolder

/**
 * Lazy initializers of several owners; kind picks the value and target is the owner it is read
 * from. Kind 1: a native-ad slot's ad unit id.
 */
class LambdaAction<T>(@JvmField val target: Any?, @JvmField val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        return when (kind) {
            1 -> (target as NativeAdViewHolder).id
            else -> throw IllegalArgumentException("LambdaAction kind $kind")
        } as T
    }
}
