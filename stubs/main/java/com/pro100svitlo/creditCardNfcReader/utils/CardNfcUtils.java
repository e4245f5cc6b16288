/*
 * Stand-in for the NFC card reader's CardNfcUtils, which the registry does not serve: the card
 * view only creates it for its activity, and the stand-in reader needs nothing from it.
 */
package com.pro100svitlo.creditCardNfcReader.utils;

import android.app.Activity;

public class CardNfcUtils {
    /**
     * Unlike the library's class, this ignores the activity and has no enableDispatch or
     * disableDispatch.
     */
    public CardNfcUtils(Activity activity) {
    }
}
