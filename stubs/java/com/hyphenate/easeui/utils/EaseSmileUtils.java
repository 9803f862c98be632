// Stand-in for the Hyphenate EaseUI library (com.hyphenate.easeui): emoji text. No emoji art here: the text is returned as it is.
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

public class EaseSmileUtils {
    public static Spannable getSmiledText(Context context, String text) {
        return new SpannableString(text);
    }
}
