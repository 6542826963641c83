/*
 * Wraps a Kotlin function as a java.util.function.Predicate; kinds 0 and 1 require a
 * FileInfoMatchPredicate, and every result must be a Boolean.
 */
package com.me.mod_hidevideo.ui.base.file_list


class PredicateAdapter(
    private val kind: Int,
    private val function: Function1<Any?, Any?>
) : java.util.function.Predicate<Any> {
    override fun test(obj: Any): Boolean = when (kind) {
        0 -> (function as FileInfoMatchPredicate).invoke(obj) as Boolean
        1 -> (function as FileInfoMatchPredicate).invoke(obj) as Boolean
        else -> function.invoke(obj) as Boolean
    }
}
