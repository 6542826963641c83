package loading

import app.loader.AbstractLoader

/**
 * A startup step with no work of its own; being a LoaderMarker makes it streaming, so startup waits
 * for it.
 */
class LoaderMarker : AbstractLoader() {
    override fun execute() {
    }
}
