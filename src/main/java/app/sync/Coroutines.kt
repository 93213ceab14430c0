/*
 * Each io call makes a new scope that is bound to no lifecycle, so the returned Job is the only
 * way to cancel the work.
 */
package app.sync

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Starts work off the calling thread: io() runs [work] in a coroutine on the IO dispatcher.
 */
object Coroutines {
    fun io(work: suspend CoroutineScope.() -> Unit): Job = CoroutineScope(Dispatchers.IO).launch(block = work)
}
