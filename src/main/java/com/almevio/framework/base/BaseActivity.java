package com.almevio.framework.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;

import java.lang.reflect.Method;

/**
 * Base of the app's pages. onCreate fills the page's routed fields from the intent extras, sets the
 * content view, styles the system bars, then calls the page's hooks: views first, then data, then
 * observers. Each hook goes by several names in the pages; every name is called in turn and does
 * nothing unless a page overrides it.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** Set while an interstitial is on its way, so that no other ad is put over it. */
    public static boolean isNotShowAds = false;

    /** True while the page is paused (onPause to onResume); the ad holders read it. */
    public boolean paused;

    /** The page's name in ad callbacks and logs. */
    public final String TAG = getClass().getSimpleName();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectRouteExtras();
        View content = onCreateContentView();
        if (content != null) {
            setContentView(content);
        }
        hideSystemBars();
        initView(savedInstanceState);
        setupViews(savedInstanceState);
        loadAds(savedInstanceState);
        initData();
        initData(savedInstanceState);
        loadData();
        loadVideos();
        loadLanguages();
        observeData();
        observeState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
    }

    @Override
    protected void onPause() {
        paused = true;
        super.onPause();
    }

    /** The view to show, or null to leave the content to the page. */
    @Nullable
    protected View onCreateContentView() {
        return null;
    }

    /**
     * The router generates a <page>_inject class for each routed page; its injectAttrValue copies
     * the intent extras into the page's fields. Pages without one have no routed fields.
     */
    private void injectRouteExtras() {
        Class<?> injector;
        try {
            injector = Class.forName(getClass().getName() + "_inject");
        } catch (ClassNotFoundException e) {
            return;
        }
        try {
            Object instance = injector.getDeclaredConstructor().newInstance();
            Method inject = injector.getMethod("injectAttrValue", getClass());
            inject.invoke(instance, this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot inject the route extras of " + getClass().getName(), e);
        }
    }

    // System bars. The names below are one hook: each hands over to the next unless a page
    // overrides it, and the last applies the default style.

    public void hideSystemBars() {
        setupImmersionBar();
    }

    public void setupImmersionBar() {
        initStatusBar();
    }

    public void initStatusBar() {
        initImmersionBar();
    }

    public void initImmersionBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).init();
    }

    // Views

    public void initView(@Nullable Bundle savedInstanceState) {
    }

    public void setupViews(@Nullable Bundle savedInstanceState) {
    }

    public void loadAds(@Nullable Bundle savedInstanceState) {
    }

    // Data

    public void initData() {
    }

    public void initData(@Nullable Bundle savedInstanceState) {
    }

    public void loadData() {
    }

    public void loadVideos() {
    }

    public void loadLanguages() {
    }

    // Observers

    public void observeData() {
    }

    public void observeState() {
    }
}
