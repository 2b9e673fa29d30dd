// Stand-in for the host IDE's RaptorTaskAdapter: hears a task being scheduled, finishing,
// failing or being cancelled.
package oracle.dbtools.raptor.backgroundTask;

public class RaptorTaskAdapter {
    public void taskScheduled(RaptorTaskEvent evt) {
    }

    public void taskFinished(RaptorTaskEvent evt) {
    }

    public void taskFailed(RaptorTaskEvent evt) {
    }

    public void taskCancelled(RaptorTaskEvent evt) {
    }
}
