package app.eventloop

import kotlinx.coroutines.internal.ArrayQueue

/**
 * Event loop that counts its users and keeps a queue of tasks to run.
 */
abstract class DispatchLoop : EventLoopBase() {
    /**
     * Use count. Each unconfined user adds [useIncrement] of `true` (the high bits), every other user adds `1`.
     */
    @JvmField
    var useCount: Long = 0

    /**
     * Set once a user that is not unconfined registers; the loop is shut down when its use count drops to zero.
     */
    @JvmField
    var shutdownPending: Boolean = false

    @JvmField
    var queue: ArrayQueue<DispatchTask<*>>? = null

    /**
     * Enqueue task to be run later by [runNextTask].
     */
    fun enqueue(task: DispatchTask<*>) {
        // The queue is created on the first enqueue, so a loop that never gets a task never
        // allocates one.
        queue =
            (queue ?: ArrayQueue<DispatchTask<*>>()).also {
                it.addLast(task)
            }
    }

    /**
     * Run one task from the queue.
     * @return `false` if no more tasks in the queue.
     */
    fun runNextTask(): Boolean = queue?.removeFirstOrNull()?.run { run(); true } ?: false

    /**
     * Report decrement of use count.
     */
    fun decrementUseCount(unconfined: Boolean) {
        // Each user removes the same amount it added, so the count returns to zero only when every
        // user has released the loop.
        useCount -= useIncrement(unconfined)
        // Shutdown happens only once the count reaches zero, and only if a non-unconfined user
        // ever registered.
        if (useCount > 0) return
        // early out if there are still users
        if (shutdownPending) shutdown()
    }

    open fun shutdown() {}

    /**
     * Report increment of use count.
     */
    fun incrementUseCount(unconfined: Boolean) {
        useCount += useIncrement(unconfined)
        if (!unconfined) shutdownPending = true
    }

    /**
     * Returns `true` if this event loop has unconfined users.
     */
    fun hasUnconfinedUsers(): Boolean = useCount >= useIncrement(unconfined = true)

    /**
     * Runs at most one queued task. Returns 0 when a task ran, so the caller comes back at once,
     * and Long.MAX_VALUE when the queue was empty.
     */
    open fun nextDelay(): Long = if (!runNextTask()) Long.MAX_VALUE else 0

    /**
     * Unconfined users count in units of 2^32, other users count in units of 1. For example, one
     * unconfined user plus two others gives 4294967298, which is at least 2^32, so
     * hasUnconfinedUsers is true.
     */
    fun useIncrement(unconfined: Boolean): Long =
        if (unconfined) {
            4294967296L
        } else {
            1L
        }

    companion object {
        const val NONE: Int = 0
    }
}
