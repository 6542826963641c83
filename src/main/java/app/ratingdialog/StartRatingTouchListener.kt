/*
 * Tracks a finger sliding across the five star images and reports each newly entered star once. On
 * down or move it checks the touch x against each star's left and right bounds. When the matching
 * star differs from the one held in the shared nowStartImage ref, it stores that star there and
 * passes it to img, so staying on one star fires nothing further.
 */
package app.ratingdialog

import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import com.almevio.framework.R
import kotlin.jvm.internal.Ref

class StartRatingTouchListener( private val nowStartImage: Ref.ObjectRef<View?>,  private val img: (ImageView) -> Unit) :
    View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        var result = false
        //拿到触摸点的坐标x
        val x = event.x
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {

                val imageViewArray = arrayOf(
                    view.findViewById<ImageView>(R.id.start_one),
                    view.findViewById<ImageView>(R.id.start_two),
                    view.findViewById<ImageView>(R.id.start_three),
                    view.findViewById<ImageView>(R.id.start_four),
                    view.findViewById<ImageView>(R.id.start_five)
                )

                for (imageView in imageViewArray) {
                    // The comparisons are strict, so an x exactly on a star's edge matches none.
                    if (x > imageView.left && x < imageView.right && imageView != nowStartImage.element) {
                        nowStartImage.element = imageView
                        img.invoke(imageView)
                    }
                }
                result = true
            }
        }
        // True for down and move keeps the gesture coming to this view; up, cancel and other
        // actions return false.
        return result
    }

}
