/*
 * A suspend-function continuation for k1_2.case__3. invokeSuspend stores the resumed Result in
 * throw__3, sets the sign bit of import__3 with Int.MIN_VALUE, and calls while__3.case__3 with
 * this continuation, returning whatever that call returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.paging

import guards.StateGuard
import kotlin.coroutines.jvm.internal.ContinuationImpl

public class u0_2(
  @JvmField public val while__3: k1_2,
  completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
  @JvmField public var const__3: k1_2? = null

  @JvmField public var final__3: l1_2? = null

  @JvmField public var import__3: Int = 0

  @JvmField public var super__3: StateGuard? = null

  @JvmField public var throw__3: Any? = null

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.throw__3 = result
    this.import__3 = this.import__3 or Int.MIN_VALUE
    return while__3.case__3(this)
  }
}
