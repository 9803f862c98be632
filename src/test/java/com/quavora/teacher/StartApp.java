package com.quavora.teacher;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as its launcher does, with Robolectric as the host and the server stand-in on this
 * machine, and prints the screen that the splash hands over to. Run it with
 * {@code mvn -q test -Dtest=StartApp} (the default test includes don't match this name).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        AppDriver.server();
        Activity splash = AppDriver.launch();
        System.out.println("Started: " + splash.getClass().getSimpleName());
        AppDriver.passTime(3000);
        Activity screen = AppDriver.follow();
        System.out.println("Screen reached: " + screen.getClass().getSimpleName() + " \"" + screen.getTitle() + "\"");
        for (String text : AppDriver.visibleTexts(screen)) {
            System.out.println("  " + text);
        }
    }
}
