/*
 * Holds the disguise screen state: the active launcher alias name, the editable list of
 * alternative icons, the selected index, and a shared flow that carries copies of the list to the
 * UI. Each list is sorted and copied off the main thread before it is emitted. restoreIcon swaps a
 * chosen icon out of the list for the current one and then moves activityName to the chosen alias.
 */
package app.disguise

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.AppSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext

class DisguiseViewModel : ViewModel() {

    // 当前图标
    var activityName: String
    /**
     * Starts at the index of the current alias, and observers then receive the selections the
     * click handler posts.
     */
    val selectedIndexLiveData: MutableLiveData<Int>
    /**
     * Created without replay, so emit suspends until the current collectors take the list, and a
     * list emitted with no collector is lost.
     */
    val iconFlow: MutableSharedFlow<List<IconList>>
    var iconItems: ArrayList<IconList>
    var selectedIndex: Int? = null

    /**
     * Looks up activityName in LauncherAliases.activityClassNamesByIndex, and getValue throws
     * NoSuchElementException when the name has no entry.
     */
    val currentIconIndex: Int
        get() = LauncherAliases.activityClassNamesByIndex.getValue(activityName)

    init {
        iconFlow = MutableSharedFlow()

        // 默认启动入口为StartActivity
        activityName = AppSettings.store.decodeString("saveChangeIconAcNameKey")
            ?: "com.me.mod_surface.startPage.StartActivity"
        iconItems = ArrayList<IconList>()
        // Must come after the activityName assignment, because currentIconIndex reads it.
        selectedIndexLiveData = MutableLiveData<Int>(currentIconIndex)
    }

    private fun iconImpl(): ArrayList<IconList> {
        if (iconItems.size > 1) {
            // Sorts in place by iconType, highest first. For example, types 1, 5, 3 become 5, 3,
            // 1.
            iconItems.sortWith(Comparator { first, second -> second.iconType.compareTo(first.iconType) })
        }
        iconItems.let {
            // Each item is copied, so the emitted list shares neither the list nor its elements
            // with iconItems.
            val list2 = ArrayList<IconList>(it.size)
            for (iconList in it) {
                list2.add(IconList(iconList.location, iconList.iconType, iconList.iconResId, iconList.name, iconList.isSelection))
            }
            return list2
        }
    }

    suspend fun emitIconList() {
        val newList = withContext(Dispatchers.Default) {
            iconImpl()
        }
        iconFlow.emit(newList)
    }

    /**
     * Does nothing when no entry has an iconType equal to index.
     */
    suspend fun restoreIcon(index: Int) {
        if (
            iconItems.removeIf(
                IconIdPredicate(index),
            )
        ) {
            // The current icon takes the removed entry's place, with location set to the chosen
            // index and iconType set to the current one. For example, current 0 and chosen 3 gives
            // location 3, iconType 0. currentIconIndex is read here, before activityName changes
            // below.
            val predicate = IconList(
                index,
                currentIconIndex,
                LauncherAliases.iconResIdFor(currentIconIndex),
                LauncherAliases.appLabelFor(currentIconIndex),
                false,
            )
            iconItems.add(
                predicate,
            )
            emitIconList()
            activityName = LauncherAliases.activityClassName(index)
        }
    }
}
