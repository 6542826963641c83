/*
 * Wraps an upstream flow and, on collection, puts a mode-specific step between it and the
 * downstream collector. The mode is fixed at construction, so one instance always behaves the same
 * way.
 */
package com.me.mod_hidevideo.ui.base.file_list;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

public final class ModeSwitchFlow implements Flow {

    public final int mode;
    public final Flow upstream;

    public ModeSwitchFlow(Flow upstream, int mode) {
        this.mode = mode;
        this.upstream = upstream;
    }

    /**
     * Mode picks the collector wrapping the downstream: 0 the file list's page mapping, 1 the
     * in-folder list's page mapping, any other value drops the nulls upstream emits.
     */
    @Override
    public final Object collect(final FlowCollector collector, Continuation $completion) {
        switch (this.mode) {
            case 0:
                // If upstream collection suspends, the suspension marker is passed back so the
                // caller suspends too. When collection completes, Unit is returned as the finished
                // result.
                Object scrollCollect = this.upstream.collect(new PagingMapCollector(collector), $completion);
                return (scrollCollect == CoroutineSingletons.COROUTINE_SUSPENDED) ? scrollCollect : Unit.INSTANCE;
            case 1:
                Object inFolderCollect = this.upstream.collect(
                        new com.me.mod_hidevideo.ui.base.infolder_fragment.PagingMapCollector(collector), $completion);
                return (inFolderCollect == CoroutineSingletons.COROUTINE_SUSPENDED) ? inFolderCollect : Unit.INSTANCE;
            default:
                // filterNotNull is applied to the upstream flow itself, so the downstream
                // collector receives values directly, with no wrapper in between.
                Object notNullCollect = FlowKt.filterNotNull(this.upstream).collect(collector, $completion);
                return (notNullCollect == CoroutineSingletons.COROUTINE_SUSPENDED) ? notNullCollect : Unit.INSTANCE;
        }
    }
}
