/*
 * Shows the recycle bin's video page by giving BaseRecycleFragment two view models through its
 * overridden properties: a VideoRecycleBinState owned by this fragment and a RecycleBinViewModel
 * shared across the host activity.
 */
package com.me.mod_recycle_bin.video

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.me.mod_recycle_bin.base.BaseRecycleFragment
import com.me.mod_recycle_bin.base.BaseRecycleViewModel
import com.me.mod_recycle_bin.databinding.FragmentRecycleBinding
import com.xiaojinzi.component.anno.FragmentAnno
import recyclebin.RecycleBinViewModel

@FragmentAnno("path_recycle_bin_video/Fragment")
class RecycleVideoFragment : BaseRecycleFragment<FragmentRecycleBinding>() {

    override var type: Int = 1

    /**
     * Scoped to this fragment, so each instance gets its own state, while mAcViewModel is one
     * instance shared by every fragment of the same activity.
     */
    private val mViewModel: VideoRecycleBinState by viewModels<VideoRecycleBinState>()

    override val faViewModel: BaseRecycleViewModel
        get() = mViewModel

    private val mAcViewModel: RecycleBinViewModel by activityViewModels<RecycleBinViewModel>()

    override val acViewModel: RecycleBinViewModel
        get() = mAcViewModel

    override val viewBinding: FragmentRecycleBinding
        get() = mBinding

}
