/*
 * Runs the app's ad flow for a returning user under Robolectric, stepping from screen to screen
 * through the activity starts the app records. Before each test, the setup stores a finished first
 * run and a password and resets the ad flags that live for the whole process. Each test then
 * builds screens, presses keys or clicks, and reads what was started. Helper next() turns each
 * pending navigation into one Intent. The ad manager, BaseActivity's flag, the activity stack and
 * the click tracker are shared by all tests, so they must be rewritten first, or one test's ad
 * state carries into the next.
 */
package ads

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import android.content.pm.ResolveInfo
import android.net.Uri
import app.analytics.AppSettings
import app.analytics.FirstJoinSettings
import app.analytics.MmkvHolderB
import app.preview.ActivityUtils2
import com.almevio.framework.base.BaseActivity
import com.almevio.framework.dialog.rating.RatingDialog
import com.example.fate.MyApplication
import com.google.android.gms.ads.AdView
import com.me.lib_google_ad.interstitial_ad.LoadIntersActivity
import com.me.mod_hidelauncher.HideLauncherActivity
import com.me.mod_hidelauncher.R
import com.me.mod_recycle_bin.RecycleBinActivity
import com.me.mod_surface.calculator.CalculatorActivity
import com.xiaojinzi.component.impl.Router
import firestore.model.AdClickTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The ads and the dialogs around them, in a returning user's session of the app as MyApplication starts it. */
@RunWith(RobolectricTestRunner::class)
class AdsJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Puts back the state of a returning user: other tests here switch firstJoinState on, empty
     * the password, pause the ads, set isNotShowAds or change the click tracker, and those values
     * outlast the test that set them.
     */
    @Before
    fun aReturningUser() {
        assertTrue(app is MyApplication)
        FirstJoinSettings.store.encode("firstJoinState", false)
        MmkvHolderB.store.encode("admin", "1234")
        // The paused flag is private, so reflection writes it; a first-run calculator in another
        // test leaves the shared AdsManager paused.
        AdsManager::class.java.getDeclaredField("paused").apply { isAccessible = true }.set(AdsManager.instance, false)
        BaseActivity.isNotShowAds = false
        ActivityUtils2.activityStack.clear()
        AdClickTracker.clicked = false
    }

    /**
     * Runs every task queued on the main looper first, so posted navigation has happened, then
     * pops the oldest unread activity start recorded for the application, or null when there is
     * none.
     */
    private fun next(): Intent? {
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(app).nextStartedActivity
    }

    /**
     * Builds and fully sets up the activity class named in the intent's component, handing it the
     * intent; the component must be set, or the !! throws.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> open(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get() as T

    /** The calculator a returning user meets: it loads the session's ads (past the open ad it may start). */
    private fun calculator(): CalculatorActivity {
        val calc = Robolectric.buildActivity(CalculatorActivity::class.java).setup().get()
        // Drains every recorded start, including any open ad the calculator launches, so later
        // steps read only their own intents.
        while (next() != null) continue
        return calc
    }

    private fun home(): HideLauncherActivity = homeController().get()

    private fun homeController(): ActivityController<HideLauncherActivity> {
        // Navigates through the router from the application context; next() must return that
        // start, or the !! fails the test.
        Router.with(app).host("mod_hidelauncher").path("hide_launcher/Activity").forward()
        return Robolectric.buildActivity(HideLauncherActivity::class.java, next()!!).setup()
    }

    /**
     * True only when a direct child of this container is an AdView; the receiver must be a
     * ViewGroup, and nested ads are not seen.
     */
    private fun View.hasBanner() = (this as android.view.ViewGroup).let { c -> (0 until c.childCount).any { c.getChildAt(it) is AdView } }

    @Test
    fun leavingAScreenGoesThroughTheInterstitialThenToTheHomeGrid() {
        // A returning user's calculator shows a banner and has an interstitial ready for the later
        // back press.
        assertTrue(calculator().binding.adViewContainer.hasBanner())
        assertTrue(InterstitialAds.manager.isAdAvailable())
        val home = home()
        assertTrue(home.binding.adViewContainer.hasBanner())

        Router.with(home).host("mod_recycle_bin").path("path_recycle_bin/Activity").forward()
        val bin = open<RecycleBinActivity>(next()!!)
        // The back key finishes the bin and starts the interstitial bridge, leaving isNotShowAds
        // set while the bridge runs.
        bin.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(bin.isFinishing && BaseActivity.isNotShowAds)
        val bridge = open<LoadIntersActivity>(next()!!)

        // The ad is looked for after the bridge's 2 s of loading; the fallback would wait 7 s.
        val started = System.currentTimeMillis()
        var intent: Intent? = null
        // Waits in real time, checking every 50 ms and giving up after 10 s; the 6.5 s bound below
        // falls between the two waits, so a start that comes only after the fallback fails the
        // test.
        while (intent == null && System.currentTimeMillis() - started < 10_000) {
            Thread.sleep(50)
            intent = next()
        }
        assertTrue(System.currentTimeMillis() - started < 6_500)
        assertEquals(HideLauncherActivity::class.java.name, intent!!.component!!.className)
        // Showing consumed the ad and stored a show time no earlier than the wait began, and the
        // bridge cleared isNotShowAds again.
        assertFalse(InterstitialAds.manager.isAdAvailable())
        assertTrue(AppSettings.store.decodeLong("interstitialAdShowTimeSaveKey", 0L) >= started)
        assertFalse(BaseActivity.isNotShowAds)
        assertTrue(bridge.hasLoaded)
    }

    @Test
    fun theAdGateLeavesWithoutAnInterstitialWhenItMayNotShowOne() {
        // With no loaded interstitial, the gate only finishes the screen and starts nothing.
        InterstitialAds.manager.ad = null
        val noAd = Robolectric.buildActivity(RecycleBinActivity::class.java).setup().get()
        AdClickTracker.showAd(noAd)
        assertTrue(noAd.isFinishing)
        assertNull(next())

        // next() here only runs the main looper after the load request; the start it returns is
        // not checked.
        InterstitialAds.manager.loadAd()
        next()
        // An ad is now loaded, but with isNotShowAds set the gate still finishes without starting
        // it.
        BaseActivity.isNotShowAds = true
        val onItsWay = Robolectric.buildActivity(RecycleBinActivity::class.java).setup().get()
        AdClickTracker.showAd(onItsWay)
        assertTrue(onItsWay.isFinishing)
        assertNull(next())

        // A first-run calculator pauses the session's ads: no banner, and no interstitial.
        BaseActivity.isNotShowAds = false
        // firstJoinState true together with an empty password gives a first-run calculator.
        FirstJoinSettings.store.encode("firstJoinState", true)
        MmkvHolderB.store.encode("admin", "")
        val firstRun = Robolectric.buildActivity(CalculatorActivity::class.java).setup().get()
        next()
        assertFalse(firstRun.binding.adViewContainer.hasBanner())
        AdClickTracker.showAd(firstRun)
        // The ad is still available afterwards, so it was held back, not missing.
        assertTrue(firstRun.isFinishing && InterstitialAds.manager.isAdAvailable())
        assertNull(next())
    }

    @Test
    fun backOnTheHomeGridAsksWithANativeAdCancelStaysAndExitLeaves() {
        val home = home()
        // A phone has a home screen to leave to.
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), ResolveInfo())
        // Back on the home grid does not leave; it shows a dialog whose native ad view is visible
        // and whose loading view is gone.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        next()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val ad = dialog.findViewById<View>(com.me.lib_googleAd.R.id.native_ad_view)
        assertEquals(View.VISIBLE, ad.visibility)
        assertEquals(View.GONE, dialog.findViewById<View>(com.me.lib_googleAd.R.id.cl_loading).visibility)

        dialog.findViewById<View>(R.id.button_cancel).performClick()
        // Advances the main looper one second before checking, so delayed work from the cancel
        // click has run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertFalse(dialog.isShowing)
        assertFalse(home.isFinishing)
        assertNull(next())

        // A second back press opens a new dialog, and its exit button starts an ACTION_MAIN intent
        // with the HOME category.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        next()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_exit).performClick()
        val left = next()!!
        assertEquals(Intent.ACTION_MAIN, left.action)
        assertTrue(left.hasCategory(Intent.CATEGORY_HOME))
    }

    @Test
    fun theRatingDialogSendsFiveStarsToTheStoreAndThanksFewer() {
        val home = home()
        // Resets the close count and the rated flag, which the store keeps across tests.
        AppSettings.store.encode("closeNumberKey", 0)
        AppSettings.store.encode("ratingKey", false)
        // The phone has the store app.
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.packageName)), ResolveInfo())
        // Taps a star by sending ACTION_DOWN to the rating row at the star's horizontal centre, 1
        // px from the top; a star spanning left 200 to right 280 is hit at x = 240.
        fun star(dialog: RatingDialog.Builder, star: View) {
            val row = dialog.binding.ratingLayout
            val x = (star.left + star.right) / 2f
            val now = SystemClock.uptimeMillis()
            row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 1f, 0))
        }

        // Five stars and then the jump button open the store page for this package and mark the
        // app as rated.
        val five = RatingDialog.Builder(home)
        five.create()!!.show()
        next()
        star(five, five.binding.startFive)
        assertEquals(5, five.rating)
        five.binding.butJump.performClick()
        val store = next()!!
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=" + app.packageName, store.dataString)
        assertTrue(AppSettings.store.decodeBool("ratingKey", false))

        // Three stars instead bring a thank-you toast, read from its custom view, and nothing is
        // started.
        val three = RatingDialog.Builder(home)
        three.create()!!.show()
        next()
        star(three, three.binding.startThree)
        three.binding.butJump.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(com.almevio.framework.R.id.tip_toast_txt)
        assertEquals(home.getString(com.almevio.framework.R.string.Thank_you_for_your_review), toast.text.toString())
        assertNull(next())
        // Each close puts the next prompt off: a day after the first, two days after later ones.
        assertEquals(2, AppSettings.store.decodeInt("closeNumberKey"))
        // Each of the two dialogs counted one close, and the stored time lies past now plus
        // 86,400,000 ms (one day), which only the longer delay reaches.
        assertTrue(AppSettings.store.decodeLong("ratingTimeKey", 0L) > System.currentTimeMillis() + 86_400_000L)
    }

    /** The home grid goes to the background, where the process stops (700 ms after its last activity), and comes back. */
    private fun ActivityController<HideLauncherActivity>.awayAndBack() {
        // One second of idle time passes the 700 ms stop point; the same activity instance then
        // restarts and resumes.
        pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        restart().resume()
    }

    @Test
    fun comingBackLaterThanAMinuteAfterAnAdClickOpensTheCalculator() {
        val home = homeController()
        // Takes the first AdView child of the banner container; first throws if there is none.
        val banner = home.get().binding.adViewContainer.let { c -> (0 until c.childCount).map(c::getChildAt).first { it is AdView } }
        banner.performClick()
        // The click stamped lastClickTime within the last 10 s.
        assertTrue(System.currentTimeMillis() - AdClickTracker.lastClickTime < 10_000)
        // The user comes back from the ad 61 s after the click.
        AdClickTracker.lastClickTime -= 61_000
        // With the click more than a minute back, the return starts the calculator.
        home.awayAndBack()
        assertEquals(CalculatorActivity::class.java.name, next()!!.component!!.className)
    }

    @Test
    fun theClickThrottleKeepsAReturnWithinAMinuteOfAnAdClickWhereItIs() {
        val home = homeController()
        // A click 30,000 ms ago is inside the one-minute window, so the return starts nothing.
        AdClickTracker.lastClickTime = System.currentTimeMillis() - 30_000
        home.awayAndBack()
        assertNull(next())
        // That return re-arms the lock: the next one goes to the calculator.
        assertTrue(AdClickTracker.clicked && AdClickTracker.lastClickTime == 0L)
        home.awayAndBack()
        assertEquals(CalculatorActivity::class.java.name, next()!!.component!!.className)

        // Leaving for the camera disarms it; a first-run user is never sent back.
        AdClickTracker.clicked = false
        // With clicked cleared, the return starts nothing.
        home.awayAndBack()
        assertNull(next())
        FirstJoinSettings.store.encode("firstJoinState", true)
        // A lastClickTime of 1 is far outside the window, yet a first-run user's return starts
        // nothing and leaves the stamp at 1.
        AdClickTracker.lastClickTime = 1L
        home.awayAndBack()
        assertNull(next())
        assertEquals(1L, AdClickTracker.lastClickTime)
    }
}
