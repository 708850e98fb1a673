package app.tasks.continuation;

/**
 * A success continuation and the task its outcome goes to. It listens to all three outcomes of the
 * task the continuation returns and forwards each to the completion source.
 */
public final class TaskContinuation
        implements Task.OnSuccessListener, Task.OnFailureListener, Task.OnCanceledListener {

    public interface SuccessContinuation {
        Task then(Object result) throws Exception;
    }

    public final SuccessContinuation continuation;
    public final Task completionSource;

    public TaskContinuation(SuccessContinuation continuation, Task completionSource) {
        this.continuation = continuation;
        this.completionSource = completionSource;
    }

    public void cancel() {
        completionSource.setCanceled();
    }

    @Override
    public void onSuccess(Object result) {
        completionSource.setResult(result);
    }

    @Override
    public void onFailure(Exception exception) {
        completionSource.setException(exception);
    }

    @Override
    public void onCanceled() {
        cancel();
    }
}
