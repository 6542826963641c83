/*
 * Wraps a lambda as a LiveData Observer and forwards every onChanged value to it unchanged.
 */
package com.me.mod_hidevideo.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Every key value behaves the same way.
class FunctionObserverAdapter (private val key: Int, private val function: (Any?) -> Unit):Observer<Any?>,FunctionAdapter
{
    override  fun onChanged(tMutableListMedia : Any?)
    {
        this.function.invoke(tMutableListMedia)
    }

    // Equality uses only the wrapped function, and the key is ignored. Two adapters around the
    // same lambda are equal, and their hash codes match to fit.
    override  fun equals(other: Any?): Boolean
    {
        var flag=false
        if (other is Observer<*> && other is FunctionAdapter)
            flag=(this.function==other.getFunctionDelegate())
        return flag
    }

    override  fun getFunctionDelegate(): Function<*>
    {
        return this.function
    }

    override  fun hashCode(): Int
    {
        return this.function.hashCode()
    }
}
