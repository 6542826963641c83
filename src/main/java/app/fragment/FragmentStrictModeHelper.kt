/*
 * Checks a fragment-reuse violation against a strict-mode policy and, when the policy has
 * PENALTY_DEATH, runs a runnable on the fragment manager's handler thread. onFragmentReuse drives
 * the flow: it logs, looks up the policy, tests the detect flag and the per-class allow list, then
 * hands off to handlePenaltyDeath.
 */
package app.fragment

import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.activity.class__2
import androidx.fragment.app.Fragment
import androidx.fragment.app.strictmode.FragmentReuseViolation
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation

object FragmentStrictModeHelper {
    val defaultPolicy: FragmentStrictModePolicy = FragmentStrictModePolicy.DEFAULT

    fun findStrictModePolicy(fragment: Fragment?): FragmentStrictModePolicy {
        var current = fragment
        // Walks up through parentFragment until a fragment with no parent is reached, then returns
        // defaultPolicy.
        while (current != null) {
            if (current.isAdded) {
                current.parentFragmentManager
            }
            current = current.parentFragment
        }
        return defaultPolicy
    }

    /**
     * 判断该 Fragment 类的违规是否未被允许, 需要上报
     */
    fun shouldReportViolation(
        policy: FragmentStrictModePolicy,
        fragmentClass: Class<*>,
        violation: Class<out Violation?>
    ): Boolean {
        // Allow lists are keyed by the fragment's fully qualified class name; a class with no
        // entry reports every violation.
        val allowedList: Set<Class<*>>? = policy.allowedViolations[fragmentClass.getName()]
        if (allowedList == null) {
            return true
        }
        // A violation is also suppressed when its direct superclass is allowed, unless that
        // superclass is Violation itself; allowing a category class covers its direct subclasses,
        // but allowing Violation does not silence everything.
        if (violation.getSuperclass() != Violation::class.java && allowedList.contains(violation.getSuperclass())) {
            return false
        }
        return !allowedList.contains(violation)
    }

    fun logViolation(violation: Violation) {
        if (Log.isLoggable("FragmentManager", Log.DEBUG)) {
            violation.fragment
        }
    }

    /**
     * 按政策处理违规, PENALTY_DEATH 时在 Fragment 所属的主线程上执行抛出
     */
    fun handlePenaltyDeath(policy: FragmentStrictModePolicy, violation: Violation) {
        val targetFragmentName = violation.fragment.javaClass.name
        policy.flags.contains(FragmentStrictMode.Flag.PENALTY_LOG)

        if (policy.flags.contains(FragmentStrictMode.Flag.PENALTY_DEATH)) {
            val runningRunnable =
                class__2(targetFragmentName, violation)
            val fragment = violation.fragment
            // A fragment that is not added has no parent fragment manager to supply a handler, so
            // the runnable runs directly.
            if (!fragment.isAdded()) {
                runningRunnable.run()
                return
            }
            val handler: Handler = fragment.getParentFragmentManager().throws__3.super__3
            // Runs inline when already on the handler's looper thread, otherwise posts it so it
            // executes on that thread.
            if (handler.looper == Looper.myLooper()) {
                runningRunnable.run()
            } else {
                handler.post(runningRunnable)
            }
        }
    }

    fun onFragmentReuse(fragment: Fragment, previousFragmentId: String) {
        val violation = FragmentReuseViolation(fragment, previousFragmentId)

        logViolation(violation)

        val policy = findStrictModePolicy(fragment)
        // Both must hold: the policy enables reuse detection and the fragment class does not allow
        // this violation class.
        if (policy.flags.contains(FragmentStrictMode.Flag.DETECT_FRAGMENT_REUSE)
            && shouldReportViolation(
                policy,
                fragment.javaClass,
                violation.javaClass
            )
        ) {
            handlePenaltyDeath(policy, violation)
        }
    }
}
