package app.recyclebin

/**
 * A hidden photo or video as the lists show it: the record's fields plus its mark (selection
 * state). The callers name it RecycleBinRecord; the class is [RoomToRecycleViewInfo].
 */
typealias RecycleBinRecord = RoomToRecycleViewInfo
