/*
 * Handles a tap on one row of SortVideoDialog, picked by menuType (0 name, 1 time, anything else
 * size). Each row state is 0 (off), 1 or 2: a tap from 0 or 2 moves to 1, a tap from 1 moves to 2,
 * and the other two states are cleared. The new states are written before onSortChanged gets the
 * matching key, so the callback sees the updated dialog, and refreshColors repaints afterwards.
 */
package app.sort2

import android.view.View

/**
 * Being a (View) -> Unit, it can be passed straight to ViewHelper.setDelayClick as the click
 * action.
 */
class SortClickListener(
    private val dialogRef: SortVideoDialog,
    private val menuType: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        // Example: nameSortState 1 and a tap on the name row gives state 2 and reports "Z_A"; a
        // second tap returns to 1 and "A_Z".
        when (menuType) {
            0 -> { // Name
                // A state outside 0..2 matches no branch, so nothing changes or is reported, but
                // refreshColors below still runs.
                when (dialogRef.nameSortState) {
                    0, 2 -> {
                        dialogRef.nameSortState = 1
                        dialogRef.timeSortState = 0
                        dialogRef.sizeSortState = 0
                        // These six keys must match the ones SortVideoDialog parses when restoring
                        // the saved sort.
                        dialogRef.onSortChanged?.invoke("A_Z")
                    }
                    1 -> {
                        dialogRef.nameSortState = 2
                        dialogRef.timeSortState = 0
                        dialogRef.sizeSortState = 0
                        dialogRef.onSortChanged?.invoke("Z_A")
                    }
                }
                dialogRef.refreshColors()
            }

            1 -> { // Time
                when (dialogRef.timeSortState) {
                    0, 2 -> {
                        dialogRef.nameSortState = 0
                        dialogRef.sizeSortState = 0
                        dialogRef.timeSortState = 1
                        dialogRef.onSortChanged?.invoke("Time1_Time2")
                    }
                    1 -> {
                        dialogRef.nameSortState = 0
                        dialogRef.sizeSortState = 0
                        dialogRef.timeSortState = 2
                        dialogRef.onSortChanged?.invoke("T2_T1")
                    }
                }
                dialogRef.refreshColors()
            }

            else -> { // Size
                when (dialogRef.sizeSortState) {
                    0, 2 -> {
                        dialogRef.nameSortState = 0
                        dialogRef.timeSortState = 0
                        dialogRef.sizeSortState = 1
                        dialogRef.onSortChanged?.invoke("Size1_Size_2")
                    }
                    1 -> {
                        dialogRef.nameSortState = 0
                        dialogRef.timeSortState = 0
                        dialogRef.sizeSortState = 2
                        dialogRef.onSortChanged?.invoke("S2_S1")
                    }
                }
                dialogRef.refreshColors()
            }
        }
    }
}
