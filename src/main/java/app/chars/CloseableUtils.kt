/*
 * A recursive-descent parser: expression handles + and -, term handles * and /, and factor handles
 * unary minus, brackets and numbers. This gives * and / higher precedence than + and -, with
 * left-to-right order, so "2+3*4" is 14. Parse and arithmetic errors become null instead of
 * exceptions.
 */
package app.chars

import java.math.BigDecimal
import java.math.MathContext

/**
 * Evaluates the calculator's expressions in decimal, so that 0.1+0.2 is 0.3; quotients are kept to
 * 34 digits and the result is shown to 16.
 */
object CloseableUtils {
    /**
     * The value of an expression of numbers, + - * / and brackets, or null when it is malformed or
     * divides by zero.
     */
    fun evaluate(expression: String): String? {
        // Spaces are removed first, so "1 + 2" parses the same as "1+2".
        val parser = Parser(expression.replace(" ", ""))
        val value = try {
            // Leftover text counts as malformed. In "2)3" parsing stops at ')', pos 1 is not the
            // length 3, and the result is null.
            parser.expression().also { if (parser.pos != parser.text.length) return null }
        } catch (e: IllegalArgumentException) {
            return null
        } catch (e: ArithmeticException) {
            return null
        }
        // Rounds to 16 digits: 1/3 becomes "0.3333333333333333". stripTrailingZeros turns "2.50"
        // into "2.5", and toPlainString keeps 100 as "100" instead of "1E+2".
        return value.round(MathContext.DECIMAL64).stripTrailingZeros().toPlainString()
    }

    private class Parser(val text: String) {
        var pos = 0

        fun expression(): BigDecimal {
            var value = term()
            while (pos < text.length && (text[pos] == '+' || text[pos] == '-')) {
                value = if (text[pos++] == '+') value + term() else value - term()
            }
            return value
        }

        fun term(): BigDecimal {
            var value = factor()
            while (pos < text.length && (text[pos] == '*' || text[pos] == '/')) {
                // Quotients are kept to 34 digits. Dividing by zero throws ArithmeticException,
                // which evaluate turns into null.
                value = if (text[pos++] == '*') value * factor() else value.divide(factor(), MathContext.DECIMAL128)
            }
            return value
        }

        fun factor(): BigDecimal {
            // Unary minus calls itself, so "--2" is 2 and "-(1+2)" is -3.
            if (pos < text.length && text[pos] == '-') {
                pos++
                return factor().negate()
            }
            if (pos < text.length && text[pos] == '(') {
                pos++
                val value = expression()
                if (pos >= text.length || text[pos++] != ')') throw IllegalArgumentException("bracket")
                return value
            }
            val start = pos
            // Digits and dots are read together, so "1.2.3" or an empty operand such as "2+" fails
            // to convert and is reported as malformed.
            while (pos < text.length && (text[pos].isDigit() || text[pos] == '.')) pos++
            return text.substring(start, pos).toBigDecimalOrNull() ?: throw IllegalArgumentException("number")
        }
    }
}
