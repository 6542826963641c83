/*
 * Holds the strict-mode flags and a map from fragment class name to the violation classes allowed
 * for it; the constructor copies the given map entry by entry into its own insertion-ordered map,
 * so later changes to the caller's map are not seen.
 */
package app.fragment

import androidx.fragment.app.strictmode.FragmentStrictMode

/**
 * [FragmentStrictMode] 政策
 */
class FragmentStrictModePolicy(flags: Set<FragmentStrictMode.Flag>, allowedViolations: Map<String, Set<Class<*>>>) {
    val allowedViolations: MutableMap<String, Set<Class<*>>> = LinkedHashMap()
    val flags: Set<FragmentStrictMode.Flag>

    init {
        this.flags = flags
        for ((key, value) in allowedViolations) {
            this.allowedViolations[key] = value
        }
    }

    /**
     * DEFAULT has no flags and no allowed violations, so it enables no detection.
     */
    companion object {
        // 默认政策, 在[#findStrictModePolicy]中供[Violation]使用。
        @kotlin.jvm.JvmField
        val DEFAULT: FragmentStrictModePolicy =
            FragmentStrictModePolicy(
                setOf(),
                emptyMap()
            )
    }
}
