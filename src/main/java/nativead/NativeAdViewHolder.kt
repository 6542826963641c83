/*
 * Holds the ad layout's child views and the loading state that NativeAdLoader and NativeAdListener
 * read and write, and renders a loaded NativeAd into the layout. populateAd registers the
 * headline, body, icon and call-to-action views on the NativeAdView. It fills or hides each one
 * from the ad's assets, swaps the loading placeholder for the ad view, then hands over the ad and
 * drops the cached reference. isAdValid decides whether the cached ad may be reused. The view
 * lookups run during construction, so adLayout must already contain every listed id.
 */
package nativead

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.browser.action.LambdaAction
import app.scroll.LoadTimeoutListener
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.bumptech.glide.dp2px
import com.me.lib_googleAd.R
import com.me.mod_notepad.preview.ViewHelper
import outline.RoundedOutlineProvider
import lifecycle.AcPauseListener

abstract class NativeAdViewHolder(
    @JvmField val adLayout: View,
    @JvmField val container: FrameLayout,
    @JvmField val id: String,
    @JvmField val acPauseListener: AcPauseListener,
    @JvmField val backgroundColor: Int
) {
    /**
     * Computed once, on first read; ensureIdResolved forces that read.
     */
    @JvmField val lazyId: Lazy<String> = lazy(LambdaAction(this, 1))

    /**
     * Set when loadAd starts a request and cleared by NativeAdListener on failure; while it is
     * true, isAdValid rejects the cached ad.
     */
    @JvmField var isLoading: Boolean = false
    /**
     * Base of isAdValid's one-hour age check; a failed load resets it to 0.
     */
    @JvmField var loadTimeMillis: Long = 0
    /**
     * Set on each impression; loadAd refuses a non-forced request within 15 s of it.
     */
    @JvmField var impressionTimeMillis: Long = 0
    @JvmField var loadListener: LoadTimeoutListener? = null
    @JvmField val myNativeAd: NativeAdView = adLayout.findViewById(R.id.native_ad_view)
    @JvmField val clLoading: ConstraintLayout = adLayout.findViewById(R.id.cl_loading)
    @JvmField val imgAdIc: TextView = adLayout.findViewById(R.id.img_ad_ic)
    @JvmField val lottieView: LottieAnimationView = adLayout.findViewById(R.id.lottie_view)
    @JvmField val butClick: TextView = adLayout.findViewById(R.id.but_click)
    @JvmField val textTitle: TextView = adLayout.findViewById(R.id.text_title)
    @JvmField val textContent: TextView = adLayout.findViewById(R.id.text_content)
    @JvmField val imgIco: ImageView = adLayout.findViewById(R.id.img_ico)
    /**
     * The NativeAdView the last ad was rendered into; destroyAd and a failed load clear it.
     */
    @JvmField var boundAdView: NativeAdView? = null
    /**
     * The cached loaded ad, which populateAd nulls after binding so that a rendered ad is not
     * rendered again.
     */
    @JvmField var nativeAd: NativeAd? = null

    fun populateAd() {
        ensureIdResolved()
        val ad = nativeAd
        if (ad == null) {
            ensureIdResolved()
            return
        }
        // The asset views are registered on the NativeAdView so the SDK knows which view shows
        // which asset.
        boundAdView = myNativeAd

        // Set other ad assets.
        if (boundAdView != null) {
            ensureIdResolved()
            boundAdView!!.headlineView = textTitle
            boundAdView!!.bodyView = textContent
            boundAdView!!.callToActionView = butClick
            boundAdView!!.setIconView(imgIco)
        }

        if (boundAdView == null) {
            boundAdView = myNativeAd
        } else {
            // Each asset is shown with its value when present and hidden otherwise. Headline and
            // body treat an empty string as absent, while icon and call to action only treat null
            // that way.
            if (!ad.headline.isNullOrEmpty()) {
                if (boundAdView != null) {
                    val headlineView = boundAdView!!.headlineView
                    if (headlineView != null) {
                        ensureIdResolved()
                        (headlineView as TextView).text = ad.headline
                        ViewHelper.show(headlineView)
                    }
                }
            } else {
                boundAdView!!.headlineView?.let { ViewHelper.hide(it) }
            }

            if (!ad.body.isNullOrEmpty()) {
                boundAdView!!.bodyView?.let { (it as TextView).text = ad.body; ViewHelper.show(it) }
            } else boundAdView!!.bodyView?.let { ViewHelper.hide(it) }


            if (ad.icon == null) {
                boundAdView!!.iconView?.let { ViewHelper.hide(it) }
            } else {
                boundAdView!!.iconView?.let { (it as ImageView).setImageDrawable(ad.icon?.drawable); ViewHelper.show(it) }
            }


            if (ad.callToAction == null) {
                boundAdView!!.callToActionView?.let { ViewHelper.hide(it) }
            } else {
                val butClickB = boundAdView!!.callToActionView
                if (butClickB != null) {
                    (butClickB as TextView).text = ad.callToAction
                    ViewHelper.show(butClickB)

                    // Rounds the call-to-action button at 15 dp, replacing the 26 dp outline that
                    // loadAd set on the same view.
                    val radius = 15.0f.dp2px
                    if (radius > 0) {
                        butClickB.outlineProvider = RoundedOutlineProvider(radius, 1)
                        butClickB.clipToOutline = true
                    } else {
                        butClickB.clipToOutline = false
                    }
                }
            }
        }

        // The placeholder gives way to the ad view only after the assets are filled.
        ViewHelper.hide(clLoading)
        ViewHelper.show(myNativeAd)

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        boundAdView?.setNativeAd(ad)
        // With the reference cleared, isAdValid returns false, and the next non-forced loadAd may
        // request a fresh ad once the 15 s impression gap has passed.
        nativeAd = null
        ensureIdResolved()
    }

    // Reads the lazy id so that it gets initialized.
    fun ensureIdResolved() {
        lazyId.value
    }

    /**
     * Returns true only when an ad is cached, no request is running, the pause listener is not
     * dismissed and the ad is at most an hour old. For example, an ad loaded at t and checked at t
     * + 3 600 001 ms fails the age check.
     */
    fun isAdValid(): Boolean {
        if (nativeAd == null) {
            ensureIdResolved()
            return false
        } else if (isLoading) {
            ensureIdResolved()
            return false
        }

        if (acPauseListener.isDismissed()) {
            ensureIdResolved()
            return false
        } else {
            val time = System.currentTimeMillis()
            val l = loadTimeMillis
            // An ad loaded more than an hour ago is discarded.
            if (time - l > 3600000L) {
                ensureIdResolved()
                // Only the age path clears the cached ad, and the other false paths leave it in
                // place.
                nativeAd = null
                return false
            } else {
                ensureIdResolved()
                return true
            }
        }
    }
}
