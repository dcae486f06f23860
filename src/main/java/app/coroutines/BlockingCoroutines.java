/*
 * Runs a block to completion on the calling thread. runBlocking builds a context, creates a c_2
 * for the current thread and starts it with T. It then parks the thread in a loop until the
 * object's C() state is no longer a q0_2. Finally it returns that state, or rethrows the throwable
 * held by a q_2 result. The v(false) call before the loop is paired with s(false) in a finally
 * block, so the pairing holds even when an interrupt throws. toDeferred only wraps a block in a
 * w5.f_2.
 */
package app.coroutines;

import e6.p_2;

import h3.og;

import java.util.concurrent.locks.LockSupport;

import app.eventloop.a1_2;
import app.eventloop.c_2;
import app.eventloop.f0_2;
import app.eventloop.j0_2;
import app.eventloop.j1_2;
import app.eventloop.q0_2;
import app.eventloop.q_2;
import app.eventloop.v_2;
import app.eventloop.y_2;

import y5.e_2;
import y5.f_2;
import y5.g_2;

public class BlockingCoroutines {

    public static final <T> w5.b_2<T> toDeferred(final e6.a_2<? extends T> block) {
        return new w5.f_2<>(block, null, 2);
    }

    /**
     * Bit 1 of mask picks g_2.i in place of the given context; the last parameter is never read.
     */
    public static Object runBlocking(f_2 context, p_2 block, int mask, Object ignored) {
        q_2 exceptional = null;

        // The default-argument mask selects the empty context, else the caller's is used
        f_2 baseContext = (mask & 1) != 0 ? g_2.i : context;

        Thread currentThread = Thread.currentThread();
        e_2.a_2 key = e_2.a_2.i;
        // The lookup result is discarded; only the key is reused below.
        baseContext.get(key);

        j1_2 threadLocalLoop = j1_2.a;
        j0_2 eventLoop = j1_2.a();
        og.n(eventLoop, "context");
        f0_2 dispatchers = f0_2.a;
        v_2 defaultDispatcher = f0_2.b;
        f_2 loopContext = baseContext.plus(eventLoop);
        // f0_2.b is added only when loopContext is not already f0_2.b and has no entry under key,
        // so an existing entry for key is kept.
        f_2 eventLoopContext = loopContext != defaultDispatcher && loopContext.get(key) == null
                ? loopContext.plus(defaultDispatcher)
                : loopContext;

        c_2 newCoroutine = new c_2<>(eventLoopContext, currentThread, eventLoop);
        newCoroutine.T(y_2.DEFAULT, newCoroutine, block);

        j0_2 loop = newCoroutine.l;
        if (loop != null) {
            int loopMode = j0_2.m;
            loop.v(false);
        }

        try {
            // Park the current thread until the coroutine is no longer incomplete
            while (true) {
                // Thread.interrupted clears the interrupt flag; the exception is first handed to
                // the coroutine through r and then thrown from this method.
                if (!Thread.interrupted()) {
                    j0_2 currentLoop = newCoroutine.l;
                    // With no l the park has no time bound and ends only on unpark or interrupt;
                    // otherwise l.x() sets the bound.
                    long parkNanos = currentLoop == null ? Long.MAX_VALUE : currentLoop.x();
                    if (!(newCoroutine.C() instanceof q0_2)) {
                        break;
                    }

                    // parkNanos can return early or spuriously, which is harmless because the loop
                    // rechecks the state before parking again.
                    LockSupport.parkNanos(newCoroutine, parkNanos);
                } else {
                    InterruptedException interrupted = new InterruptedException();
                    newCoroutine.r(interrupted);
                    throw sneakyThrow(interrupted);
                }
            }
        } finally {
            j0_2 finishedLoop = newCoroutine.l;
            if (finishedLoop != null) {
                int loopMode = j0_2.m;
                finishedLoop.s(false);
            }
        }

        // The final state is passed through a1_2.a before the q_2 check, so plain results come
        // back unchanged through the else branch.
        Object state = a1_2.a(newCoroutine.C());

        if (state instanceof q_2) {
            exceptional = (q_2) state;
        }

        if (exceptional != null) {
            // sneakyThrow lets a checked throwable leave this method without being declared or
            // wrapped.
            throw sneakyThrow(exceptional.a);
        } else {
            return state;
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
