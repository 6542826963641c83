package com.almevio.framework.utils

/**
 * <p>网络类型</p>
 */
enum class NetworkType {
    /**
     * Unknown serves as the fallback when no other type can be determined.
     */
    NETWORK_UNKNOWN,  //未知
    NETWORK_WIFI,  //无线
    NETWORK_2G,  //2G
    NETWORK_3G,  //3G
    NETWORK_4G,  //4G
    NETWORK_5G
}
