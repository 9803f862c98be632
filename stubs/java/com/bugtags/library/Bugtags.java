// Stand-in for the Bugtags crash-reporting library (com.bugtags.library). It records and sends nothing.
package com.bugtags.library;

import android.app.Application;

public class Bugtags {
    /**
     * The reporting service is not rebuilt: starting it does nothing.
     */
    public static void start(String appKey, Application application, int invokeEvent, BugtagsOptions options) {
    }
}
