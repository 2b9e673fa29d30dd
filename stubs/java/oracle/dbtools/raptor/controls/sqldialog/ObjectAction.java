// Stand-in for the host IDE's ObjectAction: what the navigator does with a node after an action.
package oracle.dbtools.raptor.controls.sqldialog;

public class ObjectAction {
    private boolean reload;
    private boolean reloadParent;
    private boolean removeFromParent;

    public void setReload(boolean reload) {
        this.reload = reload;
    }

    public boolean isReload() {
        return reload;
    }

    public void setReloadParent(boolean reloadParent) {
        this.reloadParent = reloadParent;
    }

    public void setRemoveFromParent(boolean removeFromParent) {
        this.removeFromParent = removeFromParent;
    }
}
