// Stand-in for the host IDE's AbstractMenuAction: an action of the navigator's menu, launched
// on a Context.
package oracle.dbtools.raptor.dialogs.actions;

import oracle.dbtools.raptor.backgroundTask.RaptorTask;
import oracle.dbtools.raptor.controls.sqldialog.ObjectAction;
import oracle.dbtools.raptor.utils.DBObject;
import oracle.ide.Context;

public abstract class AbstractMenuAction {
    private Context context;
    private final ObjectAction objectAction = new ObjectAction();

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public abstract void launch();

    public void setArgs(String args) {
    }

    public ObjectAction getObjectAction() {
        return objectAction;
    }

    /** The navigator reloads the node of dbObject when task ends; it reads its nodes anew on each opening. */
    public void attachPostProcessCallback(RaptorTask<?> task, DBObject dbObject) {
        attachPostProcessCallback(task, dbObject, false);
    }

    public void attachPostProcessCallback(RaptorTask<?> task, DBObject dbObject, boolean reload) {
    }
}
