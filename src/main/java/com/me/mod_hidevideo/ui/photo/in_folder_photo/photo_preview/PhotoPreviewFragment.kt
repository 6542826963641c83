/*
 * Unhides the folder's photos page by page so they can be viewed, then hides them again. initView
 * wires a RecyclerView whose PreviewLinearLayoutManager reports page changes to
 * PhotoPreviewActionListener, and initData fills it from two activity-scoped view model flows.
 * setImage unhides a page's file through FileHideUtils, records the path in needHidePath by
 * position, and loads it with Glide. endPreView re-hides every recorded path and empties the
 * pages, both when the fragment is hidden and when its view is destroyed.
 */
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
import app.preview.ActivityUtils2
import app.recyclebin.RecycleBinRecord
import kotlinx.coroutines.launch
import com.almevio.framework.base.BaseFragment
import app.filedata.DataSaveFilePreviewMsg
import app.fileinfo.FileInfoDialog
import java.nio.file.Paths

/**
 * The folder's photos, one page each, swiped sideways. The page on screen is unhidden in place and
 * shown with Glide; it is hidden again when its page leaves the screen, when the page is left for
 * the list, or when the view goes.
 */
@FragmentAnno("path_hide_photo_folder_internal_preview/Fragment")
class PhotoPreviewFragment : BaseFragment<FragmentPreviewVideoBinding>() {

    val TAG: String = "PhotoPreviewFragment"

    val acViewModel: InFolderPhotoViewModel by activityViewModels()

    internal val faViewModel: PhotoListViewModel by activityViewModels()


    /**
     * Holds the record of the current page. handleInfoClick reads it, and endPreView falls back to
     * its enhanced flag when the adapter gives no item.
     */
    internal val nowRoomInfo = MutableLiveData<RecycleBinRecord?>(null)

    //保存需要销毁的地址，在页面销毁时销毁
    internal val needHidePath = HashMap<Int, DataSaveFilePreviewMsg>()

    private val onViewPagerListener = PhotoPreviewActionListener(this)

    internal var adapter: PhotoPreviewAdapter? = null

