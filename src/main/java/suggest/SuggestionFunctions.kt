/*
 * One class serves as several RxJava operators, picked by kind: kind 0 lowercases and trims text,
 * kind 3 extends a pair of lists into a triple, other kinds pair two lists or trim a triple to
 * five items, and the predicate passes non-empty strings.
 */
package suggest

import java.util.Locale

import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

class SuggestionFunctions(val kind: Int) : BiFunction<Any, Any, Any>, Function<Any, Any>, Predicate<Any> {

    override fun apply(t1: Any, t2: Any): Any {
        return when (kind) {
            3 -> {
                val (first, second) = t1 as Pair<List<Any>, List<Any>>
                Triple(first, second, t2 as List<Any>)
            }

            else -> Pair(t1 as List<Any>, t2 as List<Any>)
        }
    }

    override fun apply(t: Any): Any {
        return when (kind) {
            0 -> (t as CharSequence).toString().lowercase(Locale.getDefault()).trim()

            else -> {
                val (first, second, third) = t as Triple<List<Any>, List<Any>, List<Any>>
                // Splits at most five slots between the three lists
                val firstLimit =
                    5 - (if (2 <= second.size) 2 else second.size) - (if (1 <= third.size) 1 else third.size)
                val firstCount = if (firstLimit <= first.size) firstLimit else first.size
                val secondLimit = 5 - firstCount - (if (1 <= third.size) 1 else third.size)
                val thirdLimit = 5 - firstCount - (if (secondLimit <= second.size) secondLimit else second.size)
                first.take(firstLimit) + second.take(secondLimit) + third.take(thirdLimit)
            }
        }
    }

    override fun test(t: Any): Boolean {
        return (t as String).length > 0
    }

    companion object {
        @JvmField
        val LOWERCASE_MAPPER = SuggestionFunctions(0)

        @JvmField
        val PAIR_COMBINER = SuggestionFunctions(1)

        @JvmField
        val TRIPLE_SPLITTER = SuggestionFunctions(2)
    }
}
