package app.recycle

/**
 * @ClassName DataRecycleBin
 */
data class DataRecycleBin(
    var recordId: Long = 0,
    var oldName: String? = null, //媒体文件呢名称
    var oldPositionPath: String? = null,
    var oldPositionUri: String? = null,
    var nowPosition: String? = null,
    var fileType: String? = null,
    var time: Long? = null,
    var previewPosition: String? = null, //如果文件刚刚导入, 之前进行了基础修复, 那么修复后的图片 需要显示出来
    var enhanced: Boolean? = null,//文件是否增强修复
    var folderName: String? = null,//文件夹名称
    var fileSize: Long? = null,//文件大小
    var videoTime: Long? = null,//时长
    var isMark: Int? = null,//收藏状态
    var displayTime: Long? = null,//展示时间

)
