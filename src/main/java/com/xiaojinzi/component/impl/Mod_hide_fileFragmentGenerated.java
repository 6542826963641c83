/*
 * Registers the fragments of host mod_hide_file by path key. Each key maps to a fragment class,
 * not an instance, and carries no scheme, so it must be used exactly as written.
 */
package com.xiaojinzi.component.impl;

import androidx.annotation.Keep;

import com.me.mod_hidevideo.ui.photo.PhotoFragment;
import com.me.mod_hidevideo.ui.photo.folder.PhotoFolderFragment;
import com.me.mod_hidevideo.ui.photo.in_folder_photo.photo_preview.PhotoPreviewFragment;
import com.me.mod_hidevideo.ui.photo.in_folder_photo.photolist.PhotoListInFolderFragment;
import com.me.mod_hidevideo.ui.video.VideoListFragment;
import com.me.mod_hidevideo.ui.video.folder.FolderListFragment;
import com.me.mod_hidevideo.ui.video.in_folder_video.videolist.HideListInFolderByVideoFragment;
import com.me.mod_hidevideo.ui.video.in_folder_video.videoplay.PreviewVideoFragment;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;

/**
 * Keep stops shrinking from removing or renaming this class, which is found by name.
 */
@Keep
@ComponentGeneratedAnno
public final class Mod_hide_fileFragmentGenerated extends ModuleFragmentImpl {

    @Override
    public String getHost() {
        return "mod_hide_file";
    }

    @Override
    public void initMap() {
        // The parent's setup runs first, then these eight entries are added to fragmentClassMap.
        super.initMap();

        // MediaActivity: the video pair or the photo pair
        fragmentClassMap.put("hide_video_list/Fragment", VideoListFragment.class);
        // Keys are unique here; putting the same key twice would keep only the later class, as
        // with any map put.
        fragmentClassMap.put("path_hide_video_folder/Fragment", FolderListFragment.class);
        fragmentClassMap.put("path_hide_photo_list/Fragment", PhotoFragment.class);
        fragmentClassMap.put("path_hide_photo_folder/Fragment", PhotoFolderFragment.class);

        // HideListInFolderByVideoActivity
        fragmentClassMap.put("path_folder_internal_list/Fragment", HideListInFolderByVideoFragment.class);
        // The folder-internal video keys lack the word hide, unlike the photo keys below, so
        // callers must spell each one as written.
        fragmentClassMap.put("path_folder_internal_media_play/Fragment", PreviewVideoFragment.class);

        // FolderListInfoByPhotoActivity
        fragmentClassMap.put("path_hide_photo_folder_internal_list/Fragment", PhotoListInFolderFragment.class);
        fragmentClassMap.put("path_hide_photo_folder_internal_preview/Fragment", PhotoPreviewFragment.class);

    }

}
