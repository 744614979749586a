/*
 * Checks that a boot-completed broadcast reschedules exactly the notification alarms the
 * preferences enable. Each test writes the daily and weekly switches, sends the broadcast, drains
 * the main looper so the receiver runs, and reads the alarms the shadow AlarmManager holds. Each
 * alarm must be a repeating RTC_WAKEUP alarm at 19:00: daily with request code 0, or weekly on
 * Sunday with code 1. With both switches off, no alarm may be set. Each test first moves the
 * default time zone so local time is 15:00, then restores it afterwards.
 */
package com.renritix.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class AlarmResetTest {
    private TimeZone savedZone;

    /** A zone in which it is 15:00 now: setting the 12-hour field to 19 would give 07:00 next day. */
    @Before
    public void afternoonZone() {
        // Saved because the default zone is JVM-wide and would otherwise leak into later tests.
        savedZone = TimeZone.getDefault();
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // If the UTC hour is 20, floorMod(15 - 20, 24) is 19, and since 19 > 12 the offset becomes
        // -5 hours, so the local time is 15:00.
        int offsetHours = Math.floorMod(15 - utc.get(Calendar.HOUR_OF_DAY), 24);
        TimeZone.setDefault(new SimpleTimeZone((offsetHours > 12 ? offsetHours - 24 : offsetHours) * 3600000, "afternoon"));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(savedZone);
    }

    private List<ScheduledAlarm> boot(boolean daily, boolean weekly) {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("pref_key_notif_daily", daily)
                .putBoolean("pref_key_notif_weekly", weekly)
                .commit();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The broadcast is delivered through the main looper; without idling, the receiver would
        // not have run yet.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms();
    }

    private static Calendar assertAlarm(ScheduledAlarm alarm, String action, int requestCode, long interval) {
        assertEquals(action, shadowOf(alarm.operation).getSavedIntent().getAction());
        assertEquals(requestCode, shadowOf(alarm.operation).getRequestCode());
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(interval, alarm.getIntervalMs());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(19, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));
        return at;
    }

    @Test
    public void dailyOnSetsDailyAlarmAtSeven() {
        List<ScheduledAlarm> alarms = boot(true, false);
        assertEquals(1, alarms.size());
        assertAlarm(alarms.get(0), "com.guidedkeys.dailyAlarm", 0, AlarmManager.INTERVAL_DAY);
    }

    @Test
    public void weeklyOnSetsSundayAlarmAtSeven() {
        List<ScheduledAlarm> alarms = boot(false, true);
        assertEquals(1, alarms.size());
        Calendar at = assertAlarm(alarms.get(0), "com.guidedkeys.weeklyAlarm", 1, AlarmManager.INTERVAL_DAY * 7);
        assertEquals(Calendar.SUNDAY, at.get(Calendar.DAY_OF_WEEK));
    }

    @Test
    public void bothOffSetsNoAlarm() {
        assertEquals(0, boot(false, false).size());
    }
}
