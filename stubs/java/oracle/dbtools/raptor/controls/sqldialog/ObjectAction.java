// Stand-in for the host IDE's ObjectAction: what the navigator does with a node after an action.
// This navigator reads its nodes anew each time one opens, so the settings are not kept.
package oracle.dbtools.raptor.controls.sqldialog;

public class ObjectAction {
    public void setReload(boolean reload) {
    }

    public void setReloadParent(boolean reloadParent) {
    }

    public void setRemoveFromParent(boolean removeFromParent) {
    }
}
