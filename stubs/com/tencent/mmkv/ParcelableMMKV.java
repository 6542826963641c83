// Stands in for MMKV's ParcelableMMKV (com.tencent.mmkv.ParcelableMMKV of com.tencent:mmkv), the
// handle that carries an instance's id, shared-memory descriptors and key across processes. It
// only keeps what it is given.
package com.tencent.mmkv;

public final class ParcelableMMKV {

    private final String mmapID;
    private final int ashmemFD;
    private final int ashmemMetaFD;
    private final String cryptKey;

    public ParcelableMMKV(String mmapID, int ashmemFD, int ashmemMetaFD, String cryptKey) {
        this.mmapID = mmapID;
        this.ashmemFD = ashmemFD;
        this.ashmemMetaFD = ashmemMetaFD;
        this.cryptKey = cryptKey;
    }
}
