package common

import app.browser.action.LambdaAction

/** The calculator reset dialog's action, one of the merged lambdas of [LambdaAction] (kind 8). */
typealias AcPauseListener = LambdaAction<Unit>
