/*
 * Buffer2 helpers: select walks the buffer's segment ring against the flat trie of an Options to
 * find which option the data begins with, and readUtf8Line decodes one line whose terminator
 * position is already known.
 */
package app.io.util

import app.io.buffer.Buffer2
import app.io.buffer.Options
import app.io.buffer.Segment
import kotlin.text.Charsets

/**
 * Lowercase hex digit bytes, so index 10 holds 'a'.
 */
@JvmField
val HEX_DIGITS =
    charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')
        .concatToString().toByteArray(Charsets.UTF_8)


/**
 * Returns the matched option index, else the best prefix match or -1; with allowLargerStrings, -2
 * means the data ended before a decision.
 */
fun Buffer2.select(options: Options, allowLargerStrings: Boolean): Int {
    val head = head ?: return if (allowLargerStrings) -2 else -1
    var s: Segment? = head

    var data: ByteArray = s!!.data
    var pos: Int = s.pos
    var limit: Int = s.limit

    val trie: IntArray = options.trie
    var bestMatch: Int = -1
    var triePos = 0

    navigate@ while (true) {
        // Each node begins with a byte count (negative for a literal run, positive for a choice)
        // and an option index or -1.
        val trieChar: Int = trie[triePos++]

        val possiblePrefixMatch: Int = trie[triePos++]
        if (possiblePrefixMatch != -1) {
            bestMatch = possiblePrefixMatch
        }

        if (s == null) break

        val nextStep: Int
        if (trieChar < 0) {
            // For trieChar -3, the literal bytes are at triePos..triePos+2 and the next step at
            // triePos+3.
            val trieLimit = triePos + -1 * trieChar
            // Try to match the complete prefix.
            while (true) {
                val byteChar = data[pos++].toInt() and 0xff
                if (byteChar != trie[triePos++]) {
                    return bestMatch // Couldn't match the prefix.
                }
                val scanComplete = triePos == trieLimit
                if (pos == limit) {
                    // Advance to the next segment.
                    s = s!!.next!!
                    pos = s.pos
                    data = s.data
                    limit = s.limit

                    // Segments form a ring, so reaching head again means every buffered byte was
                    // read.
                    if (s == head) {
                        // The buffer ran out before the prefix was complete.
                        if (!scanComplete) break@navigate
                        s = null
                    }
                }
                if (scanComplete) {
                    nextStep = trie[triePos]
                    break
                }
            }
        } else {
            // Try to match a single byte.
            val byteChar = data[pos++].toInt() and 0xff

            // Scan through the alternatives looking for our byte.
            var scanTrie = triePos
            // With trieChar 2, the candidates are trie[triePos] and trie[triePos+1]; their next
            // steps sit two slots later.
            val trieLimit = triePos + trieChar
            while (true) {
                if (scanTrie == trieLimit) {
                    return bestMatch // No match.
                }
                if (byteChar == trie[scanTrie]) {
                    nextStep = trie[scanTrie + trieChar]
                    break
                }
                scanTrie++
            }

            if (pos == limit) {
                // Advance to the next segment.
                s = s!!.next!!

                pos = s.pos
                data = s.data
                limit = s.limit

                if (s == head) {
                    s = null
                }
            }
        }
        // A non-negative step is the final option index; a negative one is the negated position of
        // the next node.
        if (nextStep >= 0) return nextStep
        triePos = -nextStep
    }
    if (allowLargerStrings) return -2
    return bestMatch
}

/**
 * byteCount is the index of the terminator: for a, b, CR, LF with byteCount 3, byte 2 is CR, so
 * "ab" is read and CR LF skipped.
 */
fun Buffer2.readUtf8Line(byteCount: Long): String =
    if (byteCount > 0 && get(byteCount - 1) == '\r'.code.toByte()) {
        val s = readString(byteCount - 1, Charsets.UTF_8)
        skip(2)
        s
    } else {
        val s = readString(byteCount, Charsets.UTF_8)
        skip(1)
        s
    }
