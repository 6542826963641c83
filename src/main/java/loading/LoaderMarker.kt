package loading

import app.loader.AbstractLoader

/**
 * A startup step with no work of its own; being a LoaderMarker makes it streaming, so it runs on the
 * main thread.
 */
class LoaderMarker : AbstractLoader() {
    override fun execute() {
    }
}
