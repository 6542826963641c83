/*
 * Loads a native ad into a container and shows it, reusing a cached ad while it is still valid.
 * Without force, loadAd renders a valid cached ad at once. Otherwise, if nothing blocks a new
 * request, loadAd resets the container to the ad layout and shows the loading placeholder. It then
 * styles the views, plays the animation and builds an AdLoader that reports to
 * NativeAdLoadedListener and NativeAdListener. destroyAd releases the current ad and its bound
 * view.
 */
package nativead

import com.bumptech.glide.AppHolder
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.View
import android.widget.FrameLayout
import app.scroll.LoadTimeoutListener
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.dp2px
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.me.mod_notepad.preview.ViewHelper
import outline.RoundedOutlineProvider
import lifecycle.AcPauseListener

class NativeAdLoader(
    adLayout: View,
    container: FrameLayout,
    ids: String,
    listener: AcPauseListener,
    backgroundColor: Int
) : NativeAdViewHolder(adLayout, container, ids, listener, backgroundColor) {


    // 广告id
    // AcPauseListener，控制暂停逻辑

    // 背景颜色
    fun loadAd(forceLoad: Boolean, onLoaded: (() -> Unit)?) {
        ensureIdResolved()
        if (!forceLoad) {
            // A cached ad that passes isAdValid is rendered right away, and onLoaded runs
            // synchronously before returning.
            if (isAdValid()) {
                ensureIdResolved()
                populateAd()
                onLoaded?.invoke()
                return
            }
            // A new request needs no cached ad, no load in flight and more than 15 s since the
            // last impression. For example, an impression 10 000 ms ago makes canLoad false, so
            // the call returns without loading and without calling onLoaded.
            val canLoad = nativeAd == null && !isLoading && System.currentTimeMillis() - impressionTimeMillis > 15 * 1000L
            ensureIdResolved()
            if (!canLoad) {
                return
            }
        }
        val listener = LoadTimeoutListener(16, this, onLoaded)
        // isLoading is set before the request, so a second non-forced loadAd is refused by canLoad
        // until a listener clears it.
        isLoading = true
        loadListener = listener
        // Emptying the container and adding adLayout back detaches any earlier ad view before the
        // placeholder appears.
        container.run {
            removeAllViews()
            addView(adLayout)
            adLayout.setBackgroundColor(backgroundColor)
        }
        ViewHelper.hide(myNativeAd)
        ViewHelper.show(clLoading)

        // The layout gets rounded 10 dp corners, and a conversion that yields zero turns clipping
        // off instead.
        val radius = 10.0f.dp2px
        if (radius > 0) {
            adLayout.outlineProvider = RoundedOutlineProvider(radius, 1)
            adLayout.clipToOutline = true
        } else {
            adLayout.clipToOutline = false
        }


        // Lays a 6 dp rounded stroke, 4 px wide, over the label's current background with a 2 px
        // inset. When there is no background, the stroke alone is used.
        imgAdIc.run {
            val drawable1 = background
            val radius = 6.0f.dp2px.toFloat()
            val drawable2 = ShapeDrawable(RoundRectShape(floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius), null, null)).apply {
                paint.run {
                    style = Paint.Style.STROKE
                    color = -1243439818
                    strokeWidth = 4f
                }
            }

            val layer: Drawable = if (drawable1 != null) {
                LayerDrawable(arrayOf(drawable1, drawable2)).apply {
                    setLayerInset(1, 2, 2, 2, 2)
                }
            } else {
                drawable2
            }
            background = layer
        }

        val radius2 = 26.0f.dp2px
        butClick?.run {
            if (radius2 > 0) {
                outlineProvider = RoundedOutlineProvider(radius2, 1)
                clipToOutline = true
            } else {
                clipToOutline = false
            }
        }
        lottieView.run {
            // 开启动画
            lottieView.playAnimation()
        }
        // 预加载前，记得清除之前的广告
        if (nativeAd != null) {
            // This is reached on forced loads too, where a cached ad that is still valid is
            // discarded.
            nativeAd!!.destroy()
            nativeAd = null

        }
        ensureIdResolved()

        // AppHolder.application is preferred as context, with Utils.getApp() as fallback. The
        // loaded ad is handed to NativeAdLoadedListener, which receives this loader.
        val builder = AdLoader.Builder(AppHolder.application ?: Utils.getApp(), id).forNativeAd(NativeAdLoadedListener(this))

        val adListener = NativeAdListener(this)
        val adLoader = builder.withAdListener(adListener)
            // Methods in the NativeAdOptions.Builder class can be
            // used here to specify individual options settings.
            .withNativeAdOptions(NativeAdOptions.Builder().build()).build()
        // The request completes asynchronously, and its results arrive only through the listeners
        // built above.
        adLoader.loadAd(AdRequest.Builder().build())
    }


    /**
     * Empties the bound view, destroys the ad and drops both references. Errors are swallowed, and
     * isLoading and the timestamps keep their values.
     */
    fun destroyAd() {
        try {
            ensureIdResolved()
            boundAdView?.removeAllViews()
            nativeAd?.destroy()
            nativeAd = null
            boundAdView = null
        } catch (th: Throwable) {
        }
    }


}
