package app.analytics

import com.tencent.mmkv.MMKV

private val mmkv: MMKV = MMKV.defaultMMKV()

/**
 * Defaults to true, so a fresh install counts as a first join.
 */
fun isFirstJoin(): Boolean =
    mmkv.decodeBool("firstJoinState", true)
