package app.recyclebin2

/** 按类型取回收站 id */
suspend fun recycleBinIdsByType(fileType: String): ArrayList<Long?> =
    HideDatabaseHolder.recycleBinDao().idsByFileType(fileType)
