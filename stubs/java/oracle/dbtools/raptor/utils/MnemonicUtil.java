// Stand-in for the host IDE's MnemonicUtil.
package oracle.dbtools.raptor.utils;

import oracle.bali.share.nls.StringUtils;

public class MnemonicUtil {
    public static String extractLabelTextWithoutMnemonic(String text) {
        return StringUtils.stripMnemonic(text);
    }
}
