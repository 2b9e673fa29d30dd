// Stand-in for the host IDE's RaptorTask: work run in the background by RaptorTaskManager.
package oracle.dbtools.raptor.backgroundTask;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

public abstract class RaptorTask<T> {
    private final RaptorTaskDescriptor descriptor;
    private final CompletableFuture<T> result = new CompletableFuture<>();
    private volatile boolean cancelled;

    public RaptorTask(String name, boolean cancellable, IRaptorTaskRunMode mode) {
        descriptor = new RaptorTaskDescriptor(name);
    }

    public RaptorTask(String name, IRaptorTaskRunMode mode) {
        this(name, true, mode);
    }

    protected abstract T doWork() throws TaskException;

    protected void cleanup() throws ExecutionException {
    }

    public RaptorTaskDescriptor getDescriptor() {
        return descriptor;
    }

    public void setCancellable(boolean cancellable) {
    }

    public void setPausable(boolean pausable) {
    }

    public void cancel() {
        cancelled = true;
    }

    void scheduled() {
        descriptor.setState(RaptorTaskDescriptor.State.SCHEDULED, "");
    }

    /** Runs the task in the calling thread and tells its listeners how it ended. */
    void run() {
        if (cancelled) {
            result.cancel(false);
            descriptor.setState(RaptorTaskDescriptor.State.CANCELLED, "Cancelled");
            return;
        }
        try {
            T value = doWork();
            cleanup();
            result.complete(value);
            descriptor.setState(RaptorTaskDescriptor.State.FINISHED, "Finished");
        } catch (Exception e) {
            result.completeExceptionally(e);
            descriptor.setState(RaptorTaskDescriptor.State.FAILED, String.valueOf(e.getMessage()));
        }
    }

    /** Waits until the task has ended and gives its result. */
    public T getResult() throws InterruptedException, ExecutionException {
        return result.get();
    }
}
