package app.recycle

/**
 * @ClassName DataRecycleBin
 */
data class DataRecycleBin(
    var id: Long,
    var old_name: String?, //媒体文件呢名称
    var old_position_path: String?,
    var old_position_uri: String?,
    var now_position: String?,
    var fileType: String?,
    var time: Long?,
    var preview_position: String?, //如果文件刚刚导入, 之前进行了基础修复, 那么修复后的图片 需要显示出来
    var enhanced: Boolean?,//文件是否增强修复
    var folder_name: String?,//文件夹名称
    var file_size: Long?,//文件大小
    var video_time: Long?,//时长
    var is_mark: Int?,//收藏状态
    var display_time: Long?,//展示时间

)
