/*
 * Runs MainActivity under Robolectric with the stub SDK and engine classes, and checks its
 * behaviour through what those stubs log: ShadowLog messages under the tags native, Xigncode and
 * Unity show the calls made into each side. Most tests build a fresh activity with setup(), which
 * takes it through onCreate to onResume before any assertion.
 */
package com.dalritra.hod.gl.aos;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

import com.wellbia.xigncode.XigncodeClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Subclass that records each OnHackDetected call as "code info" instead of acting on it, so a
     * test can see what MainActivity reports.
     */
    public static class RecordingActivity extends MainActivity {
        final List<String> hacks = new ArrayList<>();

        @Override
        public void OnHackDetected(int code, String info) {
            hacks.add(code + " " + info);
        }
    }

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Message texts logged under one tag, in logging order, so a list can be compared as a whole
     * sequence.
     */
    private static List<String> logged(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.add(item.msg);
        return messages;
    }

    @Test
    public void startKeepsScreenOnAndReportsRefusedInitialize() {
        RecordingActivity activity = Robolectric.buildActivity(RecordingActivity.class).setup().get();
        assertTrue(logged("native").contains("MainActivity onCreate"));
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The stub's initialize returns 0xE0010001, which is negative as an int, so both sides
        // render it as "-536805375 InitFail"; MainActivity is expected to report the refused
        // initialize through OnHackDetected with the info InitFail.
        assertEquals(asList(0xE0010001 + " InitFail"), activity.hacks);
    }

    @Test
    public void lifeCycleReachesXigncodeClient() {
        // setup() reaches onResume once, so the expected log has initialize then onResume, then
        // onPause and onResume from the explicit calls, and cleanup from destroy().
        Robolectric.buildActivity(MainActivity.class).setup().pause().resume().destroy();
        assertEquals(asList("initialize: licence refused", "onResume", "onPause", "onResume", "cleanup"), logged("Xigncode"));
    }

    @Test
    public void xignCodeHashFollowsSeed() {
        assertEquals(XigncodeClient.getInstance().getCookie2("abc"), MainActivity.getXignCodeHash("abc"));
        // Seeds one character apart give different hashes, so the seed is not ignored.
        assertNotEquals(MainActivity.getXignCodeHash("abc"), MainActivity.getXignCodeHash("abd"));
    }

    @Test
    public void vibrateRunsForGivenTimeUnlessNoVibrator() {
        MainActivity activity = start();
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(activity.Vibrate(200));
        assertEquals(200, shadowOf(vibrator).getMilliseconds());
        // With the vibrator reported absent, Vibrate returns false instead of vibrating.
        shadowOf(vibrator).setHasVibrator(false);
        assertFalse(activity.Vibrate(300));
    }

    @Test
    public void funcTestAnswersPlatformService() {
        start().funcTest("x");
        assertTrue(logged("native").contains("funcTest x"));
        // The leading space belongs to the message MainActivity sends, since the stub formats
        // gameObject.method(message).
        assertEquals(asList("PlatformService.CallBack_FuncTest( Hello Unity3D)"), logged("Unity"));
    }

    @Test
    public void countryCodeIsLocaleCountryInUpperCase() {
        // Qualifiers are set before start so the activity is created with that locale.
        RuntimeEnvironment.setQualifiers("fr-rFR");
        MainActivity activity = start();
        // The network country is set to us, yet the expected callback says FR, so the country
        // comes from the locale and is upper-cased.
        shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("us");
        activity.getCountryCode();
        // A locale with no region gives an empty country, so the second callback carries an empty
        // message.
        RuntimeEnvironment.setQualifiers("fr");
        start().getCountryCode();
        assertEquals(asList("PlatformService.CallBack_CountryCode(FR)", "PlatformService.CallBack_CountryCode()"), logged("Unity"));
    }

    @Test
    public void timeZoneIdAndRawOffset() {
        MainActivity activity = start();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Seoul"));
        assertEquals("Asia/Seoul", activity.getTimeZoneID());
        // getTimeZoneOffset returns the raw offset in milliseconds: 9 h × 3,600,000 = 32,400,000
        // for Seoul.
        assertEquals(32400000, activity.getTimeZoneOffset());
        // One of these is in summer time on any day.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
        // Berlin's standard offset is 1 h and Sydney's is 10 h; these hold all year only because
        // the raw offset leaves daylight saving out.
        assertEquals(3600000, activity.getTimeZoneOffset());
        TimeZone.setDefault(TimeZone.getTimeZone("Australia/Sydney"));
        assertEquals(36000000, activity.getTimeZoneOffset());
    }
}
