/*
 * Fills the CDComponentView role for the connection panel but holds no components. Construction
 * runs an empty jbInit, the panel argument is not kept, and clearing, property generation and
 * prompt updates change nothing.
 */
package oracle.dbtools.thirdparty.informix;

import java.util.Properties;

import javax.swing.JPanel;

import oracle.dbtools.raptor.connections.CDComponentView;

public class InformixBasicPanel extends JPanel implements CDComponentView {
  public InformixBasicPanel(InformixConnectionPanel connPanel) {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() {
  }

  public void clear() {
  }

  public void generateProperties(Properties info) {
  }

  public void setDefaultPrompts() {
  }

  public void updatePrompts(Properties cd) {
  }
}
