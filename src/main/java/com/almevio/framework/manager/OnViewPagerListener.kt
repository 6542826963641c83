package com.almevio.framework.manager

/** The preview pages' listener under the framework's name. */
typealias OnViewPagerListener = pager.PageChangeListener
