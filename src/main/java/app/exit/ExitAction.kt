package app.exit

/**
 * An action of the browser's exit; app.browser.web.PreferenceHolder keeps one.
 */
interface ExitAction
