/*
 * Holds one grid cell: its slot position, its tile type (null or 0 draws blank) and a bottom flag.
 */
package app.launcher

data class LauncherInfo(
    val position: Int,
    val type: Int?,
    val bottomTag: Boolean? = false,
)
