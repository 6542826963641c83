package com.me.mod_hidevideo.ui

/**
 * The list fragments' view of MediaActivity's state: taken with activityViewModels(), so it is the
 * activity's own [LoadOptions] instance.
 */
typealias StateViewModel = LoadOptions

/** The folder fragments' view of the same activity state. */
typealias FolderHideStateViewModel = LoadOptions
