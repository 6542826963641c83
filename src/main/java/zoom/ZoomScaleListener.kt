/*
 * Applies each pinch step's scale factor to the view's zoom matrix, about the gesture's focus
 * point, and sets the result as the image matrix.
 */
package zoom

import android.graphics.Matrix
import android.view.ScaleGestureDetector

import com.almevio.framework.customize_view.ZoomableImageView

class ZoomScaleListener(val zoomView: ZoomableImageView) :
    ScaleGestureDetector.SimpleOnScaleGestureListener() {
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        val factor: Float = detector.scaleFactor
        val matrix: Matrix = zoomView.zoomMatrix
        matrix.postScale(factor, factor, detector.focusX, detector.focusY)
        zoomView.imageMatrix = matrix
        // Returning true marks the step handled, so the detector measures the next factor from
        // this point rather than accumulating.
        return true
    }
}
