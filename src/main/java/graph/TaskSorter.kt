package graph

import app.loader.AbstractLoader
import collection.IntList

object TaskSorter {
    /**
     * Lays the tasks out in the graph's order; tasks that others depend on (dependSet) keep their
     * place ahead of the rest.
     */
    fun sortTasks(tasks: List<AbstractLoader>, dependSet: IntList, order: List<Int>): List<AbstractLoader> {
        val depended = ArrayList<AbstractLoader>()
        val others = ArrayList<AbstractLoader>()
        for (index in order) {
            if (dependSet.contains(index)) depended.add(tasks[index]) else others.add(tasks[index])
        }
        return depended + others
    }
}
