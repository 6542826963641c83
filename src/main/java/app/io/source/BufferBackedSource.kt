package app.io.source

import app.io.buffer.Buffer2
import app.io.buffer.SegmentPool
import app.io.buffer.Util2
import channellog.BufferedSource
import java.io.EOFException
import java.io.IOException
import java.io.OutputStream
import java.nio.ByteBuffer

/**
 * A [BufferedSource] that is backed by a [Buffer2].
 *
 */
class BufferBackedSource(
    val buffer: Buffer2
) : BufferedSource() {

    override fun peek(byteCount: Int): BufferedSource {
        val peekedBuffer = Buffer2()
        peekedBuffer.copyTo(buffer, byteCount)
        return BufferBackedSource(peekedBuffer)
    }

    override fun readFully(offset: Int, sink: ByteArray, byteCount: Int) {
        var offset = offset
        var remaining = byteCount

        // A read may return fewer bytes than asked, so this loops; -1 is reported as
        // IndexOutOfBoundsException, like readByte and skip.
        while (remaining > 0) {
            val read = buffer.read(sink, offset, remaining)

            if (read == -1) {
                throw IndexOutOfBoundsException("EOF trying to read $remaining bytes")
            }

            remaining -= read
            offset += read
        }
    }

    override fun close() {
        buffer.close()
    }

    override fun size(): Int {
        return buffer.size.toInt()
    }

    override fun read(sink: ByteBuffer?) {
        throw UnsupportedOperationException()
    }

    override fun readByte(): Int {
        return try {
            // Masked so bytes 0x80..0xFF come back as 128..255, e.g. byte -1 gives 255.
            buffer.readByte().toInt() and 0xFF
        } catch (exception: EOFException) {
            // Report the end of the buffer as an IndexOutOfBoundsException
            throw IndexOutOfBoundsException(exception.message)
        }
    }

    override fun skip(byteCount: Int) {
        try {
            buffer.skip(byteCount.toLong())
        } catch (exception: EOFException) {
            // Report the end of the buffer as an IndexOutOfBoundsException
            throw IndexOutOfBoundsException(exception.message)
        }
    }

    @Throws(IOException::class)
    override fun writeTo(out: OutputStream, byteCount: Int) {
        var byteCount = byteCount.toLong()
        val buffer = buffer

        // Checked up front so the loop never walks past the last segment when it dereferences
        // segment.
        Util2.checkOffsetAndCount(buffer.size, 0, byteCount)

        var segment = buffer.head

        while (byteCount > 0L) {
            val copyByteCount = minOf(byteCount, (segment!!.limit - segment.pos).toLong()).toInt()
            out.write(segment.data, segment.pos, copyByteCount)
            segment.pos += copyByteCount
            // Advanced alongside pos so size keeps equal to the unread bytes across all segments.
            buffer.size -= copyByteCount.toLong()
            byteCount -= copyByteCount.toLong()

            // A drained segment is unlinked and returned to the pool, keeping head at the first
            // unread byte.
            if (segment.pos == segment.limit) {
                val recycle = segment
                segment = recycle.pop()
                buffer.head = segment
                SegmentPool.recycle(recycle)
            }
        }
    }
}
