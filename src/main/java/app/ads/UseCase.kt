/*
 * Runs a use case's work off the main thread and delivers its result on the main thread.
 * invokeWith starts performWork as a deferred on the IO dispatcher, then launches a
 * main-dispatcher job that awaits it and passes the result to the completion handler. That job
 * becomes currentJob, the state each call shares with the next.
 */
package app.ads

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

abstract class UseCase<Params, Type> {

    /**
     * Starts as a job rather than null, so the first call can check isActive directly.
     */
    @JvmField
    var currentJob: Job = Job()

    /**
     * Called from invokeWith on the IO dispatcher, with the params given there.
     */
    abstract suspend fun performWork(params: Params): Result<out Any, out Type>

    companion object {
        /**
         * Flag bit 4 forces runInParallel to false, and bit 8 replaces onCompletion with the no-op
         * handler. scope and params are always used as given.
         */
        @JvmStatic
        fun invokeWith(useCase: UseCase<*, *>, scope: CoroutineScope, params: Any?, runInParallel: Boolean, onCompletion: Function1<Any?, Any?>, flags: Int, obj: Any?) {
            var parallel = runInParallel
            var completion = onCompletion
            if (flags and 4 != 0) {
                parallel = false
            }
            if (flags and 8 != 0) {
                completion = NoOpResultHandler.INSTANCE
            }
            // The work runs as a deferred on the background dispatcher, and the completion step runs
            // on the main dispatcher.
            @Suppress("UNCHECKED_CAST")
            val deferred = scope.async(Dispatchers.IO) { (useCase as UseCase<Any?, *>).performWork(params) }

            // When runInParallel is true, a still-active earlier job is cancelled. This call's
            // deferred has already started either way.
            if (parallel) {
                // The job cancelled here is the earlier completion job, not its deferred, so the
                // earlier work still runs but its result never reaches its handler.
                if (useCase.currentJob.isActive) {
                    useCase.currentJob.cancel(null)
                }
            }
            val job = scope.launch(Dispatchers.Main) { completion.invoke(deferred.await()) }
            // currentJob always points at the latest completion job.
            useCase.currentJob = job
        }
    }
}
