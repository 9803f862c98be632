/*
 * Lazy singleton exposing two native methods that map a signature string and a debug flag to
 * strings; because getInstance is synchronized, concurrent first calls share one instance.
 */
package com.quavora.teacher.util;

public class SystemConfig {
    private static SystemConfig systemConfig = null;

    private SystemConfig() {

    }

    public native String getGoogleKey(String shaSignature, boolean isDebug);
    public native String getGoogleSc(String shaSignature, boolean isDebug);

    public static synchronized SystemConfig getInstance() {
        if (systemConfig == null) {
            systemConfig = new SystemConfig();
        }
        return systemConfig;
    }

}