    /**
     * The guards skip a missing view, a fragment that is not visible, and a page that already has
     * a drawable, so a shown page is not unhidden twice. onViewRecycled and endPreView null the
     * drawable so the page can load again.
     */
    internal fun setImage(position: Int, itemView: View?) {
        if (itemView == null) return
        if (!isVisible) return
        val imageView = itemView.findViewById<ImageView>(R.id.rc_preview_image)
        if (imageView.drawable != null) return
        val record = adapter?.getItem(position) as RecycleBinRecord? ?: return
        val oHideRequest = HideRequest(
            HideOrUnHide.UNHIDE, "file", record.enhanced == true
        )

        // Unhides the file at the record's stored location. Only on RESULT_OK is a path saved and
        // loaded, so a failed unhide leaves the page empty with nothing to re-hide.
        val resultFile = FileHideUtils.processFile(Paths.get(record.nowPosition.toString()), oHideRequest)
        if (resultFile.type == ResultType.RESULT_OK) {
            val path = resultFile.content
            // A state of false marks the path as still unhidden, and endPreView re-hides only such
            // entries. A later load at the same position replaces the entry.
            needHidePath[position] = DataSaveFilePreviewMsg(false, path) //保存路径
            val imagePath = path.toString()
            // Load only while the hosting activity is still alive
            if (!ActivityUtils2.isActivityDestroyed(imageView.context)) {
                // Skipping the memory cache and using DiskCacheStrategy.NONE keeps Glide from
                // holding its own copy of the unhidden photo after the view is cleared.
                Glide.with(imageView.context).load(imagePath).priority(Priority.HIGH)
                    .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView)
            }
        }
    }

    private fun initRecycleView() {
        mBinding?.rcPreview?.isNestedScrollingEnabled = false
        mBinding?.rcPreview?.layoutManager = PreviewLinearLayoutManager(requireContext()).apply {
            pageChangeListener = onViewPagerListener
        }
        mBinding?.rcPreview?.setItemViewCacheSize(3)
        adapter = PhotoPreviewAdapter(PhotoPreviewAdapter.DIFF_CALLBACK)
        mBinding?.rcPreview?.adapter = adapter
    }

    private fun setFileName() {
        // The observer is bound to the view's lifecycle, so it is dropped with the view. Each
        // record set on nowRoomInfo goes to handler 0.
        nowRoomInfo.observe(viewLifecycleOwner, Observer { PhotoPreviewClickHandler(this, 0).invoke(it) })
    }

    override fun initData() {
        // The position the list opened is scrolled to; the folder's photos (as the list last
        // published them) fill the pages.
        lifecycleScope.launch { acViewModel.photoFlow.collect(PhotoPreviewCollector(this@PhotoPreviewFragment, 0)) }
        // Both collections run in the fragment's lifecycleScope, not the view's, so they keep
        // running until the fragment itself is destroyed.
        lifecycleScope.launch { faViewModel.flow.collect(PhotoPreviewCollector(this@PhotoPreviewFragment, 1)) }
    }


    /**
     * Example: if needHidePath maps 2 to (false, p), p is hidden again with the enhanced flag of
     * adapter item 2. Entries whose path is null are skipped, but the clear below still drops
     * them.
     */
    private fun endPreView() {
        for ((pos, value) in needHidePath) {
            if (!value.state) {
                val path = value.path ?: continue
                val record = adapter?.getItem(pos) as RecycleBinRecord?
                FileHideUtils.processFile(
                    Paths.get(path), HideRequest(
                        HideOrUnHide.HIDE, "file", (record ?: nowRoomInfo.value)?.enhanced == true
                    )
                )
            }
        }
        // Clearing the map means a second call, such as onDestroyView after the fragment was
        // hidden, finds nothing left to hide.
        needHidePath.clear()
        // The pages drop their pictures, so a page shown again unhides its file anew.
        mBinding?.rcPreview?.let { rv ->
            for (i in 0 until rv.childCount) {
                val iv = rv.getChildAt(i).findViewById<ImageView>(R.id.rc_preview_image) ?: continue
                Glide.with(iv.context.applicationContext).clear(iv)
                iv.setImageDrawable(null)
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            // Leaving the preview for the list hides the files at once instead of waiting for the
            // view to be destroyed.
            endPreView()
        } else {
            // Shown again: the page on screen loads.
            (mBinding?.rcPreview?.layoutManager as? PreviewLinearLayoutManager)?.reportCurrentPage()
        }
    }

    override fun onDestroyView() {
        endPreView()
        super.onDestroyView()
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initRecycleView()
        settingToolBar()
        settingBottomProcess()
        setFileName()
    }

    private fun settingBottomProcess() {
        mBinding?.includedProcess?.root?.let { processbar ->
            ViewHelper.hide(processbar)
        }
    }

    private fun settingToolBar() {
        val back = PhotoPreviewClickHandler(this, 1)
        val info = PhotoPreviewClickHandler(this, 2)
        mBinding?.backButton?.setDebouncedClick(200L) { back.invoke(it) }
        mBinding?.imageView5?.setDebouncedClick(200L) { info.invoke(it) }
    }

    companion object {
        @JvmStatic
        fun updateFileName(fragment: PhotoPreviewFragment, record: RecycleBinRecord?): Any {
            // Calling toString on the nullable oldName means a null record or a null name shows as
            // the text null.
            fragment.mBinding?.textView5?.text = record?.oldName.toString()
            return Unit
        }

        /** The value 1 goes to the activity's page mode: back to the list. */
        @JvmStatic
        fun handleBackClick(fragment: PhotoPreviewFragment, view: View?): Any {
            fragment.acViewModel.navigationEvent.value = 1
            return Unit
        }

        @JvmStatic
        fun handleInfoClick(fragment: PhotoPreviewFragment, view: View?): Any {
            // With no current record, the tap does nothing.
            val record = fragment.nowRoomInfo.value ?: return Unit
            FileInfoDialog(fragment.requireActivity(), record).show()
            return Unit
        }
    }
}
