package app.elviza

import androidx.lifecycle.viewModelScope
import com.me.lib_room.entity.HidePhotoInfo
import com.me.mod_hidevideo.ui.base.file_list.FileListViewModel
import app.database.FileFolderData
import app.recyclebin.RecycleBinRecord
import app.analytics.MmkvHolderA
import app.recyclebin2.HidePhotoDao
import app.folder.AllFolderNameProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 照片隐藏数据源
 * 继承自FileListViewModel，实现照片特定的数据操作方法
 */
class HidePhotoDataSource: FileListViewModel() {

    /**
     * 在IO线程中将记录的预览位置更新为-1
     * @param id 记录ID
     */
    override fun removeItemPermanent(id: Long) {
        // Fire-and-forget: the call returns before the write finishes, and the write is cancelled
        // if the scope is cleared first.
        viewModelScope.launch(Dispatchers.IO) {
            HidePhotoDao.updatePreviewPosition(id, -1)
        }
    }

    /**
     * 在IO线程中将记录的预览位置更新为1
     * @param id 记录ID
     */
    override fun moveItemToTarget(id: Long) {
        // Like removeItemPermanent, this returns before the update lands and is cancelled along
        // with viewModelScope.
        viewModelScope.launch(Dispatchers.IO) {
            HidePhotoDao.updatePreviewPosition(id, 1)
        }
    }

    /**
     * 此数据源的类型值
     */
    override fun getMediaType(): Int {
        return 2
    }

    /**
     * 判断是否仍在限制范围内（小于10MB且少于10个）
     * @param count 数量
     * @param totalSize 大小（字节）
     */
    override fun isWithinLimit(count: Int, totalSize: Long): Boolean {
        // 10485760 bytes is 10 × 1024 × 1024. Both bounds are strict, so 9 items of 10485759 bytes
        // pass, but 10 items or exactly 10 MB fail.
        return totalSize < 10485760L && count < 10
    }

    /**
     * 以给定名称新建一条记录，并在IO线程中写入数据库
     * @param newName 名称
     */
    override fun createFolder(newName: String) {
        val currentTimeMillis = System.currentTimeMillis()
        // The timestamp is taken on the calling thread when the call is made, not when the insert
        // runs.
        val info = HidePhotoInfo(AllFolderNameProvider.allFolderName, currentTimeMillis, newName, 0L, null)
        // The coroutine starts on the scope's default dispatcher, and only the insert is moved to
        // IO.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                HidePhotoDao.insertPhoto(info)
            }
        }
    }

    /**
     * 获取所有隐藏照片
     * 查询类型为photo的记录，并封装为列表项
     * @return 包含所有照片记录的列表
     */
    override fun getAllItems(): ArrayList<RecycleBinRecord> {
        val photoList = HidePhotoDao.getDao().getAllPhotoByName()
        // Presizing the list to the query result avoids regrowth while every row is wrapped.
        return photoList.mapTo(ArrayList<RecycleBinRecord>(photoList.size)) { RecycleBinRecord(it) }
    }

    /**
     * 刷新数据
     */
    override suspend fun refresh() {
        HidePhotoDao.trimRecycleBin(0)
    }

    /**
     * 查询文件夹信息
     * 获取指定文件夹的预览信息
     * @param type 类型
     * @param folderName 文件夹名称
     * @return 文件夹数据，包含预览信息
     */
    override fun queryFolder(type: String, folderName: String): FileFolderData? {
        return HidePhotoDao.getFolderPreview(type, folderName)
    }

    /**
     * 恢复所有隐藏照片
     */
    override suspend fun recoverAllItems() {
        HidePhotoDao.trimRecycleBin(1)
    }

    /**
     * 为照片添加文件夹
     * 设置照片所属的文件夹名称
     * @param photoId 照片ID
     * @param folderName 文件夹名称
     * @return 受影响的行数
     */
    override fun addPhotoInList(photoId: Long, folderName: String): Int {
        return HidePhotoDao.updateFolder(photoId, folderName)
    }

    /**
     * 更新照片名称
     * @param photoId 照片ID
     * @param newName 新名称
     * @return 受影响的行数
     */
    override fun updatePhotoName(photoId: Long, newName: String): Int {
        return HidePhotoDao.renameById(photoId, newName)
    }

    /**
     * 将名称写入MMKV，并检查读回的值是否一致
     * @param name 要保存的值
     * @return 是否一致
     */
    override fun doesPhotoListMatch(name: String): Boolean {
        MmkvHolderA.store.encode("photoList_Key", name)
        // Elvis binds tighter than ==, so a missing value is compared as "." and a name of "."
        // then returns true.
        return MmkvHolderA.store.decodeString("photoList_Key") ?: "." == name
    }

    /**
     * 查询指定文件夹中是否存在照片
     * @param folderName 文件夹名称
     */
    override fun hasPhotosInFolder(folderName: String): Boolean {
        return HidePhotoDao.hasPhotosInFolder(folderName)
    }

    /**
     * 通过ID查询照片数量
     * @param photoId 照片ID
     */
    override suspend fun queryPhotoCountById(photoId: Long): Any? {
        return HidePhotoDao.countPhotosById(photoId)
    }

    /**
     * 删除所有记录
     */
    override suspend fun removeAllItems() {
        HidePhotoDao.trimRecycleBin(-1)
    }

    /**
     * 查询所有文件夹名称
     * @return 文件夹名称集合
     */
    override fun getAllPhotoList(): ArrayList<String?> {
        return HidePhotoDao.getFolderNames()
    }
}
