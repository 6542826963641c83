/*
 * Display data for one tab, and its icon may be null.
 */
package app.browser.web

import android.graphics.Bitmap

data class TabViewState(val id:Int, val icon:Bitmap?, val title:String, val isSelected:Boolean)
