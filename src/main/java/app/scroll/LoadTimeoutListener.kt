package app.scroll

/**
 * One pending native-ad request: the loader that made it (owner) and what to run once its ad is
 * on screen (onLoaded, a Function0 or null).
 */
class LoadTimeoutListener(@JvmField val kind: Int, @JvmField val owner: Any?, @JvmField val onLoaded: Any?)
