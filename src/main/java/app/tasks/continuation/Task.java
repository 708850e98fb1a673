package app.tasks.continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * A task that ends once, with a result, an exception or a cancellation. A listener added for one
 * outcome runs on its executor when the task ends that way, at once if it already has.
 */
public class Task {

    public interface OnSuccessListener {
        void onSuccess(Object result);
    }

    public interface OnFailureListener {
        void onFailure(Exception exception);
    }

    public interface OnCanceledListener {
        void onCanceled();
    }

    private final List<Runnable> waiting = new ArrayList<>();
    private boolean complete;
    private boolean canceled;
    private Object result;
    private Exception exception;

    public synchronized Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        end(result, null, false);
    }

    public void setException(Exception exception) {
        end(null, exception, false);
    }

    public void setCanceled() {
        end(null, null, true);
    }

    public void addOnSuccessListener(Executor executor, OnSuccessListener listener) {
        whenEnded(() -> {
            if (!canceled && exception == null) {
                executor.execute(() -> listener.onSuccess(result));
            }
        });
    }

    public void addOnFailureListener(Executor executor, OnFailureListener listener) {
        whenEnded(() -> {
            if (exception != null) {
                executor.execute(() -> listener.onFailure(exception));
            }
        });
    }

    public void addOnCanceledListener(Executor executor, OnCanceledListener listener) {
        whenEnded(() -> {
            if (canceled) {
                executor.execute(listener::onCanceled);
            }
        });
    }

    private void end(Object result, Exception exception, boolean canceled) {
        List<Runnable> toRun;
        synchronized (this) {
            if (complete) {
                return;
            }
            complete = true;
            this.result = result;
            this.exception = exception;
            this.canceled = canceled;
            toRun = new ArrayList<>(waiting);
            waiting.clear();
        }
        toRun.forEach(Runnable::run);
    }

    private void whenEnded(Runnable check) {
        synchronized (this) {
            if (!complete) {
                waiting.add(check);
                return;
            }
        }
        check.run();
    }
}
