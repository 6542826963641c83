/*
 * Names four folder actions, from add_folder to restory_folder_file.
 */
package com.me.mod_hidevideo.ui.dataclass

//选择的文件夹类型
enum class ChooseFolderType {
    add_folder,
    delete_folder, //删除文件夹
    rename_folder, //重命名文件夹
    restory_folder_file
}
