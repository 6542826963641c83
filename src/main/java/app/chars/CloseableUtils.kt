package app.chars

import java.math.BigDecimal

/** Evaluates the calculator's expressions. */
object CloseableUtils {
    /**
     * The value of an expression of numbers, + - * / and brackets, or null when it is malformed or
     * divides by zero.
     */
    fun evaluate(expression: String): String? {
        val parser = Parser(expression.replace(" ", ""))
        val value = try {
            parser.expression().also { if (parser.pos != parser.text.length) return null }
        } catch (e: IllegalArgumentException) {
            return null
        }
        if (value.isNaN() || value.isInfinite()) return null
        return BigDecimal(value.toString()).stripTrailingZeros().toPlainString()
    }

    private class Parser(val text: String) {
        var pos = 0

        fun expression(): Double {
            var value = term()
            while (pos < text.length && (text[pos] == '+' || text[pos] == '-')) {
                value = if (text[pos++] == '+') value + term() else value - term()
            }
            return value
        }

        fun term(): Double {
            var value = factor()
            while (pos < text.length && (text[pos] == '*' || text[pos] == '/')) {
                value = if (text[pos++] == '*') value * factor() else value / factor()
            }
            return value
        }

        fun factor(): Double {
            if (pos < text.length && text[pos] == '-') {
                pos++
                return -factor()
            }
            if (pos < text.length && text[pos] == '(') {
                pos++
                val value = expression()
                if (pos >= text.length || text[pos++] != ')') throw IllegalArgumentException("bracket")
                return value
            }
            val start = pos
            while (pos < text.length && (text[pos].isDigit() || text[pos] == '.')) pos++
            return text.substring(start, pos).toDoubleOrNull() ?: throw IllegalArgumentException("number")
        }
    }
}
