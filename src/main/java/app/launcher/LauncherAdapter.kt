/*
 * Builds the launcher grid. On creation it reads the saved tile order from AppSettings.store as
 * JSON, or builds a default layout, and stores it in Registry.entries. It then emits a copy on
 * itemsFlow once a collector subscribes. LauncherCollector collects that flow and passes each
 * emission to LauncherSubmitCollector. bind draws each LauncherInfo by its type: types 1 to 8 get
 * a fixed icon and label, and every other type is drawn blank. Rows are inflated from
 * RcLauncherLayoutBinding, and all instances compare lists with one shared LauncherDiffCallback.
 */
package app.launcher

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleCoroutineScope

import ad.GSON
import app.adapter.BaseListAdapter
import app.analytics.AppSettings
import com.google.gson.reflect.TypeToken

import com.me.mod_hidelauncher.R
import com.me.mod_hidelauncher.databinding.RcLauncherLayoutBinding
import com.me.mod_notepad.preview.getDrawable
import com.me.mod_notepad.preview.getString

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class LauncherAdapter(coroutineScope: LifecycleCoroutineScope) :
    BaseListAdapter<LauncherInfo, LauncherViewHolder>(diffCallback = DIFF_CALLBACK) {

    /**
     * Built with no replay and no buffer, so a value emitted while nobody collects is dropped.
     * That is why init waits on subscriptionCount before it emits.
     */
    val itemsFlow = MutableSharedFlow<Any?>()

    init {
        // The order saved by HideLauncherActivity, or on the first start the eight tiles in type
        // order followed by empty cells up to Registry.capacity. Registry.entries holds it from
        // here on, and it is sent once LauncherCollector is listening.
        coroutineScope.launch {
            val json = AppSettings.store.decodeString("launcherInfoKey/mod_hidelauncher")
            // A null or empty string gives null, which selects the default layout below. A saved
            // list is used as it is, even if its size differs from Registry.capacity.
            val saved: ArrayList<LauncherInfo>? = if (json.isNullOrEmpty()) null
                else GSON.fromJson(json, object : TypeToken<ArrayList<LauncherInfo>>() {}.type)
            // Example: with a capacity of 12, positions 0 to 7 get types 1 to 8, and positions 8
            // to 11 get type 0, an empty cell. With a capacity below 8, only that many tiles are
            // made.
            Registry.entries = saved ?: ArrayList((0 until Registry.capacity).map {
                LauncherInfo(it, if (it < 8) it + 1 else 0)
            })
            // Suspends until at least one collector is subscribed, so the emit below reaches it.
            itemsFlow.subscriptionCount.first { it > 0 }
            // Emits a new ArrayList, so later reassignment or edits of Registry.entries do not
            // change the list that was handed out.
            itemsFlow.emit(ArrayList(Registry.entries))
        }
    }

    /**
     * Draws one cell from the item at position.
     */
    override fun bind(holder: LauncherViewHolder, position: Int, payload: Any?) {
        //刷新单个
        val payloadItem = payload as LauncherInfo?
        var item: LauncherInfo?
        item = getItem(position)

        // A null item returns early and leaves the holder's previous icon and text in place.
        if (item == null)
            return
        val type = item.type
        // A null or 0 type clears both the icon and the name text.
        if (type == null || type in arrayOf(
                0
            )
        ) {
            holder.binding.imgIco.setImageDrawable(null)
            holder.binding.textName.text = ""
        } else {
            // A type that is not 0 and falls outside 1 to 8 gets a null icon here and an empty
            // name below, so it looks like an empty cell.
            holder.binding.imgIco.setImageDrawable(
                when (type) {
                    1 -> getDrawable(R.drawable.ic_photo)
                    2 -> getDrawable(R.drawable.ic_video)
                    3 -> getDrawable(R.drawable.ic_setting)
                    4 -> getDrawable(R.drawable.ic_notepad)
                    5 -> getDrawable(R.drawable.ic_launcher)
                    6 -> getDrawable(R.drawable.ic_disguise)
                    7 -> getDrawable(R.drawable.ic_reycle_bin)
                    8 -> getDrawable(R.drawable.ic_browser)
                    else -> null
                }
            )
            holder.binding.textName.text =
                when (type) {
                    1 -> getString(com.almevio.framework.R.string.app_name_photo)
                    2 -> getString(com.almevio.framework.R.string.app_name_video)
                    3 -> getString(com.almevio.framework.R.string.app_name_settings)
                    4 -> getString(com.almevio.framework.R.string.app_name_notepad)
                    5 -> getString(com.almevio.framework.R.string.app_name_back)
                    6 -> getString(com.almevio.framework.R.string.app_name_Disguise)
                    7 -> getString(com.almevio.framework.R.string.Recycle_Bin)
                    8 -> getString(com.almevio.framework.R.string.Browser)
                    else -> ""
                }
        }
    }

    /**
     * The row is inflated with attachToRoot false because RecyclerView attaches it itself.
     */
    override fun createViewHolder(context: Context, parent: ViewGroup): LauncherViewHolder {
        val inflater = LayoutInflater.from(context)
        val binding = RcLauncherLayoutBinding.inflate(inflater, parent, false)
        return LauncherViewHolder(binding)
    }

    companion object {
        /**
         * One callback instance is shared by every LauncherAdapter.
         */
        val DIFF_CALLBACK = LauncherDiffCallback()
    }
}
