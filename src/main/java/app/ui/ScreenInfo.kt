package app.ui

/** Screen metrics measured at start. */
object ScreenInfo {
    var maxScreenSide = 0
}
