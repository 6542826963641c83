/*
 * Handles taps on folder list rows: a long press selects the pressed folder and enters edit mode,
 * and a plain click opens the folder for type 0 or toggles its selection for any other type. A
 * selection is kept in step in two places, folderCounts (1 selected, -1 deselected) and the
 * repository queue that the callback's operations read, and applyFolderCounts runs after each
 * change.
 */
package com.me.mod_hidevideo.ui.base.folder

import android.view.View
import app.folder.FolderItem
import ui.folder.FolderListAdapter

class FolderItemListener(
    private val fragment: BaseFolderHideFragment<*>,
    private val type: Int,
    ) {
    fun onItemLongClick(adapter: FolderListAdapter, view: View, position: Int): Boolean {
        val s = (adapter.data[position] as FolderItem).folderName
        val viewModel = fragment.viewModel
        // This marks the folder 1 whatever its previous state.
        viewModel.folderCounts[s] = 1
        viewModel.repository.offer(s.toString())
        viewModel.applyFolderCounts()
        BaseFolderHideFragment.enterEditMode(fragment)
        return true
    }

    fun onItemClick(
        adapter: FolderListAdapter,
        view: View,
        position: Int
    ) {
        when(type){
            0 -> {
                val item = adapter.data[position] as FolderItem
                fragment.jumpInFolder(item.folderName)
            }

            else -> {
                val viewModel = fragment.viewModel
                val item = adapter.data[position] as FolderItem
                val name = item.folderName

                val current = viewModel.folderCounts[name]
                // A missing entry or -1 counts as unselected; only exactly 1 deselects, and any
                // other value leaves the state unchanged.
                if (current == null || current == -1) {
                    // select
                    viewModel.folderCounts[name] = 1
                    viewModel.repository.offer(name)
                    viewModel.applyFolderCounts()
                } else {
                    // deselect
                    if (current == 1) {
                        viewModel.repository.remove(name)
                        viewModel.folderCounts[name] = -1
                        viewModel.applyFolderCounts()
                    }
                }
            }
        }

    }
}
