/*
 * Handles the reply to a position update. Reply 1 stores -1 under "idkey". Any other reply
 * launches another PositionUpdateRequest on the IO dispatcher with a fresh callback and a counter
 * one lower.
 */
package app.media3

import app.analytics.MmkvHolderC
import coroutine.CoroutineLauncher
import coroutine.IoDispatchers
import app.recyclebin2.PositionUpdateRequest
import kotlin.jvm.internal.Ref

class RetryCallback(
        private val owner: HiddenFileManager,
        private val position: Long,
        private val oldPosition: String,
        private val number: Ref.IntRef
    ) : Function1<Int, Unit> {
        override fun invoke(response: Int) {
            when (response) {
                1 -> {
                    MmkvHolderC.store.encode("idkey", -1)
                }
                else -> {
                    val countNumber = number.element
                    // Each retry gets its own counter, one lower than the current one
                    val nextNumber = Ref.IntRef()
                    nextNumber.element = countNumber - 1
                    // The counter bounds the chain. Starting at 3, failures retry with 2 and then
                    // 1, and the next failure stops because 1 - 1 is 0.
                    if (nextNumber.element != 0) {
                        CoroutineLauncher.launch(
                            CoroutineLauncher.getInstance(),
                            IoDispatchers.IO,
                            null,
                            { PositionUpdateRequest(position, oldPosition, RetryCallback(owner, position, oldPosition, nextNumber))() },
                            2
                        )
                    }

                }
            }
        }
    }
