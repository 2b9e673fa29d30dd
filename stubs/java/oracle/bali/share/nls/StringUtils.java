// Stand-in for the host IDE's StringUtils: '&' marks the mnemonic letter in a label text.
package oracle.bali.share.nls;

public class StringUtils {
    public static String stripMnemonic(String text) {
        int index = mnemonicIndex(text);
        return index < 0 ? text : text.substring(0, index) + text.substring(index + 1);
    }

    public static int getMnemonicKeyCode(String text) {
        int index = mnemonicIndex(text);
        return index < 0 || index + 1 >= text.length() ? 0 : Character.toUpperCase(text.charAt(index + 1));
    }

    private static int mnemonicIndex(String text) {
        return text == null ? -1 : text.indexOf('&');
    }
}
