/*
 * Base class that fixes a root directory and leaves resolving the actual directory to subclasses.
 */
package app.files

import java.io.File

abstract class DirectoryHolder {

    val root: File

    constructor(root: File) {
        this.root = root
    }

    abstract fun resolveDirectory(): File
}
