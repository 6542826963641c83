/*
 * Walks a view together with all views beneath it and, for each one, calls onRelease on the
 * pooling-container listeners kept in that view's holder tag.
 */
package app.collect

import android.view.View

import androidx.core.view.allViews
import androidx.customview.poolingcontainer.PoolingContainerListener
import androidx.customview.poolingcontainer.R

object PoolingContainer {
    /**
     * Tag keys are resource ids, so they cannot clash with other keyed tags set on the same views.
     */
    @JvmField
    val listenerHolderTagKey: Int = R.id.pooling_container_listener_holder_tag
    @JvmField
    val isPoolingContainerTagKey: Int = R.id.is_pooling_container_tag

        @JvmStatic
        fun dispatchOnRelease(v: View) {
            val iterator = v.allViews.iterator()
            while (iterator.hasNext()) {
                val child = iterator.next()
                // A view with no holder tag gets a fresh holder stored under the key before its
                // listeners are read.
                var holder = child.getTag(listenerHolderTagKey) as ItemHolder?
                if (holder == null) {
                    holder = ItemHolder()
                    child.setTag(listenerHolderTagKey, holder)
                }

                val listeners = holder.iterator
                // Each listener is told, the last added first.
                for (index in listeners.lastIndex downTo 0) {
                    (listeners[index] as PoolingContainerListener).onRelease()
                }

            }

        }

    }
