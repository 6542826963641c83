package com.me.mod_hidevideo.ui.dataclass

//选择的文件类型
enum class ChooseFileType {
    /**
     * Reordering these constants changes their ordinal values, so add new ones last.
     */
    restoreFile, //还原文件
    renameFile,   //重命名文件
    moveFileToFolder, //移动隐藏文件到指定文件夹
    deleteFile,     //删除文件
    NULL
}
