// Stand-in for the host IDE's RaptorTaskManager: runs tasks on background threads.
package oracle.dbtools.raptor.backgroundTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RaptorTaskManager {
    private static final RaptorTaskManager INSTANCE = new RaptorTaskManager();

    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "RaptorTask");
        thread.setDaemon(true);
        return thread;
    });

    public static RaptorTaskManager getInstance() {
        return INSTANCE;
    }

    public void addTask(RaptorTask<?> task) {
        task.scheduled();
        executor.execute(task::run);
    }
}
