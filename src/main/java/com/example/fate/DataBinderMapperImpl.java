/*
 * Answers data-binding lookups for this module and lists the mappers of the modules it depends on.
 * Both getDataBinder overloads check the layout id against layoutIdLookup and demand a tagged view
 * only for known ids. Every branch that doesn't throw returns null. collectDependencies hands back
 * three other mappers for the framework to consult.
 */
package com.example.fate;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for an absent key, and the static block creates this table
     * empty. As initialized, every layout id therefore reads as unknown.
     */
    public static final SparseIntArray layoutIdLookup;

    public DataBinderMapperImpl() {
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutIdLookup.get(layoutId) <= 0) {
            return null;
        } else if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        } else {
            return null;
        }
    }

    @Override
    public final List collectDependencies() {
        ArrayList mappers = new ArrayList(3);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        mappers.add(new com.me.mod_hidevideo.DataBinderMapperImpl());
        mappers.add(new com.almevio.framework.DataBinderMapperImpl());
        return mappers;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // An empty array returns null before views[0] would be read.
        if (views.length == 0) {
            return null;
        } else {
            if (layoutIdLookup.get(layoutId) > 0) {
                if (views[0].getTag() == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }

            return null;
        }
    }

    static {
        layoutIdLookup = new SparseIntArray(0);
    }
}
