/*
 * Drives MainActivity the way the game's scripts would and prints each result, with the log echoed
 * to standard output, so one run's callbacks and life cycle calls can be read in order.
 */
package com.dalritra.hod.gl.aos;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

// Does Unity's part: starts MainActivity and makes the calls that the game's scripts make.
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void run() {
        // Robolectric log calls, including the stubs' messages, go to the console as they happen.
        ShadowLog.stream = System.out;
        // The seed and the vibration time can be set with -Dseed and -Dmillis; otherwise abc and
        // 200 ms are used.
        String seed = System.getProperty("seed", "abc");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        activity.funcTest(seed);
        activity.getCountryCode();
        System.out.println("Vibrate: " + activity.Vibrate(Long.getLong("millis", 200)));
        System.out.println("getTimeZoneID: " + activity.getTimeZoneID());
        System.out.println("getTimeZoneOffset: " + activity.getTimeZoneOffset());
        System.out.println("getXignCodeHash: " + MainActivity.getXignCodeHash(seed));
        // The closing pause, resume and destroy make the Xigncode life cycle calls appear in the
        // output.
        controller.pause().resume().destroy();
    }
}
