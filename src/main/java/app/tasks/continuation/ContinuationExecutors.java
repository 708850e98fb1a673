package app.tasks.continuation;

import java.util.concurrent.Executor;

/**
 * The executors that continuations use.
 */
public final class ContinuationExecutors {

    /** Runs task listeners in place, on the thread that ends the task. */
    public static final Executor LISTENER = Runnable::run;

    private ContinuationExecutors() {
    }
}
