/*
 * Keeps a LiveData-observed queue of items without duplicates: the seen set mirrors the queue so
 * that offer rejects repeats, and every change posts a copy of the queue to observers.
 */
package app.view.util

import androidx.lifecycle.MutableLiveData
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedDeque

class FileScanner : MutableLiveData<List<Any>>() {
    val queue = ConcurrentLinkedDeque<Any>()
    val seen = ConcurrentHashMap.newKeySet<Any>()

    init {
        val docFiles = emptyList<Any>()
        queue.addAll(docFiles)
        seen.addAll(docFiles)
        // An empty snapshot is posted at construction, so observers start from an empty list.
        publishSnapshot()
    }


    fun offer(doc: Any): Boolean {
        //防重复
        if (!seen.add(doc)) return false
        // The deque is unbounded, so offer succeeds, and the new snapshot is published.
        val added = queue.offer(doc)
        if (added) publishSnapshot()
        return added
    }

    fun clear() {
        if (queue.isEmpty()) return
        queue.clear()
        seen.clear()
        publishSnapshot()
    }

    fun removeIf(predicate: (Any) -> Boolean) {
        var changed = false

        // The concurrent deque's iterator does not throw on concurrent changes, so removal can run
        // while other threads offer items.
        val it = queue.iterator()
        while (it.hasNext()) {
            val any = it.next()
            if (predicate(any)) {
                it.remove()
                seen.remove(any)
                changed = true
            }
        }
        if (changed) publishSnapshot()
    }

    fun publishSnapshot() {
        // A copy is published so observers never hold the live deque; exceptions from postValue are
        // swallowed so offer, clear and remove never throw from here.
        runCatching { postValue(ArrayList(queue)) }
    }

    fun contains(doc: Any) = seen.contains(doc)

    fun isEmpty() = queue.isEmpty()

    fun remove(any: Any) {
        if (seen.remove(any)) {
            if (queue.remove(any)) {
                publishSnapshot()
            }
        }
    }
}
