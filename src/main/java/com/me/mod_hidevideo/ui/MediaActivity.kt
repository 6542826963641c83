package com.me.mod_hidevideo.ui

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import processing.TaskStatus
import com.bumptech.glide.dp2px
import com.gyf.immersionbar.ImmersionBar
import com.me.mod_hidevideo.R
import com.me.mod_hidevideo.databinding.ActivityMediaBinding
import com.me.mod_notepad.preview.ViewHelper
import com.almevio.framework.base.BaseDataBindActivity
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router
import dd.ViewAnimator
import app.analytics.AppSettings
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import outline.RoundedOutlineProvider
import firestore.model.AdClickTracker

/**
 * MediaActivity - Host Activity for hidden videos or photos
 * 
 * This activity serves as a container for Fragments and handles:
 * - Navigation between All Files and Folder views
 * - Top toolbar and bottom navigation UI
 * - Add button functionality
 */
@RouterAnno(path = "hide_file/Activity")
class MediaActivity : BaseDataBindActivity<ActivityMediaBinding>() {

    // region ViewModels
    val viewModel by viewModels<LoadOptions>()
    // endregion
    companion object {
        // Mode 0 selects the video screens; any other value selects the photo screens.
        const val defaultMode = 0

    /**
     * Posts the add-file event to the list fragment of the current media type
     * @param activity Activity instance
     * Phương thức điều hướng đến fragment dựa trên 
     * thông tin trạng thái hiện tại (mediaType) của Activity
    * */
    @JvmStatic
    fun navigateToListFragment(activity: MediaActivity) {
        // Only types 0 and 1 send an event; null or any other value does nothing.
        val mediaType = activity.mediaType
        if (mediaType != null) {
            when (mediaType) {
                0 ->{
                    ViewHelper.route(Any::class.java,
                        "AddFile_VideoList/videoActivity/videoListFragment"
                    ).go("")
                }
                1 ->{
                    ViewHelper.route(Any::class.java,
                        "Add_Photo_File/videoActivity/photoListFragment"
                    ).go("")
                }
            }
        }
    }
    }

    @JvmField
    var mediaType: Int? = defaultMode

