/*
 * Chains BatchLoader instances so a batch load is tried on each task in list order until one
 * returns, remembering the task that succeeded in current.
 */
package unnamed

class WaterfallTask(val tasks : ArrayList<BatchLoader>) : BatchLoader
{
    var runAll = false
    var listener : Function1<Any?, Unit>? = null
    var current : BatchLoader? = null

    var excluded: Set<BatchLoader> = setOf()

    override fun cancel() {}

    override fun setCallback(c: (Any?) -> Unit) {
        listener = c
        tasks.forEach { it.setCallback(c) }
    }

    // tries the tasks in order and returns the first result, or throws the last error
    override suspend fun loadBatch(list: List<String?>): AdViewBase {
        // Unless runAll is set, the first task is skipped; tasks in excluded are skipped either
        // way.
        val ordered = (if (runAll) tasks.toList() else tasks.drop(1))
            .filter { it !in excluded }

        // Thrown as is when no task is left to try.
        var error: Exception = Exception("Empty waterfall")

        for (task in ordered) {
            try {
                val result = task.loadBatch(list)
                current = task
                return result
            } catch (e: Exception) {
                error = e
            }
        }

        throw error
    }
}
