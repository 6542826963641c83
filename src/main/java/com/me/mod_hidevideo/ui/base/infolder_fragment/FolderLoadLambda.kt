package com.me.mod_hidevideo.ui.base.infolder_fragment

import app.media3.MediaFiles

class FolderLoadLambda(
    private val fragment: InFolderFragment<*>,
)
{
    suspend operator fun invoke()
    {
        // Must run while the fragment is attached, since requireActivity and requireContext throw
        // otherwise.
        MediaFiles.requestPermissionAndShow(fragment.requireActivity(), fragment.requireContext(), fragment.type)

    }
}
