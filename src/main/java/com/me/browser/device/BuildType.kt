package com.me.browser.device

/**
 * The kind of build the browser runs as, held by app.buildinfo.BuildInfo.
 */
interface BuildType
