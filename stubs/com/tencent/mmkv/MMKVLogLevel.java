// Stands in for MMKV's log level enum (com.tencent.mmkv.MMKVLogLevel of com.tencent:mmkv): only
// the level the app sets.
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelError
}
