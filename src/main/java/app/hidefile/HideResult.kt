/*
 * The outcome of processFile: a result type plus optional path text.
 */
package app.hidefile

import com.almevio.framework.hidefile.ResultType

data class HideResult(
    val type: ResultType,
    val content: String?,
) {
    override fun toString(): String = "ResultParameter(type=$type, content=$content)"
}
