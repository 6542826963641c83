package com.me.mod_hidevideo.ui.base.file_list

import androidx.paging.PagingData
import androidx.paging.map
import android.os.Parcelable
import kotlinx.coroutines.flow.FlowCollector

// Transforms each emitted page with InfoToItemConverter before passing it on.
class PagingMapCollector(private val upstream: FlowCollector<Any>) : FlowCollector<Any?> {


    /**
     * Every value must be a u1; any other value, including null, throws before anything reaches
     * upstream.
     */
    override suspend fun emit(value: Any?) {
        upstream.emit(
            (value as PagingData<Any>).map { InfoToItemConverter().convert(it as Parcelable) }
        )
    }
}
