// Stand-in for the host IDE's RaptorTaskEvent.
package oracle.dbtools.raptor.backgroundTask;

public class RaptorTaskEvent {
    private final RaptorTaskDescriptor descriptor;

    public RaptorTaskEvent(RaptorTaskDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    public RaptorTaskDescriptor getDescriptor() {
        return descriptor;
    }
}
