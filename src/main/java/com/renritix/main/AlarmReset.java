/*
 * Re-registers the app's notification alarms when this receiver gets a broadcast. It reads two
 * boolean settings from the default shared preferences and schedules the daily alarm, the weekly
 * alarm, both or neither. Each scheduler builds a broadcast PendingIntent with its own request
 * code and action, pins a calendar to 19:00:00, and hands it to AlarmManager as an inexact
 * repeating RTC_WAKEUP alarm.
 */
package com.renritix.main;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Calendar;

public class AlarmReset extends BroadcastReceiver {

	/**
	 * When the BroadcastReceiver receives the intent set the enabled alarms
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// Both settings default to false, so with nothing saved no alarm is scheduled.
		boolean dailyNotif = prefs.getBoolean( "pref_key_notif_daily", false );
		if(dailyNotif)
			setDailyNotification(context);

		boolean weeklyNotif = prefs.getBoolean("pref_key_notif_weekly", false);
		if(weeklyNotif)
			setWeeklyNotification(context);
	}

	/**
	 * Sets a repeating daily alarm at a fixed hour
	 */
	public void setDailyNotification(Context ctx) {
		AlarmManager alarmManager = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);

		// Request code 0 with this action keeps the daily alarm apart from the weekly one (code
		// 1), and a repeat call matches the same PendingIntent, so AlarmManager replaces the
		// earlier alarm instead of adding another.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(
				ctx,
				0,
				new Intent("com.guidedkeys.dailyAlarm"),
				PendingIntent.FLAG_UPDATE_CURRENT);
		Calendar calendar = Calendar.getInstance();
		// Milliseconds are left as they are, and if 19:00 has already passed today the start time
		// lies in the past, which AlarmManager treats as due at once.
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.HOUR_OF_DAY, 19);

		//Inexact RepeatingAlarm
		alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP,
				calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY,
				pendingIntent);
	}

	/**
	 * Sets a repeating weekly alarm on Sunday at a fixed hour
	 */
	public void setWeeklyNotification(Context ctx) {
		AlarmManager alarmManager = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);

		PendingIntent pendingIntent = PendingIntent.getBroadcast(
				ctx,
				1,
				new Intent("com.guidedkeys.weeklyAlarm"),
				PendingIntent.FLAG_UPDATE_CURRENT);
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.HOUR_OF_DAY, 19);
		// Moves the date to Sunday within the current calendar week, which can be before today
		// depending on the locale's first day of week.
		calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
		//Inexact RepeatingAlarm
		alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP,
				calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY * 7,
				pendingIntent);
	}
}
