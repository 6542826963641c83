package androidx.paging

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

public class transient__2(
  @JvmField public val const__3: Ref.ObjectRef<Any?>,
  transform: suspend (Any?, Any?) -> Any?,
  @JvmField public val super__3: FlowCollector<Any?>,
) : FlowCollector<Any?> {
  @JvmField public val final__3: suspend (Any?, Any?) -> Any? = transform

  override suspend fun emit(value: Any?) {
    // While the state still holds the marker, the value is taken as it is.
    val transformed: Any? =
      if (const__3.element === d_2.if__3) {
        value
      } else {
        // The running state is passed first and the new value second; the result replaces the
        // state.
        final__3.invoke(const__3.element, value)
      }
    const__3.element = transformed
    // The stored state, not the incoming value, is emitted, so downstream sees the accumulated
    // value even on the first emission.
    super__3.emit(const__3.element)
  }
}
