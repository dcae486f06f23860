package app.threadcontext

import app.eventloop.ThreadContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.internal.Symbol

internal val noThreadElements: Symbol = Symbol("NO_THREAD_ELEMENTS")

/**
 * Restores the thread context elements of `context` to `oldState`.
 */
fun updateThreadContext(
    context: CoroutineContext,
    oldState: Any?,
) {
    // The marker means no elements were installed, so there is nothing to restore.
    if (oldState === noThreadElements) return
    if (oldState is ThreadState) {
        // Elements are undone in the reverse order they were installed, each one paired with the
        // value stored at the same index.
        for (i in oldState.elements.size - 1 downTo 0) {
            oldState.elements[i]!!.restoreThreadContext(context, oldState.values[i])
        }
        return
    }
    // slow-path
    @Suppress("UNCHECKED_CAST")
    (context.fold<ThreadContextElement<*>?>(null) { found, element ->
        found ?: element as? ThreadContextElement<*>
    } as ThreadContextElement<Any?>).restoreThreadContext(context, oldState)
}

/**
 * Returns `0` if this context has no thread context elements, the element itself if it has exactly one,
 * or the number of elements otherwise.
 */
fun CoroutineContext.foldThreadState(): Any =
    fold<Any?>(0) { countOrElement, element ->
        if (element is ThreadContextElement<*>) {
            // A single element found so far counts as 1, so the second element makes 2. With three
            // elements the fold goes 0, the element, 2, then 3.
            val inCount = countOrElement as? Int ?: 1
            if (inCount == 0) element else inCount + 1
        } else {
            countOrElement
        }
    }!!

/**
 * Installs the thread context elements of `context` and returns the state needed to restore them.
 */
fun restoreThreadContext(
    context: CoroutineContext,
    oldState: Any?,
): Any? {
    // Callers may pass a state they already folded, which saves a second walk over the context.
    val effectiveState = oldState ?: context.foldThreadState()
    return when {
        // Returning the marker lets updateThreadContext skip any restore work.
        effectiveState == 0 -> noThreadElements
        effectiveState is Int ->
            context.fold(ThreadState(context, effectiveState)) { state, element ->
                if (element is ThreadContextElement<*>) {
                    // The previous value is stored at the element's index, so the restore can pair
                    // them again.
                    val oldValue = element.updateThreadContext(state.context)
                    state.values[state.index] = oldValue
                    @Suppress("UNCHECKED_CAST")
                    state.elements[state.index++] = element as ThreadContextElement<Any?>
                }
                state
            }
        else ->
            @Suppress("UNCHECKED_CAST")
            (effectiveState as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}
