// Stand-in for the host IDE's ResourceUtils: sets a label's or button's text and mnemonic from
// a text in which '&' marks the mnemonic letter.
package oracle.ide.util;

import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.JLabel;

import oracle.bali.share.nls.StringUtils;

public class ResourceUtils {
    public static void resLabel(JLabel label, Component labelFor, String text) {
        label.setText(StringUtils.stripMnemonic(text));
        label.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(text));
        label.setLabelFor(labelFor);
    }

    public static void resButton(AbstractButton button, String text) {
        button.setText(StringUtils.stripMnemonic(text));
        button.setMnemonic(StringUtils.getMnemonicKeyCode(text));
    }
}
