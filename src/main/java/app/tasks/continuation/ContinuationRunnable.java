/*
 * Feeds the source task's result into the continuation and settles the continuation's completion
 * source from what happens. A throw or a null return settles it at once; otherwise the returned
 * task is chained so that its own outcome settles it later.
 */
package app.tasks.continuation;

import java.util.concurrent.CancellationException;

/**
 * Runs a success continuation on the source task's result and forwards the
 * outcome of the task it returns to the continuation's listeners.
 */
public final class ContinuationRunnable implements Runnable {

    public final TaskContinuation taskContinuation;
    public final Task sourceTask;

    public ContinuationRunnable(TaskContinuation taskContinuation, Task sourceTask) {
        this.taskContinuation = taskContinuation;
        this.sourceTask = sourceTask;
    }

    @Override
    public final void run() {
        Task nextTask = null;

        try {
            // Both getResult and then run inside this try, so an exception from either one fails
            // the continuation.
            nextTask = taskContinuation.continuation.then(sourceTask.getResult());
        }
        catch (final TaskExecutionException exception) {
            // The cause is unwrapped when it is an Exception, so listeners see the underlying
            // failure; any other cause, such as an Error, keeps the wrapper.
            if (exception.getCause() instanceof Exception) {
                taskContinuation.completionSource.setException((Exception) exception.getCause());
                return;
            }
            taskContinuation.completionSource.setException(exception);
            return;
        }
        catch (final CancellationException cancellationException) {
            // Propagate the cancellation
            taskContinuation.cancel();
            return;
        }
        catch (final Exception exception) {
            taskContinuation.completionSource.setException(exception);
            return;
        }

        // A null return gives nothing to chain, so it is reported as a failure and the
        // continuation is not left pending.
        if (nextTask == null) {
            taskContinuation.completionSource.setException(new NullPointerException("Continuation returned null"));
            return;
        }

        // taskContinuation listens for success, failure and cancellation, so nextTask's outcome is
        // forwarded whichever way it ends.
        nextTask.addOnSuccessListener(ContinuationExecutors.LISTENER, taskContinuation);
        nextTask.addOnFailureListener(ContinuationExecutors.LISTENER, taskContinuation);
        nextTask.addOnCanceledListener(ContinuationExecutors.LISTENER, taskContinuation);
    }
}
