package app.ads;

import java.util.Objects;

import app.eventloop.BaseTask;
import app.eventloop.ContextUtils;
import app.eventloop.DeferredTask;
import app.eventloop.DispatcherPool;
import app.eventloop.JobHandle;
import app.eventloop.SimpleJob;
import app.eventloop.StandaloneTask;
import app.eventloop.StartMode;
import app.eventloop.TaskScope;
import app.threadcontext.MainDispatcherHolder;
import continuations.ExecutionContext;
import continuations.Resumable;
import functions.UnaryFunction;

public abstract class UseCase<Type, Params> {

    /**
     * Starts as a job rather than null, so the first call can check isActive directly.
     */
    public JobHandle currentJob = new SimpleJob(null);

    /**
     * Flag bit 4 forces runInParallel to false, and bit 8 replaces onCompletion with the no-op
     * handler. scope and params are always used as given.
     */
    public static void invokeWith$default(UseCase useCase, TaskScope scope, Object params, boolean runInParallel, UnaryFunction onCompletion, int flags, Object obj) {
        if ((flags & 4) != 0) {
            runInParallel = false;
        }
        if ((flags & 8) != 0) {
            onCompletion = NoOpResultHandler.INSTANCE;
        }
        Objects.requireNonNull(useCase);
        BaseUseCaseBackgroundContinuation block = new BaseUseCaseBackgroundContinuation(useCase, params, null);
        StartMode coroutineStart = StartMode.DEFAULT;
        // The work runs as a deferred on the background dispatcher, and the completion step runs
        // on the main dispatcher.
        ExecutionContext blockContext = ContextUtils.newContext(scope, DispatcherPool.background);
        DeferredTask deferred = new DeferredTask(blockContext, true);
        deferred.start(coroutineStart, deferred, block);

        // When runInParallel is true, a still-active earlier job is cancelled. This call's
        // deferred has already started either way.
        if (runInParallel) {
            if (useCase.currentJob.isActive()) {
                useCase.currentJob.cancel(null);
            }
        }
        BaseUseCaseInvokeContinuation invokeContinuation = new BaseUseCaseInvokeContinuation(onCompletion, deferred, null);
        ExecutionContext invokeContext = ContextUtils.newContext(scope, MainDispatcherHolder.dispatcher);
        BaseTask job = new StandaloneTask(invokeContext, true);
        job.start(coroutineStart, job, invokeContinuation);
        // currentJob always points at the latest completion job.
        useCase.currentJob = job;
    }

    public abstract Object performWork(Params params, Resumable<? super Result<? extends Object, ? extends Type>> continuation);
}
