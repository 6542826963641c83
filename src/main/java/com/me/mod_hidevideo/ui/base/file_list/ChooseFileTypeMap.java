/*
 * Maps each ChooseFileType ordinal to a case number from 1 to 5, built once at class load for
 * switching on that enum.
 */
package com.me.mod_hidevideo.ui.base.file_list;

import com.me.mod_hidevideo.ui.dataclass.ChooseFileType;

public abstract class ChooseFileTypeMap {
    public static final int[] $SwitchMap$com$me$mod_hidevideo$ui$dataclass$ChooseFileType;

    static {
        int[] is = new int[ChooseFileType.values().length];
        // Separate try blocks mean a constant missing at run time leaves only its own slot at 0,
        // the no-match value.
        try {
            is[ChooseFileType.restoreFile.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ChooseFileType.renameFile.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ChooseFileType.moveFileToFolder.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[ChooseFileType.deleteFile.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[ChooseFileType.NULL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$me$mod_hidevideo$ui$dataclass$ChooseFileType = is;
    }
}
