/*
 * Names the folders used for hidden, preview, saved-media and unhidden files, each by a string
 * held in mName.
 */
package com.almevio.framework.publicstring.folder

/**
 * mName is a var, so assigning it changes that value for every user of the constant for the whole
 * process.
 */
enum class FolderName(var mName: String) {
    HIDE_VIDEO_FOLDER("video"),
    HIDE_PHOTO_FOLDER("photo"),
    HIDE_OTHER_OTHER("other"),
    //文件夹
    HIDE_FOLDER("folder"),
    //预览文件夹
    PREVIEW_VIDEO_FOLDER("videoPreview"),
    PREVIEW_PHOTO_FOLDER("photoPreView"),
    //媒体文件随意保存到这
    PROCESS_SAVE_MEDIA("media"),
    //全部隐藏文件,如果取消隐藏成功保存到这个目录
    UN_HIDE_ALL_FOLDER("Private Space"),
}
