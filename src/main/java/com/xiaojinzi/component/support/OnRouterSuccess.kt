/*
 * A single-method callback that receives a RouterResult. Being a fun interface, it can be written
 * as a lambda.
 */
package com.xiaojinzi.component.support

import com.xiaojinzi.component.impl.RouterResult

fun interface OnRouterSuccess {
    fun onSuccess(result: RouterResult)
}
