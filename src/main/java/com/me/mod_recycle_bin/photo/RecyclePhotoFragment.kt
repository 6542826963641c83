/*
 * Supplies the shared base fragment with this fragment's type, view models and binding, and is
 * annotated with a route path for lookup.
 */
package com.me.mod_recycle_bin.photo

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.me.mod_recycle_bin.base.BaseRecycleFragment
import com.me.mod_recycle_bin.base.BaseRecycleViewModel
import com.me.mod_recycle_bin.databinding.FragmentRecycleBinding
import com.xiaojinzi.component.anno.FragmentAnno
import recyclebin.RecycleBinViewModel as RecycleSharedViewModel

/**
 * 回收站图片列表Fragment
 */
@FragmentAnno("path_recycle_bin_photo/Fragment")
class RecyclePhotoFragment: BaseRecycleFragment<FragmentRecycleBinding>() {

    override var type = 2
    /**
     * Fragment-scoped, so its state ends with this fragment.
     */
    private val mViewModel: PhotoRecycleBinState by viewModels()
    /**
     * Activity-scoped, so sibling fragments get the same instance.
     */
    private val mAcViewModel: RecycleSharedViewModel by activityViewModels()
    override val acViewModel: RecycleSharedViewModel
        get() = mAcViewModel
    override val faViewModel: BaseRecycleViewModel
        get() = mViewModel
    override val viewBinding: FragmentRecycleBinding
        get() = mBinding

}
