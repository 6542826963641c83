/*
 * Holds the string constants used to route between modules and screens and to name the extras
 * passed along: host names, screen paths, extra keys for media playback and other jumps, and a few
 * values for the opening-ad type. Each is a const val, so its text is copied into every caller at
 * compile time and a change needs those callers rebuilt. @Keep tells the shrinker to retain the
 * object and its members. Matching goes by the string values, not the constant names.
 */
package com.almevio.framework.router

import androidx.annotation.Keep

/**
 * <p>路由参数记录这里</p>
 */
@Keep
object RouterTag {
    // 记录路由的跳转相关字符串
    // route
    const val host_lib_google_ad = "lib_google_ad"//谷歌广告
    /**
     * Host values do not always follow the constant name's spelling, e.g. host_mod_hide_launcher
     * holds mod_hidelauncher, so lookups must use the value as written.
     */
    const val host_lib_media = "lib_media"//媒体库模块
    const val host_mod_setting = "mod_setting"//设置模块
    const val host_mod_hide_launcher = "mod_hidelauncher"//隐藏图标
    const val host_mod_hide_file = "mod_hide_file"//隐藏文件模块
    const val host_mod_file_selection = "mod_fileselection"//文件选择模块
    const val host_mob_browser = "mob_browser"//浏览器
    const val host_mob_notePad = "mod_notepad"//笔记本
    const val host_mob_recycle_bin = "mod_recycle_bin"//回收站
    const val host_mob_icon_disguise = "mod_disguise"//伪装
    const val host_mod_surface = "mod_surface"//封面动画


    // path
    const val path_calculator_activity = "Calculator/Activity"//计算器的activity
    /**
     * Path values carry a trailing /Activity or /Fragment segment, which is part of the string and
     * must match in full.
     */
    const val path_googleAd_openAd = "path_google_ad/Activity"//Open广告开屏页面
    const val path_googleAd_InterstitialAd = "path_google_ad_InterstitialAd/Activity"//插屏广告

    const val path_hide_launcher = "hide_launcher/Activity"//计算器的图标的activity
    const val path_hide_file = "hide_file/Activity"//没有获取权限之前的隐藏文件界面
    const val path_hide_photo_list_by_folder = "hide_photo_list_by_folder/Activity"//隐藏的图片
    const val path_hide_photo_list = "path_hide_photo_list/Fragment"//隐藏的图片
    const val path_hide_photo_folder = "path_hide_photo_folder/Fragment"//隐藏的图片文件夹

    const val path_hide_video_list_by_folder = "hide_video_list_by_folder/Activity"//隐藏的图片文件夹下的视频
    const val path_hide_video_folder = "path_hide_video_folder/Fragment"//隐藏的视频文件夹
    const val path_hide_video_list = "hide_video_list/Fragment"//隐藏的视频

    const val path_hide_photo_folder_internal_preview = "path_hide_photo_folder_internal_preview/Fragment"//隐藏的图片文件夹内部的预览
    const val path_hide_photo_folder_internal_list = "path_hide_photo_folder_internal_list/Fragment"//隐藏的图片文件夹内部图片列表

    const val path_folder_internal_list = "path_folder_internal_list/Fragment"//文件夹内部图片列表
    const val path_folder_internal_media_play = "path_folder_internal_media_play/Fragment"//文件夹内部普通媒体播放

    /**
     * Every path value in this object differs from the others, so no two path constants compare
     * equal.
     */
    const val path_recycle_bin = "path_recycle_bin/Activity"//回收站
    const val path_recycle_bin_photo = "path_recycle_bin_photo/Fragment"//回收站的图片
    const val path_recycle_bin_video = "path_recycle_bin_video/Fragment"//回收站的视频

    const val path_file_video_selection = "file_video_selection/Activity"//文件选择视频的模块
    const val path_file_photo_selection = "file_photo_selection/Activity"//文件选择图片的模块

    const val path_setting = "path_setting/SettingActivity"//设置界面
    const val path_setting_feedback = "path_setting_feedback/Activity"//设置界面的反馈
    const val path_setting_reset_passeWord = "path_setting_reset_passeWord/Activity"//设置界面的重置密码密码
    const val path_setting_security_question = "path_setting_security_question/Activity"//设置界面的重置安全问题
    const val path_setting_teams_and_privacy = "path_setting_teams_and_privacy/Activity"//设置界面的关于隐私文件和服务项
    const val path_setting_language = "path_setting_language/Activity"//设置界面的语言

    const val path_media_photo = "show_photo/Activity"//图片播放
    const val path_media_video = "play_video/Activity"//视频播放

    const val path_browser = "path_browser/Activity"//浏览器
    const val path_browser_Incognito = "path_browser_Incognito/Activity"//无痕浏览器
    const val path_browser_setting = "path_browser_setting/Activity"//浏览器设置界面

    const val path_notepad_edit = "path_notepad_edit/Activity"//添加编辑界面

    const val path_notepad_preview = "path_notepad_preview/Activity"//笔记内容预览

    // playMedia
    const val playMedia_videoPath = "mediaPath"//媒体文件路径
    /**
     * The key text differs from the constant names: the path key is mediaPath and the id key is
     * id, so literal reads must use these values.
     */
    const val playMedia_enhanced = "enhanced"//视频是否增强模式
    const val playMedia_int = "playMedia_int"//图片视频的位置
    const val playMedia_id = "id"//回收站视频/图片id


    // put
    const val put_FolderName = "folderName/Activity/Fa"//媒体库，筛选的文件夹名称传递
    /**
     * These keys end in /Ac, /Fa or /activity segments; as with the paths, the suffix is part of
     * the key text.
     */
    const val put_jump_selection_type = "jump/selection/activity"//文件选择(视频/图片)
    const val put_jump_security_type = "jump/security/Ac"//找回密码界面的进入方式(设置模块进入/登录密码找回)
    const val put_jump_language_type = "jump/setLanguage/Ac"//设置切换语言的跳转
    const val put_jump_reset_password = "put/reset_password/Ac" //密码
    const val put_jump_notepad_room_id = "put/notepad_id/Ac" //笔记界面roomId
    const val put_jump_openAd_type = "jump/openAd/Ac"//打开广告类型
    const val put_jump_recycle_bin_type = "put/recycle_bin_type/Fa"//回收站默认位置
    /**
     * Unlike the keys above, this key has no slash segments; its value equals the part of the
     * constant name after put_type_.
     */
    const val put_type_joinCalculatorAc_state = "joinCalculatorAc_state"  //用来判断从哪里跳进计算器，如果是输入后退出且出现问题，那么还回去之前的activity


    //http
    const val type = "http/type"//直接进入

    //type
    const val type_jump_openAd_first = "type/first"//首次安装第一次进入的广告
    /**
     * With type_jump_openAd_first above, these are values rather than keys, all sharing the type/
     * prefix and differing only in the last segment.
     */
    const val type_jump_openAd_daily = "type/daily"//每日进入的广告 注：不包括首次进入
    const val type_jump_openAd_openScreen = "type/screen"//开屏广告（包括回到首次）
}
