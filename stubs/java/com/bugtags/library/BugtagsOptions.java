// Stand-in for the Bugtags crash-reporting library (com.bugtags.library): its start options. Nothing is kept, since nothing is reported.
package com.bugtags.library;

/**
 * Each builder setter drops its argument and hands back the same builder so calls chain, and build
 * returns an options object that holds nothing.
 */
public class BugtagsOptions {

    public static class Builder {
        public Builder trackingLocation(boolean tracking) {
            return this;
        }

        public Builder trackingCrashLog(boolean tracking) {
            return this;
        }

        public Builder trackingConsoleLog(boolean tracking) {
            return this;
        }

        public Builder trackingUserSteps(boolean tracking) {
            return this;
        }

        public Builder crashWithScreenshot(boolean withScreenshot) {
            return this;
        }

        public Builder versionName(String versionName) {
            return this;
        }

        public Builder versionCode(int versionCode) {
            return this;
        }

        public Builder trackingNetworkURLFilter(String filter) {
            return this;
        }

        public Builder enableUserSignIn(boolean enable) {
            return this;
        }

        public Builder startAsync(boolean async) {
            return this;
        }

        public Builder startCallback(Object callback) {
            return this;
        }

        public Builder remoteConfigDataMode(int mode) {
            return this;
        }

        public Builder remoteConfigCallback(Object callback) {
            return this;
        }

        public Builder enableCapturePlus(boolean enable) {
            return this;
        }

        public BugtagsOptions build() {
            return new BugtagsOptions();
        }
    }
}