    // region Lifecycle Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AdClickTracker.trackPage(this)
        // Each time this screen is created, the recycle-bin dialog flag is reset to false.
        AppSettings.store.encode("saveRecycleBinDialogShowingKey",false)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            // Xử lý phím VOLUME_UP hoặc VOLUME_DOWN
            KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_DOWN -> {
                // Volume keys go straight to the default handling so the system volume still
                // works.
                return super.onKeyDown(keyCode, event)
            }
            KeyEvent.KEYCODE_BACK -> {
                // Nếu đang ở chế độ chọn, xử lý phím back để thoát chế độ chọn
                val currentSelectionMode = viewModel.selectionMode.value
                // Selection mode 3 means a selection is active, so Back ends the selection instead
                // of leaving the screen.
                if (currentSelectionMode == 3) {
                    ViewHelper.route(
                        Any::class.java,
                        "Finish_Selection/videoActivity/videoListFragment"
                    ).go("")
                } else {
                    AdClickTracker.showAd(this)
                }
                // Ngăn hệ thống xử lý
                return false
            }
        }
        // Xử lý các sự kiện khác
        return super.onKeyDown(keyCode, event)
    }
    // endregion

    // region Initialization
    /**
     * xu ly animation cho theo tung album
     */
    fun confirmAction(
        isConfirm: Boolean,
        selectedMedia: ArrayList<*>?,
        selectedFolder: ArrayList<*>?,
        updateSelectionCount: (Boolean?, Boolean?) -> Unit,
        ) {
        ViewAnimator.animate(
            isConfirm,
            selectedMedia,
            selectedFolder,
            updateSelectionCount,)
    }


    // endregion

    // region ImmersionBar
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(com.almevio.framework.R.color.system_background)
            .navigationBarColor(R.color.navigation_background)
            .keyboardEnable(false)
            .init()
    }
    // endregion

    // region Data Loading
    override fun loadData() {
        // Data is only loaded once the task status reports ready; otherwise nothing is launched.
        val isValid = TaskStatus.isIdle()
        if(!isValid){
            return
        }
        lifecycleScope.launch { mediaActivityCoroutine() }
    }
    // endregion

    // region Setup Views
    override fun setupViews(savedInstanceState: Bundle?) {
        // These router paths depend on mediaType being read here, so it must be set before
        // setupViews runs.
        val fragment1ClassName = if (mediaType == defaultMode) "hide_video_list/Fragment" else "path_hide_photo_list/Fragment"
        val fragment2ClassName = if (mediaType == defaultMode) "path_hide_video_folder/Fragment" else "path_hide_photo_folder/Fragment"
        
        val fragment1 = Router.with(fragment1ClassName).navigate()
        val fragment2 = Router.with(fragment2ClassName).navigate()
        
        // Add fragments và chỉ hiển thị fragment đầu tiên
        supportFragmentManager.beginTransaction().apply {
            // Both fragments are added to the same container and the second starts hidden; tabs
            // then switch by show/hide, so each keeps its state.
            fragment1?.let {
                add(binding.fragmentContent.id, it)
                show(it)
            }
            fragment2?.let {
                add(binding.fragmentContent.id, it)
                hide(it)
            }
        }.commit()
        
        // Observe current tab để handle fragment switching
        viewModel.currentTab.observe(this) { tabIndex ->
            supportFragmentManager.beginTransaction().apply {
                // Only tab indexes 0 and 1 are handled; any other value commits an empty
                // transaction.
                when (tabIndex) {
                    0 -> {
                        fragment1?.let { show(it) }
                        fragment2?.let { hide(it) }
                    }
                    1 -> {
                        fragment1?.let { hide(it) }
                        fragment2?.let { show(it) }
                    }
                }
            }.commit()
        }

        // The int passed here is the tab index this button selects.
        val onClick = MediaTypeClickListener(
            fragment1,
            this@MediaActivity,
            0,
        )
        val onClick2 = MediaTypeClickListener(
            fragment2,
            this@MediaActivity,
            1,
        )
        binding.allVideosConstraint.setOnClickListener(onClick)
        binding.folderConstraint.setOnClickListener(onClick2)

        val imgBottomBackground: View? = binding.imgBottomBackground
        // The corner clip is only applied for a positive radius; otherwise clipping is switched
        // off.
        val radius = 20f.dp2px
        if (imgBottomBackground != null) {
            if (radius > 0) {
                imgBottomBackground.outlineProvider =
                    RoundedOutlineProvider(radius, 2)
                imgBottomBackground.clipToOutline = true
            } else {
                imgBottomBackground.clipToOutline = false
            }
        }

        // Every mode other than defaultMode gets the photo title and icons.
        if (mediaType == defaultMode) {
            binding.textTitle.text = ViewHelper.getString(R.string.videos)
            binding.imgAddFunVideoOrPhoto.setImageResource(R.drawable.ic_add_fun_video)
            binding.textAddFunVideoOrPhoto.text = ViewHelper.getString(R.string.videos)
        }else{
            binding.textTitle.text = ViewHelper.getString(R.string.Photos)
            binding.imgAddFunVideoOrPhoto.setImageResource(R.drawable.ic_add_fun_photo)
            binding.textAddFunVideoOrPhoto.text = ViewHelper.getString(R.string.picture)
        }
        
        // Observe selection mode và chế độ edit
        viewModel.selectionMode.observe(this) { mode ->
            val mediaEvent = MediaPageListener(this@MediaActivity, 0)
            mediaEvent.invoke(mode)
        }
        viewModel.editMode.observe(this) { mode -> 
            val mediaEvent = MediaPageListener(this@MediaActivity, 6)
            mediaEvent.invoke(mode)
         }

        // Xử lý nút Back
        binding.videosBack.apply {
            // Padding cho vùng bấm rộng hơn
            ViewHelper.setPaddings(
                this,
                5f.dp2px,
                1f.dp2px,
                5f.dp2px,
                5f.dp2px,
            )
            // Đặt OnClickListener với debounce
            ViewHelper.setOnDebouncedBack(
                this,
                200L,
                MediaPageListener(this@MediaActivity, 1)
            )
        }
        
        // Xử lý nút Sort và View trong TopToolbar
        binding.tab1ViewShortOrBig.apply {
            // A null isShortView counts as not false, so it shows the big-view icon.
            setImageResource(
                if (viewModel.isShortView.value == false) R.drawable.ic_view_short 
                else R.drawable.ic_view_big
            )
            ViewHelper.setPaddings(
                this,
                5f.dp2px,
                5f.dp2px,
                5f.dp2px,
                5f.dp2px,
            )
            ViewHelper.setOnClick(this, LayoutSortClickListener(this@MediaActivity, this))
        }
        binding.tab1Sort.apply {
            ViewHelper.setPaddings(
                this,
                5f.dp2px,
                5f.dp2px,
                5f.dp2px,
                5f.dp2px,
            )
            // Đặt OnClickListener với debounce
            ViewHelper.setOnDebouncedClick(this, 200L, LayoutSortClickListener(this, this@MediaActivity))
        }

        binding.tab1Edit.apply {
            ViewHelper.setPaddings(
                this,
                5f.dp2px,
                5f.dp2px,
                5f.dp2px,
                5f.dp2px,
            )
            // Đặt OnClickListener với debounce
            ViewHelper.setOnDebouncedClick(
                this,
                200L,
                MediaPageListener(this@MediaActivity, 2)
            )
        }
        binding.tab2Edit.apply {
            ViewHelper.setPaddings(
                this,
                5f.dp2px,
                5f.dp2px,
                5f.dp2px,
                5f.dp2px,
            )
            ViewHelper.setOnClick(this, MediaPageListener(this@MediaActivity, 3))
        }
        
        binding.includedToolbarSelection.apply {
            ViewHelper.setPaddings(
                this.closeImg,
                3f.dp2px,
                3f.dp2px,
                3f.dp2px,
                3f.dp2px,
            )
            ViewHelper.setOnClick(this.closeImg, MediaPageListener(this@MediaActivity, 4))
            ViewHelper.setOnDebouncedClick(this.selectionAll, 100L, MediaPageListener(this@MediaActivity, 5))
        }

        // Xử lý nút Add và các chức năng liên quan đến việc mở rộng/menu
        val isExpanded = Ref.BooleanRef().apply { element = true }
        val viewList: ArrayList<ConstraintLayout> =
            arrayListOf(
                binding.addFunNewFolder,
                binding.addFunCamera,
                binding.addFunVideos,
            )
        // Opening shows the menu items and closing hides them (AddMenuToggle).
        viewModel.addMenuVisible.observe(this) { visible ->
            AddMenuToggle(this, viewList, isExpanded)(visible)
        }

        // Thêm nút addImg bình thường
        ViewHelper.bindClick(binding.addImg) { view ->
            ClickViewHandler().handleClickEvent(
                lifecycleScope,
                view,
                isExpanded,
                this@MediaActivity,
            )
        }

        // Thêm background để đóng addImg nếu mở addImg và click ở khoảng trống
        ViewHelper.bindClick(binding.addFunBackground) { view ->
            ClickViewHandler().handleClickEvent(
                lifecycleScope,
                view,
                isExpanded,
                this@MediaActivity,
            )
        }

        // Setup callbacks for addImg menu items
        ViewHelper.bindClick(binding.addFunNewFolder) { view ->
            ClickViewHandler().handleClickEvent(
                lifecycleScope,
                view,
                isExpanded,
                this@MediaActivity,
            )
        }
        ViewHelper.bindClick(binding.addFunCamera) { view ->
            ClickViewHandler().handleClickEvent(
                lifecycleScope,
                view,
                isExpanded,
                this@MediaActivity,
            )
        }
        ViewHelper.bindClick(binding.addFunVideos) { view ->
            ClickViewHandler().handleClickEvent(
                lifecycleScope,
                view,
                isExpanded,
                this@MediaActivity,
            )
        }
        // Observe refresh trigger
        viewModel.refreshTrigger.observe(this) { shouldRefresh ->
            val eventHandler = MediaPageListener(this@MediaActivity, 7)
            // Code 7 selects the refresh path of the listener.
            eventHandler.invoke(shouldRefresh)
        }
    }
    // endregion
}
