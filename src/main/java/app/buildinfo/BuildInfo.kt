/*
 * Wraps one BuildType value in a data class, with value-based equality and copy.
 */
package app.buildinfo

import com.me.browser.device.BuildType

data class BuildInfo(val buildType: BuildType)
