package app.tasks.continuation;

/**
 * Wraps the real failure of a continuation; its cause is what failed.
 */
public class TaskExecutionException extends RuntimeException {

    public TaskExecutionException(Throwable cause) {
        super(cause);
    }
}
