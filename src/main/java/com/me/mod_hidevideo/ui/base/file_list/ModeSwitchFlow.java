package com.me.mod_hidevideo.ui.base.file_list;

import com.me.mod_hidevideo.ui.base.infolder_fragment.InFolderCollector;

import coroutine.ContinuationRef;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.b0_2;

public final class ModeSwitchFlow implements Flow {

    public final int mode;
    public final Flow upstream;

    public ModeSwitchFlow(Flow upstream, int mode) {
        this.mode = mode;
        this.upstream = upstream;
    }

    /**
     * Mode picks the collector wrapping the downstream: 0 scroll state, 1 in-folder, any other
     * value b0_2.
     */
    @Override
    public final Object collect(final FlowCollector collector, ContinuationRef $completion) {
        switch (this.mode) {
            case 0:
                Object scrollCollect = this.upstream.collect(new ScrollState(collector), $completion);
                // A suspension marker is passed back unchanged so the caller can resume; otherwise
                // completion yields Unit.
                return (scrollCollect == CoroutineSingletons.COROUTINE_SUSPENDED) ? scrollCollect : Unit.INSTANCE;
            case 1:
                Object inFolderCollect = this.upstream.collect(new InFolderCollector(collector), $completion);
                return (inFolderCollect == CoroutineSingletons.COROUTINE_SUSPENDED) ? inFolderCollect : Unit.INSTANCE;
            default:
                Object b0_2Collect = this.upstream.collect(new b0_2(collector), $completion);
                return (b0_2Collect == CoroutineSingletons.COROUTINE_SUSPENDED) ? b0_2Collect : Unit.INSTANCE;
        }
    }
}
