package app.util.suppress

import app.util.handler.AbstractExceptionHandler

open class SuppressingExceptionHandler : AbstractExceptionHandler {
    constructor() : super(0)

    // Falls back to the base handling when the recorded SDK version is below 19
    final override fun handle(cause: Throwable, exception: Throwable) =
        if (SdkVersionHolder.sdkVersion?.let { field -> field<19 } == true) {
            super.handle(cause, exception)
        } else {
            cause.addSuppressed(exception)
        }

    constructor(ignored: Int) : super(0)
}
