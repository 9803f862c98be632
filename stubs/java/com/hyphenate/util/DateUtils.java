// Stand-in for the Hyphenate chat SDK (com.hyphenate.util): date formatting for message lists.
package com.hyphenate.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /**
     * A plain date and time, e.g. "2017-03-08 14:05".
     */
    public static CharSequence getTimestampString(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(date);
    }
}
