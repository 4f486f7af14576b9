package workout.impossible.impossibleabs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

import workout.impossible.impossibleabs.datastructure.AppSettings;
import workout.impossible.impossibleabs.datastructure.VideoFileInfo;
import workout.impossible.impossibleabs.util.DbManager;
import workout.impossible.impossibleabs.util.Utility;
import workout.impossible.impossibleabs.util.WorkoutGenerator;

/**
 * Single holder of the app's state: the loaded settings, the workout that the player plays and
 * the schedule database. It is created by its first getInstence call.
 */
public class ImpossibleAbsApp {

	/**
	 * Created by the first getInstence call and never replaced, so every screen shares one state.
	 */
	private static ImpossibleAbsApp instance;

	/**
	 * Preferences file of the app's own settings (language, first run, trainer, music, alarm,
	 * day number and the social profiles).
	 */
	private static final String PREF_NAME = "IMPOSSIBLE_ABS_SETTINGS";

	/**
	 * Set only by loadAppSettings. initializeWorkout(int) and getDbManager use it, so they need
	 * loadAppSettings to have run first.
	 */
	private Context context;
	private AppSettings appSettings;
	private ArrayList<VideoFileInfo> videoFilePathList;
	private DbManager dbManager;

	private ImpossibleAbsApp() {
	}

	public static synchronized ImpossibleAbsApp getInstence() {
		if (instance == null) {
			instance = new ImpossibleAbsApp();
		}
		return instance;
	}

	public String getPREF_NAME() {
		return PREF_NAME;
	}

	/**
	 * Keeps the application context and reads the settings stored under PREF_NAME into a new
	 * AppSettings.
	 */
	public void loadAppSettings(Context ctx) {
		// The application context is kept, not the caller, so that the long-lived singleton does
		// not hold on to a screen.
		context = ctx.getApplicationContext();
		SharedPreferences pref = ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		AppSettings settings = new AppSettings();
		// Defaults for keys never written: English, trainer on, music off, volume 100, and no
		// alarm or profiles (null).
		settings.setLanguageCode(pref.getString("LANG_CODE", "en"));
		settings.setEnablePersonalTrainer(pref.getBoolean("ENABLE_PERSONAL_TRAINER", true));
		settings.setEnableMusic(pref.getBoolean("ENABLE_MUSIC", false));
		settings.setCurrentVolume(pref.getInt("MUSIC_VOLUME", 100));
		settings.setAlarmTime(pref.getString("ALARM_TIME", null));
		settings.setFbName(pref.getString("FB_NAME", null));
		settings.setFbDOB(pref.getString("FB_DOB", null));
		settings.setTwName(pref.getString("TW_NAME", null));
		settings.setTwPicFileName(pref.getString("TW_PIC_NAME", null));
		// Screens test getAppSettings() for null to decide whether to load, so the field is
		// assigned only once every value is read.
		appSettings = settings;
	}

	public AppSettings getAppSettings() {
		return appSettings;
	}

	public String getVideoFileDir() {
		return "video";
	}

	public String getAudioFileDir() {
		return "audio";
	}

	public String getStartupAudioFileDir() {
		return "startup_audio";
	}

	public ArrayList<VideoFileInfo> getVideoFilePathList() {
		return videoFilePathList;
	}

	public void setVideoFilePathList(ArrayList<VideoFileInfo> videoFilePathList) {
		this.videoFilePathList = videoFilePathList;
	}

	/**
	 * Sets the workout of the given day of the plan as the one the player plays.
	 */
	public void initializeWorkout(int day) {
		setVideoFilePathList(WorkoutGenerator.getWorkout(context, day));
	}

	/**
	 * Sets the next day's workout: DAY_NUMBER counts the days done.
	 */
	public void initializeWorkout(Context ctx) {
		// For example, a DAY_NUMBER of 0 gives day 1 and a DAY_NUMBER of 12 gives day 13.
		initializeWorkout(Utility.getDayNumber(ctx) + 1);
	}

	/**
	 * Created on first use and reused after that. Needs the context from loadAppSettings.
	 */
	public DbManager getDbManager() {
		if (dbManager == null) {
			dbManager = new DbManager(context);
		}
		return dbManager;
	}
}
