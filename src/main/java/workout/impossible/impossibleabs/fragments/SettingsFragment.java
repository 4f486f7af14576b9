/*
 * Each setting is both stored and mirrored in memory. onCreateView loads AppSettings if needed,
 * fills each widget from it and only then registers the fragment as the widget's listener. Every
 * callback commits the new value to the PREF_NAME preferences that loadAppSettings reads and
 * writes the same value into the loaded AppSettings, so the two agree without a reload. Picking a
 * reminder time also schedules a daily AlarmManager broadcast to AlarmReceiver.
 */
package workout.impossible.impossibleabs.fragments;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Locale;

import workout.impossible.impossibleabs.AlarmReceiver;
import workout.impossible.impossibleabs.ImpossibleAbsApp;
import workout.impossible.impossibleabs.LanguageSelectionActivity;
import workout.impossible.impossibleabs.R;
import workout.impossible.impossibleabs.datastructure.AppSettings;
import workout.impossible.impossibleabs.util.Utility;

/**
 * Trainer voice, music and its volume, the daily reminder time and the language. Each change is
 * stored in the app's preferences, under the keys that the player reads, and in the loaded
 * AppSettings.
 */
public class SettingsFragment extends Fragment implements CompoundButton.OnCheckedChangeListener,
		SeekBar.OnSeekBarChangeListener, View.OnClickListener, TimePickerDialog.OnTimeSetListener {

	private TextView tvAlarmTime;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Loads the settings when nothing has loaded them yet, so the reads below never meet a
		// null AppSettings.
		if (ImpossibleAbsApp.getInstence().getAppSettings() == null)
			ImpossibleAbsApp.getInstence().loadAppSettings(getActivity());
		AppSettings settings = ImpossibleAbsApp.getInstence().getAppSettings();
		Utility.setLanguage(getActivity(), settings.getLanguageCode());
		View rootView = inflater.inflate(R.layout.settings, container, false);

		CheckBox cbTrainer = (CheckBox) rootView.findViewById(R.id.cb_personal_trainer);
		// The box is checked before its listener is attached, so setting the initial state does
		// not fire onCheckedChanged and commit the value back.
		cbTrainer.setChecked(settings.isEnablePersonalTrainer());
		cbTrainer.setOnCheckedChangeListener(this);
		CheckBox cbMusic = (CheckBox) rootView.findViewById(R.id.cb_music);
		cbMusic.setChecked(settings.isEnableMusic());
		cbMusic.setOnCheckedChangeListener(this);
		SeekBar sbVolume = (SeekBar) rootView.findViewById(R.id.sb_music_volume);
		// Same order as the check boxes: the initial progress is set before the listener, so it is
		// not rewritten on creation.
		sbVolume.setProgress(settings.getCurrentVolume());
		sbVolume.setOnSeekBarChangeListener(this);
		tvAlarmTime = (TextView) rootView.findViewById(R.id.tv_alarm_time);
		// With no reminder chosen the stored time is null, and the label stays empty.
		tvAlarmTime.setText(settings.getAlarmTime());
		rootView.findViewById(R.id.btn_alarm_time).setOnClickListener(this);
		rootView.findViewById(R.id.btn_language).setOnClickListener(this);
		return rootView;
	}

	/**
	 * Each call opens a new editor on the same PREF_NAME file that loadAppSettings reads.
	 */
	private SharedPreferences.Editor edit() {
		return getActivity().getSharedPreferences(ImpossibleAbsApp.getInstence().getPREF_NAME(), Context.MODE_PRIVATE).edit();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		AppSettings settings = ImpossibleAbsApp.getInstence().getAppSettings();
		// Only the two check boxes are registered here, so any id other than the trainer box is
		// taken to be the music box.
		if (buttonView.getId() == R.id.cb_personal_trainer) {
			edit().putBoolean("ENABLE_PERSONAL_TRAINER", isChecked).commit();
			settings.setEnablePersonalTrainer(isChecked);
		} else {
			edit().putBoolean("ENABLE_MUSIC", isChecked).commit();
			settings.setEnableMusic(isChecked);
		}
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// This fires for every step of a drag, so each intermediate value is committed. The
		// starting value is 100 when nothing is stored.
		edit().putInt("MUSIC_VOLUME", progress).commit();
		ImpossibleAbsApp.getInstence().getAppSettings().setCurrentVolume(progress);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onClick(View v) {
		// Only the language and alarm buttons route here, so any other view is treated as the
		// alarm button.
		if (v.getId() == R.id.btn_language) {
			startActivity(new Intent(getActivity(), LanguageSelectionActivity.class));
		} else {
			Calendar now = Calendar.getInstance();
			// The picker opens at the current time in 24-hour mode.
			new TimePickerDialog(getActivity(), this, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show();
		}
	}

	/**
	 * Stores the reminder time and sets the daily alarm at its next occurrence.
	 */
	@Override
	public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		// Pads both parts to two digits with ASCII numerals, for example 7 and 5 give "07:05".
		String alarmTime = String.format(Locale.ENGLISH, "%02d:%02d", hourOfDay, minute);
		edit().putString("ALARM_TIME", alarmTime).commit();
		ImpossibleAbsApp.getInstence().getAppSettings().setAlarmTime(alarmTime);
		tvAlarmTime.setText(alarmTime);

		Calendar alarm = Calendar.getInstance();
		alarm.set(Calendar.HOUR_OF_DAY, hourOfDay);
		alarm.set(Calendar.MINUTE, minute);
		alarm.set(Calendar.SECOND, 0);
		alarm.set(Calendar.MILLISECOND, 0);
		// A time that is not later than now moves to tomorrow. For example, picking 06:30 at 09:00
		// schedules the first alarm for 06:30 the next day.
		if (!alarm.after(Calendar.getInstance())) {
			alarm.add(Calendar.DAY_OF_MONTH, 1);
		}
		// The request code 0 and the same target intent give the same PendingIntent each time, so
		// the new alarm replaces the earlier one instead of adding another.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), 0,
				new Intent(getActivity(), AlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
		// Wakes the device at the first trigger and repeats every INTERVAL_DAY after it.
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, alarm.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
	}
}
