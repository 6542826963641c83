/*
 * Passes the paths to HidePhotoDao.moveToRecycleBin and returns its integer result.
 */
package app.recyclebin2

suspend fun deleteBatchLambda(paths: List<String>): Int = HidePhotoDao.moveToRecycleBin(paths)
