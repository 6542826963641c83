/*
 * Receives pages of Parcelable items, maps each item to a RecycleBinRecord through HideInfoMapper,
 * and emits the mapped PagingData to the downstream collector, giving one output per input page.
 */
package com.me.mod_hidevideo.ui.base.infolder_fragment

import android.os.Parcelable
import androidx.paging.PagingData
import androidx.paging.map
import app.recyclebin.RecycleBinRecord
import kotlinx.coroutines.flow.FlowCollector

internal class PagingMapCollector(val downstream: FlowCollector<PagingData<RecycleBinRecord>>) :
    FlowCollector<PagingData<Parcelable>> {
    override suspend fun emit(value: PagingData<Parcelable>) {
        val mapper = HideInfoMapper()
        val transformedData = value.map { info -> mapper(info) }
        downstream.emit(transformedData)
    }
}
