/*
 * Returns one value per call, chosen by the integer config: a browser layout configuration built
 * from two settings, builder results, class simple names, DAO handles, route navigations,
 * side-effect calls that yield Unit, fixed strings, a detached view binding, an ad test
 * configuration, an analytics handle, or an XML pull parser. The class keeps no state of its own,
 * so each call evaluates its branch afresh.
 */
package app.browser.action

import com.bumptech.glide.AppHolder
import ads.AdManager
import android.view.LayoutInflater
import com.blankj.utilcode.util.Utils
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.me.browser.browser.ui.BookmarkConfiguration
import com.me.browser.browser.ui.TabConfiguration
import com.me.lib_room.database.VideoDataBase
import com.me.mod_notepad.preview.ViewHelper
import com.almevio.framework.R
import com.almevio.framework.databinding.WidgetTipsToastBinding
import com.xiaojinzi.component.impl.Router
import config.BrowserConfig
import consent.AdTestConfigBuilder
import app.recyclebin2.DbExecutor
import app.dao.NotepadDaoProvider
import org.xmlpull.v1.XmlPullParserFactory
import screens.RecordScreen
import settings.AgentSettings
import sqlite.SqlQueryFactory
import toast.ToastUtil

/**
 * Produces a value on demand; [config] selects which value is created.
 */
class DatabaseBuilder(val config: Int) : Function0<Any?> {
    /**
     * Branches that construct objects return a new one on every call, while cases 10 to 13 all go
     * through VideoDataBase.getInstance(). Any config outside 0 to 28 falls to else and yields
     * Unit, the same as 27 and 28.
     */
    override fun invoke(): Any? =
            when (config) {
                // The two settings are read independently; for example, drawer tabs on and left
                // bookmarks off give BrowserConfig(DRAWER, RIGHT).
                0 -> {
                    val isLeft = AgentSettings.isDrawerTab()
                    val mode1 = if (isLeft) TabConfiguration.DRAWER else TabConfiguration.DESKTOP
                    val isLeftBookmark = AgentSettings.isLeftBookmark()
                    val mode2 = if (isLeftBookmark) BookmarkConfiguration.LEFT else BookmarkConfiguration.RIGHT
                    BrowserConfig(mode1, mode2)
                }
                1 -> com.google.gson.final__2().if__3()
                // Cases 1 to 3 differ only in which flag is set on a fresh builder before if__3 is
                // called: none, goto__3, or class__3.
                2 -> {
                    val gsonBuilder = com.google.gson.final__2()
                    gsonBuilder.goto__3 = true
                    gsonBuilder.if__3()
                }
                3 -> {
                    val gsonBuilder = com.google.gson.final__2()
                    gsonBuilder.class__3 = true
                    gsonBuilder.if__3()
                }
                4 -> ViewHelper::class.java.simpleName
                // Builds the notepad query ordered by saveTime, newest first, and passes it to
                // NotepadDaoProvider with the table list, the database from DbExecutor and the
                // number 16.
                5 -> {
                    val dao = DbExecutor.getDatabase()
                    val stringSqlType = "select * from notepad order by saveTime desc"
                    val query = SqlQueryFactory.acquire(0, stringSqlType)
                    val tables = arrayOf("notepad")
                    val database = dao.database
                    NotepadDaoProvider(query, database, tables, 16)
                }
                // Cases 6 and 7 are run for their side effects and return Unit explicitly, not
                // whatever the call itself returns.
                6 -> {
                    AdManager.instance.load()
                    Unit
                }
                7 -> {
                    ToastUtil.show(ViewHelper.getString(R.string.saved_successfully))
                    Unit
                }
                // Cases 8 and 9 return the result of navigate() for the photo and video
                // recycle-bin fragment routes.
                8 -> Router.with("path_recycle_bin_photo/Fragment").navigate()
                9 -> Router.with("path_recycle_bin_video/Fragment").navigate()
                10 -> VideoDataBase.getInstance().getHideVideoDao()
                11 -> VideoDataBase.getInstance().getVideoDao()
                12 -> VideoDataBase.getInstance().getRecycleBinDao()
                13 -> VideoDataBase.getInstance().getHidePhotoDao()
                14 -> RecordScreen::class.java.simpleName
                // Inflating with a null parent and attachToRoot false leaves the toast layout
                // detached, so whoever receives the binding must attach its root.
                15 -> {
                    val context = ToastUtil.context
                    WidgetTipsToastBinding.inflate(LayoutInflater.from(context), null, false)
                }
                // Falls back to Utils.getApp() when AppHolder has no application. The cast
                // requires devices to be an ArrayList, otherwise it throws ClassCastException
                // before build runs.
                16 -> {
                    val app = AppHolder.application
                    val application = app ?: Utils.getApp()
                    val builder = AdTestConfigBuilder(application)
                    builder.mode = 1
                    (builder.devices as ArrayList<String>).add("YOUR_TEST_DEVICE_ID")
                    builder.build()
                }
                17 -> Firebase.analytics
                // Cases 18 to 25 pair each fixed name at an even case with a two-digit string at
                // the following odd case.
                18 -> "hvx_export"
                19 -> "01"
                20 -> "hvx_click"
                21 -> "02"
                22 -> "hvx_branch"
                23 -> "03"
                24 -> "hvx_permission"
                25 -> "05"
                // Namespace awareness is switched on before the parser is created, because the
                // parser takes the factory's settings when newPullParser is called.
                26 -> XmlPullParserFactory.newInstance().apply { setNamespaceAware(true) }.newPullParser()
                27 -> Unit
                28 -> Unit
                else -> Unit
            }
}
