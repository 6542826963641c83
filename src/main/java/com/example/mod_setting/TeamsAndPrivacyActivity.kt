/*
 * Shows either the terms of service or the privacy policy in a WebView, picking the title string
 * and URL from pageType; the back arrow in the title bar finishes the screen.
 */
package com.example.mod_setting

import android.os.Bundle
import com.example.mod_setting.databinding.ActivityTeamsOfServiceBinding
import com.me.mod_notepad.preview.ViewHelper
import com.almevio.framework.base.BaseDataBindActivity
import com.xiaojinzi.component.anno.RouterAnno

@RouterAnno(path = "path_setting_teams_and_privacy/Activity")
class TeamsAndPrivacyActivity : BaseDataBindActivity<ActivityTeamsOfServiceBinding>() {
    companion object {
        const val TERMS_MODE = 0
    }

    // 0 shows the terms of service, 1 the privacy policy
    @JvmField
    var pageType = TERMS_MODE

    override fun initView(savedInstanceState: Bundle?) {
        ViewHelper.setClickListener(binding.title.imgBack) {
            finish()
        }
        // Only 0 and 1 are handled; any other pageType leaves the title text and the WebView as
        // the layout sets them, with no page loaded.
        when (pageType) {
            TERMS_MODE -> {
                binding.title.titleContent.text = ViewHelper.getString(com.almevio.framework.R.string.tems_of_ser)
                binding.theWeb.loadUrl("https://app-docs.example/terms")
                binding.theWeb.settings.javaScriptEnabled = true
            }
            1 -> {
                binding.title.titleContent.text = ViewHelper.getString(com.almevio.framework.R.string.privacy_pol)
                binding.theWeb.loadUrl("https://app-docs.example/privacy")
                binding.theWeb.settings.javaScriptEnabled = true
            }
        }

    }
}
