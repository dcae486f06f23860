/*
 * Helpers for closing a resource while keeping an earlier failure, for testing result codes, and
 * for resuming a continuation with the outcome of a DispatchTask. When asked to, resumeWith
 * resumes under the continuation's thread context.
 */
package app.fonts;

import java.io.Closeable;
import java.io.IOException;

import app.eventloop.ContextUtils;
import app.eventloop.DispatchTask;
import app.eventloop.UndispatchedTask;
import app.threadcontext.DispatchingContinuation;
import app.threadcontext.ThreadContextKt;
import continuations.ExecutionContext;
import continuations.Resumable;
import crypto.BlockCipherUtil;
import errors.ErrorUtils;

public class CoroutineUtils {

    public static final void closeCloseable(Closeable closeable, Throwable cause) throws IOException {
        // Without a pending cause, an exception from close propagates. With a cause, it is
        // attached to the cause as suppressed, so the original failure stays primary.
        if (cause == null) {
            closeable.close();
            return;
        }
        try {
            closeable.close();
        } catch (Throwable th) {
            ErrorUtils.addSuppressed(cause, th);
        }
    }

    public static final boolean isFailureCode(int code) {
        // Codes 1 and 2 count as failure; 0, 3 and every other value do not.
        return code == 1 || code == 2;
    }

    public static final <T> void resumeWith(DispatchTask<? super T> dispatchTask, Resumable<? super T> uCont, boolean enforceContinuationInterceptor) {
        Object state = dispatchTask.takeState();
        Throwable exception = dispatchTask.getExceptionalResult(state);
        // The continuation receives either a failure value built from the exception or the
        // successful value taken from the same state.
        Object failure = exception != null ? BlockCipherUtil.createFailure(exception) : dispatchTask.getSuccessfulResult(state);
        if (enforceContinuationInterceptor) {
            // The cast requires uCont to be a DispatchingContinuation whenever
            // enforceContinuationInterceptor is true.
            DispatchingContinuation dipatchedCont = (DispatchingContinuation) uCont;
            Resumable continuation = dipatchedCont.continuation;
            Object countOrElement = dipatchedCont.countOrElement;
            ExecutionContext context = continuation.getContext();
            Object oldState = ThreadContextKt.c(context, countOrElement);
            // No UndispatchedTask is looked up when the state returned by ThreadContextKt.c equals
            // ThreadContextKt.a_4.
            UndispatchedTask undispatched = oldState == ThreadContextKt.a_4 ? null : ContextUtils.undispatchedCompletion(continuation, context, oldState);
            try {
                dipatchedCont.continuation.resumeWith(failure);
                // ThreadContextKt.a receives the saved state after resuming, on both normal and
                // exceptional exit. The one exception is when an UndispatchedTask exists and
                // clearThreadContext returns false.
                if (undispatched == null || undispatched.clearThreadContext()) {
                    ThreadContextKt.a(context, oldState);
                }
            } catch (Throwable th) {
                if (undispatched == null || undispatched.clearThreadContext()) {
                    ThreadContextKt.a(context, oldState);
                }
                throw th;
            }
        } else {
            uCont.resumeWith(failure);
        }
    }


}
