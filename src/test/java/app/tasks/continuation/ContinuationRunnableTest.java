package app.tasks.continuation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import org.junit.Test;

public class ContinuationRunnableTest {

    /** Runs the continuation on a task that ended with 2; lists what reaches the completion source. */
    private static List<Object> run(TaskContinuation.SuccessContinuation continuation) {
        Task source = new Task();
        source.setResult(2);
        Task completion = new Task();
        List<Object> outcomes = new ArrayList<>();
        completion.addOnSuccessListener(ContinuationExecutors.LISTENER, outcomes::add);
        completion.addOnFailureListener(ContinuationExecutors.LISTENER, outcomes::add);
        completion.addOnCanceledListener(ContinuationExecutors.LISTENER, () -> outcomes.add("canceled"));
        new ContinuationRunnable(new TaskContinuation(continuation, completion), source).run();
        return outcomes;
    }

    @Test
    public void forwardsTheNextTasksResultFailureOrCancellationEvenWhenItEndsLater() {
        assertEquals(List.of(20), run(result -> {
            Task next = new Task();
            next.setResult((Integer) result * 10);
            return next;
        }));
        IllegalStateException failure = new IllegalStateException("next failed");
        Task later = new Task();
        List<Object> outcomes = run(result -> later);
        assertTrue(outcomes.isEmpty());
        later.setException(failure);
        assertEquals(List.of(failure), outcomes);
        assertEquals(List.of("canceled"), run(result -> {
            Task next = new Task();
            next.setCanceled();
            return next;
        }));
    }

    @Test
    public void passesOnWhatTheContinuationThrowsUnwrappingTaskExecutionExceptions() {
        Exception cause = new Exception("cause");
        assertEquals(List.of(cause), run(result -> {
            throw new TaskExecutionException(cause);
        }));
        TaskExecutionException errorWrapper = new TaskExecutionException(new AssertionError("error"));
        assertEquals(List.of(errorWrapper), run(result -> {
            throw errorWrapper;
        }));
        TaskExecutionException nullWrapper = new TaskExecutionException(null);
        assertEquals(List.of(nullWrapper), run(result -> {
            throw nullWrapper;
        }));
        assertEquals(List.of("canceled"), run(result -> {
            throw new CancellationException();
        }));
        Exception plain = new java.io.IOException("plain");
        assertEquals(List.of(plain), run(result -> {
            throw plain;
        }));
    }

    @Test
    public void failsWithNullPointerExceptionWhenTheContinuationReturnsNoTask() {
        List<Object> outcomes = run(result -> null);
        assertEquals(1, outcomes.size());
        assertSame(NullPointerException.class, outcomes.get(0).getClass());
        assertEquals("Continuation returned null", ((Exception) outcomes.get(0)).getMessage());
    }
}
