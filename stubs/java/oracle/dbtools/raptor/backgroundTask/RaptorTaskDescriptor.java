// Stand-in for the host IDE's RaptorTaskDescriptor: a task's name, state, message and listeners.
package oracle.dbtools.raptor.backgroundTask;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;

public class RaptorTaskDescriptor {
    public enum State { NEW, SCHEDULED, FINISHED, FAILED, CANCELLED }

    private final String name;
    private final List<RaptorTaskAdapter> listeners = new CopyOnWriteArrayList<>();
    private volatile State state = State.NEW;
    private volatile String message = "";

    RaptorTaskDescriptor(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getMessage() {
        return message;
    }

    public State getState() {
        return state;
    }

    public boolean isCancelled() {
        return state == State.CANCELLED;
    }

    public void addListener(RaptorTaskAdapter listener) {
        listeners.add(listener);
    }

    void setState(State state, String message) {
        this.state = state;
        this.message = message;
        BiConsumer<RaptorTaskAdapter, RaptorTaskEvent> call;
        switch (state) {
            case SCHEDULED: call = RaptorTaskAdapter::taskScheduled; break;
            case FINISHED: call = RaptorTaskAdapter::taskFinished; break;
            case FAILED: call = RaptorTaskAdapter::taskFailed; break;
            case CANCELLED: call = RaptorTaskAdapter::taskCancelled; break;
            default: return;
        }
        RaptorTaskEvent event = new RaptorTaskEvent(this);
        for (RaptorTaskAdapter listener : listeners) {
            call.accept(listener, event);
        }
    }
}
