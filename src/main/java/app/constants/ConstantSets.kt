/*
 * Holds one shared ConstantSetHolder and the fixed integer set {7, 20}.
 */
package app.constants

/**
 * @ClassName ConstantSets
 */
object ConstantSets {
    val instance = ConstantSetHolder()


    val values = setOf(7, 20)

}
