/*
 * Registers a select clause as a receiver on a channel. It claims receive tickets from a shared
 * counter, maps each ticket to a segment and cell, and tries that cell until it suspends, yields
 * an element, or finds the channel closed for receive.
 */
package app.coroutine

import app.core.Waiter
import app.select.SelectImpl
import app.select.SelectInstance

object RegisterSelectFunction : (ChannelImpl, SelectInstance, Any?) -> Unit {
    override fun invoke(
            channel: ChannelImpl,
            select: SelectInstance,
            element: Any?
    ) {

        var s = ChannelImpl.RECEIVE_SEGMENT.get(channel) as CellSegment
        // 主循环，在挂起或重启之前
        while (true) {
            if (channel.isClosedForReceive()) {
                (select as SelectImpl).result = ChannelConstants.CLOSED
                return
            }
            val localI = ChannelImpl.RECEIVERS_COUNTER.getAndIncrement(channel)
            // With a SEGMENT_SIZE of 32, ticket 70 maps to segment 2, cell 6.
            val id = localI / ChannelConstants.SEGMENT_SIZE
            val i = (localI % ChannelConstants.SEGMENT_SIZE).toInt()
            if (s.id != id) {
                // If the segment is not found, this ticket is skipped and the loop claims another.
                s = channel.findReceiveSegment(id, s) ?: continue
            }
            val result = channel.updateCellReceive(s, i, select, localI)
            when {
                result === ChannelConstants.SUSPEND -> {
                    (select as? Waiter)?.registerCell(s, i)
                    return
                }
                result === ChannelConstants.FAILED -> {
                    // Earlier segments are cleaned only if the senders count has passed this
                    // ticket; a failure always leads to claiming a new ticket.
                    if (localI < channel.sendersCount()) {
                        s.cleanPrev()
                    }
                    continue
                }
                result === ChannelConstants.INVALID -> {
                    throw IllegalStateException("unexpected")
                }
                else -> {
                    s.cleanPrev()
                    (select as SelectImpl).result = result
                    return
                }
            }
        }
    }
}
