package graph

/**
 * Directed graph over task indices; an edge from a dependency to its dependent.
 */
class TaskGraph(private val size: Int) {
    val adjacency: Array<ArrayList<Int>?> = Array(size) { ArrayList() }

    /** Kahn's order: each task after every task it depends on. A cycle is an error. */
    fun topologicalSort(): List<Int> {
        val inDegree = IntArray(size)
        for (edges in adjacency) edges?.forEach { inDegree[it]++ }
        val queue = ArrayDeque<Int>()
        for (i in 0 until size) if (inDegree[i] == 0) queue.add(i)
        val order = ArrayList<Int>()
        while (queue.isNotEmpty()) {
            val node = queue.removeFirst()
            order.add(node)
            adjacency[node]?.forEach { if (--inDegree[it] == 0) queue.add(it) }
        }
        if (order.size != size) throw IllegalStateException("Exists a cycle in the graph")
        return order
    }
}
