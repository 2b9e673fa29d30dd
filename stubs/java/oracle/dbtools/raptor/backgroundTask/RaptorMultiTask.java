// Stand-in for the host IDE's RaptorMultiTask: runs its tasks one after the other and sorts
// them by how they ended.
package oracle.dbtools.raptor.backgroundTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RaptorMultiTask<T extends RaptorTask<?>> extends RaptorTask<List<T>> {
    private final List<T> tasks = new CopyOnWriteArrayList<>();

    public RaptorMultiTask(String name, IRaptorTaskRunMode mode) {
        super(name, mode);
    }

    public void addTask(T task) {
        tasks.add(task);
    }

    protected List<T> doWork() throws TaskException {
        for (T task : tasks) {
            task.scheduled();
            task.run();
        }
        return tasks;
    }

    public List<T> getCancelledTasks() {
        return ended(RaptorTaskDescriptor.State.CANCELLED);
    }

    public List<T> getFailedTasks() {
        return ended(RaptorTaskDescriptor.State.FAILED);
    }

    public List<T> getFinishedTasks() {
        return ended(RaptorTaskDescriptor.State.FINISHED);
    }

    private List<T> ended(RaptorTaskDescriptor.State state) {
        List<T> ended = new ArrayList<>();
        for (T task : tasks) {
            if (task.getDescriptor().getState() == state) {
                ended.add(task);
            }
        }
        return ended;
    }
}
