package com.almevio.framework.permission

/**
 * <p>权限类型</p>
 */
enum class PermissionType {
    AUDIO,//录音
    IMAGE,//图片
    VIDEO,//视频
    MANAGE,//所有权限权限
}
