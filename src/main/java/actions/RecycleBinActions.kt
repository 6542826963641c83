package actions

/**
 * What a recycle-bin list does with its records' marks: one record taken into or out of the
 * selection, or every record of the list set to no mark, selected or unselected.
 */
interface RecycleBinActions {

    /** Takes record [recordId] out of the selection. */
    fun deleteRecord(recordId: Long)

    /** Takes record [recordId] into the selection. */
    fun removeRecord(recordId: Long)

    /** Every record of the list without a mark (no selection going on). */
    suspend fun resetPositions()

    /** Every record of the list marked selected. */
    suspend fun updatePositions()

    /** Every record of the list marked unselected. */
    suspend fun updateAllPositions()
}
