/*
 * Routes a view click to one of five handlers chosen by an integer kind, casting the untyped host
 * and argument to the types that kind expects. Common and selection kinds pass the argument to the
 * adapter's optional itemAction. The dialog kind dismisses the confirm dialog and then runs its
 * chain task. The last two pass the holder's record, if present, to the item holder's onItemClick.
 */
package app.browser.list

import android.view.View

import dialog.ConfirmDialog

import model.Item

import selection.SelectionGroupHolder
import selection.SelectionHost
import selection.SelectionItemHolder

import task.ChainTask

class ActionClickListener(
    val kind: Int,
    val host: Any,
    val argument: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        // If the host or argument does not match the type its kind expects, the click throws
        // ClassCastException. Any kind other than 0 to 3 goes to the group-holder branch, and
        // nothing runs there or in the flat branch when the record or callback is null.
        when (kind) {
            KIND_COMMON -> {
                val adapter = host as BrowseAdapter
                val item = argument as Item
                adapter.itemAction?.invoke(item)
            }

            KIND_SELECTION -> {
                val adapter = host as SelectionAdapter
                adapter.itemAction?.invoke(argument)
            }

            KIND_DIALOG -> {
                val dialog = host as ConfirmDialog
                val confirm = argument as ChainTask
                dialog.dismiss()
                confirm.execute()
            }

            KIND_FLAT -> {
                val holder = host as SelectionHost
                val itemHolder = argument as SelectionItemHolder
                holder.record?.let { itemHolder.onItemClick?.invoke(it) }
            }

            else -> {
                val holder = host as SelectionGroupHolder
                val itemHolder = argument as SelectionItemHolder
                holder.record?.let { itemHolder.onItemClick?.invoke(it) }
            }
        }
    }

    private companion object {
        const val KIND_COMMON = 0
        const val KIND_SELECTION = 1
        const val KIND_DIALOG = 2
        const val KIND_FLAT = 3
    }
}
