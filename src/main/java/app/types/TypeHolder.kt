/*
 * Base class holding a type string that is fixed at construction.
 */
package app.types

abstract class TypeHolder {

    val type: String

    constructor(type: String) {
        this.type = type
    }
}
