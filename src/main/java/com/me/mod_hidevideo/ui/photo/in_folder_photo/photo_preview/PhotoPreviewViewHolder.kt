/*
 * Holds a preview row's generated binding so the adapter can reach that row's views.
 */
package com.me.mod_hidevideo.ui.photo.in_folder_photo.photo_preview

import androidx.recyclerview.widget.RecyclerView

import com.me.mod_hidevideo.databinding.RcPhotoPreviewLayoutBinding

class PhotoPreviewViewHolder(val binding: RcPhotoPreviewLayoutBinding) :
    RecyclerView.ViewHolder(binding.root)
