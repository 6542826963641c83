package com.me.mod_hidevideo.ui.photo.in_folder_photo.photo_preview

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.hidefile.FileHideUtils
import app.hidefile.HideRequest
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.me.mod_hidevideo.R
import com.me.mod_hidevideo.databinding.FragmentPreviewVideoBinding
import com.me.mod_hidevideo.ui.photo.in_folder_photo.InFolderPhotoViewModel
import com.me.mod_hidevideo.ui.photo.in_folder_photo.photolist.PhotoListViewModel
import com.me.mod_notepad.preview.ViewHelper
import com.me.mod_notepad.preview.setDebouncedClick
import com.almevio.framework.hidefile.HideOrUnHide
import com.almevio.framework.hidefile.ResultType
import com.almevio.framework.manager.PreviewLinearLayoutManager
import com.xiaojinzi.component.anno.FragmentAnno
import app.preview.ActivityUtils
import app.recyclebin.RecycleBinRecord
import kotlinx.coroutines.launch
import com.almevio.framework.base.BaseFragment
import app.filedata.DataSaveFilePreviewMsg
import app.fileinfo.FileInfoDialog
import java.nio.file.Paths

@FragmentAnno("path_hide_photo_folder_internal_preview/Fragment")
class PhotoPreviewFragment : BaseFragment<FragmentPreviewVideoBinding>() {

    val acViewModel: InFolderPhotoViewModel by activityViewModels()

    internal val faViewModel: PhotoListViewModel by activityViewModels()


    internal val nowRoomInfo = MutableLiveData<RecycleBinRecord?>(null)

    //保存需要销毁的地址，在页面销毁时销毁
    internal val needHidePath = HashMap<Int, DataSaveFilePreviewMsg>()

    private val onViewPagerListener = PhotoPreviewPageListener(this)

    internal var adapter: PhotoPreviewAdapter? = null

    internal fun setImage(position: Int, itemView: View?) {
        if (itemView == null) return
        if (!isVisible) return
        val imageView = itemView.findViewById<ImageView>(R.id.rc_preview_image)
        // A drawable already set means this page was loaded, so the file is not unhidden a second
        // time.
        if (imageView.drawable != null) return
        val record = adapter?.getItem(position) as RecycleBinRecord? ?: return
        val oHideRequest = HideRequest(
            HideOrUnHide.UNHIDE, "file", record.enhanced == true
        )

        // Unhiding writes a viewable copy at resultFile.path; that path is kept below so
        // endPreView can hide it again.
        val resultFile = FileHideUtils.hideFile(Paths.get(record.nowPosition.toString()), oHideRequest)
        if (resultFile.resultType == ResultType.RESULT_OK) {
            val path = resultFile.path
            // A new unhide for the same position replaces the earlier entry in the map.
            needHidePath[position] = DataSaveFilePreviewMsg(false, path) //保存路径
            val imagePath = path.toString()
            // Load only while the hosting activity is still alive
            if (!ActivityUtils.isDestroyed(imageView.context)) {
                Glide.with(imageView.context).load(imagePath).priority(Priority.HIGH)
                    .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView)
            }
        }
    }

    private fun idCollect() {
        lifecycleScope.launch {
            acViewModel.flow.collect { manag ->
                when (manag) {
                    is Data_Over_Screen -> {
                        nowRoomInfo.value = manag.nowFileInfo
                    }

                    is Data_refresh_info -> {
                        val all = manag.all
                        // A refresh event sends the whole list back to the list view model under
                        // the current room.
                        faViewModel.setListData(photoPowerClassification.ownRoom, all)
                    }

                }
            }
        }
    }

    private fun initRecycleView() {
        mBinding?.rcPreview?.isNestedScrollingEnabled = false
        mBinding?.rcPreview?.layoutManager = PreviewLinearLayoutManager(requireContext()).apply {
            pageChangeListener = onViewPagerListener
        }
        // Keeps up to three off-screen pages bound, so nearby pages are not rebound on every
        // swipe.
        mBinding?.rcPreview?.setItemViewCacheSize(3)
        adapter = PhotoPreviewAdapter(PhotoPreviewAdapter.DIFF_CALLBACK)
        mBinding?.rcPreview?.adapter = adapter
    }

    private fun setFileName() {
        nowRoomInfo.observe(
            this,
            Observer {
                // With no record the name reads "null", because toString is called on a null
                // oldName.
                mBinding?.textView5?.text = it?.oldName.toString()
            })
    }

    override fun initData() {
        lifecycleScope.launch {
            faViewModel.flow.collect { list ->
                when (list) {
                    is Get_GridItem_Rc -> {
                        adapter?.submitList(list.list)
                        // Redraws the first item after a new list is submitted, then jumps to the
                        // page whose index came with the event.
                        adapter?.notifyItemChanged(0, null)
                        mBinding?.rcPreview?.scrollToPosition(list.id)
                    }
                }
            }
        }
        idCollect()
    }


    private fun endPreView() {
        // Each entry is a file that was unhidden for preview; entries already marked with state
        // true are skipped, so only files still exposed are hidden again.
        for ((_, value) in needHidePath) {
            if (!value.state) {
                // A null path has nothing to re-hide, so the entry is skipped.
                val path = value.path ?: continue
                FileHideUtils.hideFile(
                    Paths.get(path), HideRequest(
                        HideOrUnHide.HIDE, "file", nowRoomInfo.value?.enhanced == true
                    )
                )
            }
        }
        // Clearing the map keeps a later hide or destroy from re-hiding the same paths a second
        // time.
        needHidePath.clear()
    }

    /**
     * Hiding the fragment re-hides preview files right away instead of waiting for the view to be
     * destroyed.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            endPreView()
        }
    }

    /**
     * Re-hides every file unhidden for preview once the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        endPreView()
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initRecycleView()
        settingToolBar()
        settingBottomProcess()
        setFileName()
    }

    private fun settingBottomProcess() {
        mBinding?.includedProcess?.root?.let { processbar ->
            ViewHelper.initBottomProcess(processbar)
        }
    }

    private fun settingToolBar() {
        mBinding?.backButton?.setDebouncedClick(200L) {
            // The value 1 is sent to the activity view model as the navigation event for the back
            // button.
            acViewModel.navigationEvent.value = 1
        }
        mBinding?.imageView5?.setDebouncedClick(200L) {
            // The file info dialog opens only while a record is selected.
            if (nowRoomInfo.value != null) {
                FileInfoDialog(requireActivity(), nowRoomInfo.value!!).show()
            }
        }
    }
}
