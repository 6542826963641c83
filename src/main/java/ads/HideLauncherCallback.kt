/*
 * Reacts to router navigation results for several screens, choosing the reaction by kind and
 * casting target to that kind's screen type, so a mismatched target throws. On error, kind 0 shows
 * a toast, kinds 1 and 3 run the default handling and then clear their view model's loading flag,
 * and other kinds use only the default handling. On success, kind 0 finishes the interstitial
 * loading activity and drops the interstitial manager's callback, while kinds 1 and 3 clear
 * loading.
 */
package ads

import com.example.mod_setting.language.LanguageActivity
import com.example.mod_setting.security_question.SecurityQuestionGuideActivity
import com.me.lib_google_ad.interstitial_ad.LoadIntersActivity
import com.me.mod_hidevideo.ui.photo.PhotoFragment
import com.me.mod_hidevideo.ui.photo.folder.PhotoFolderFragment
import com.me.mod_hidevideo.ui.video.VideoListFragment
import com.me.mod_hidevideo.ui.video.folder.FolderListFragment
import com.xiaojinzi.component.impl.RouterErrorResult
import com.xiaojinzi.component.impl.RouterResult
import com.xiaojinzi.component.support.CallbackAdapter
import toast.ToastUtil

/**
 * Router callback shared by several screens; [kind] selects which screen
 * [target] is and how it reacts to the navigation result.
 */
class HideLauncherCallback(
    val target: Any,
    val kind: Int,
) : CallbackAdapter() {
    override fun onError(result: RouterErrorResult) {
        val t = target
        when (kind) {
            0 -> ToastUtil.showToast("error")
            1 -> {
                super.onError(result)
                (t as PhotoFragment).viewModel.loading.value = false
            }
            3 -> {
                super.onError(result)
                (t as VideoListFragment).mViewModel.loading.value = false
            }
            else -> super.onError(result)
        }
    }

    override fun onSuccess(result: RouterResult) {
        val t = target
        when (kind) {
            0 -> {
                (t as LoadIntersActivity).finish()
                val manager = InterstitialAds.manager
                if (manager.callback != null) {
                    manager.callback = null
                }
            }
            1 -> (t as PhotoFragment).viewModel.loading.value = false
            // Kinds 2 and 4 only read the fragment tag; the cast still throws if target has another type.
            2 -> (t as PhotoFolderFragment).tag
            3 -> (t as VideoListFragment).mViewModel.loading.value = false
            4 -> (t as FolderListFragment).tag
            5 -> (t as LanguageActivity).finish()
            else -> app.security.ui.SecurityRouteCallback(t as SecurityQuestionGuideActivity).onSuccess(result)
        }
    }
}
