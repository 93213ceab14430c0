package app.share

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

// Runs an empty block on the IO dispatcher and waits for it.
fun videoCachingCoroutine(){
    // Blocks the calling thread; callers invoke it from LiveData observers, which run on the main
    // thread.
    runBlocking {
        withContext(Dispatchers.IO) {
        }
    }
}
