/*
 * Registers six routes targeting SecurityQuestionGuideActivity, TeamsAndPrivacyActivity,
 * LanguageActivity, SettingActivity, ResetPasswordActivity and FeedbackActivity. initMap builds
 * each key from the configured default scheme plus a literal path. It wraps the target activity in
 * a RouterBean with an empty page-interceptor list and stores it in the inherited routerBeanMap.
 * getHost returns the host name that is also written into those paths.
 */
package com.xiaojinzi.component.impl;

import androidx.annotation.Keep;

import com.example.mod_setting.FeedbackActivity;
import com.example.mod_setting.ResetPasswordActivity;
import com.example.mod_setting.SettingActivity;
import com.example.mod_setting.TeamsAndPrivacyActivity;
import com.example.mod_setting.language.LanguageActivity;
import com.example.mod_setting.security_question.SecurityQuestionGuideActivity;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

@Keep
@ComponentGeneratedAnno
public final class Mod_settingRouterGenerated extends ModuleRouterImpl {

    @Override
    public String getHost() {
        return "mod_setting";
    }

    @Override
    public void initMap() {
        super.initMap();
        String path;
        RouterBean routerBean;

        // Read at the time initMap runs; every key below starts with this scheme followed by
        // ://mod_setting/.
        String scheme = Component.getConfig().getDefaultScheme();

        // path_setting_security_question
        path = scheme + "://mod_setting/path_setting_security_question/Activity";
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(SecurityQuestionGuideActivity.class);
        routerBean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put(path, routerBean);

        // path_setting_teams_and_privacy
        path = scheme + "://mod_setting/path_setting_teams_and_privacy/Activity";
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(TeamsAndPrivacyActivity.class);
        routerBean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put(path, routerBean);

        // path_setting_language
        path = scheme + "://mod_setting/path_setting_language/Activity";
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(LanguageActivity.class);
        routerBean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put(path, routerBean);

        // path_setting
        path = scheme + "://mod_setting/path_setting/SettingActivity";
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(SettingActivity.class);
        routerBean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put(path, routerBean);

        // path_setting_reset_passeWord
        path = scheme + "://mod_setting/path_setting_reset_passeWord/Activity";
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(ResetPasswordActivity.class);
        routerBean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put(path, routerBean);

        // path_setting_feedback
        path = scheme + "://mod_setting/path_setting_feedback/Activity";
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(FeedbackActivity.class);
        routerBean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put(path, routerBean);

    }

}
