package workout.impossible.impossibleabs.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import workout.impossible.impossibleabs.datastructure.WorkoutScheduleInfo;

/**
 * The workout schedule: one row for each workout day 1 to 50 with its date and the date it was
 * done, made when the database is first created.
 */
public class DbManager extends SQLiteOpenHelper {

	private static final String DB_NAME = "impossible_abs.db";
	/**
	 * Raising the version calls onUpgrade, which is empty, so existing rows stay as they are.
	 */
	private static final int DB_VERSION = 1;
	private static final String TABLE_SCHEDULE = "workout_schedule";
	private static final String COL_WORKOUT_DAY = "workout_day";
	private static final String COL_DATE = "date";
	private static final String COL_DONE_DATE = "done_date";
	private static final int NUMBER_OF_WORKOUT_DAYS = 50;

	public DbManager(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// workout_day is the key, so each day has exactly one row. done_date stays null until the
		// day is done.
		db.execSQL("CREATE TABLE " + TABLE_SCHEDULE + " (" + COL_WORKOUT_DAY + " INTEGER PRIMARY KEY, "
				+ COL_DATE + " INTEGER NOT NULL, " + COL_DONE_DATE + " TEXT)");
		// Day n falls on the day of creation plus n - 1 days.
		Calendar calendar = Calendar.getInstance();
		for (int day = 1; day <= NUMBER_OF_WORKOUT_DAYS; day++) {
			ContentValues values = new ContentValues();
			values.put(COL_WORKOUT_DAY, day);
			// The time of day of creation is kept in every date. Only the day is compared when the
			// dates are read.
			values.put(COL_DATE, calendar.getTimeInMillis());
			db.insert(TABLE_SCHEDULE, null, values);
			// The date rolls over month ends. For example, day 1 on January 31 puts day 2 on
			// February 1.
			calendar.add(Calendar.DAY_OF_MONTH, 1);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Stores the date on which the given workout day was done.
	 */
	public void updateDoneDate(int workoutDay, long date) {
		ContentValues values = new ContentValues();
		// Only the calendar day is stored. The time of day is dropped.
		values.put(COL_DONE_DATE, new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date));
		// A day outside 1 to 50 matches no row and changes nothing.
		getWritableDatabase().update(TABLE_SCHEDULE, values, COL_WORKOUT_DAY + " = ?",
				new String[]{String.valueOf(workoutDay)});
	}

	/**
	 * @return every workout day of the schedule, in day order
	 */
	public ArrayList<WorkoutScheduleInfo> getWorkoutSchedule() {
		ArrayList<WorkoutScheduleInfo> schedule = new ArrayList<WorkoutScheduleInfo>();
		Cursor cursor = getReadableDatabase().query(TABLE_SCHEDULE,
				new String[]{COL_WORKOUT_DAY, COL_DATE, COL_DONE_DATE}, null, null, null, null, COL_WORKOUT_DAY);
		try {
			while (cursor.moveToNext()) {
				WorkoutScheduleInfo info = new WorkoutScheduleInfo();
				info.setWorkoutDay(cursor.getInt(0));
				info.setDate(cursor.getLong(1));
				info.setDoneDate(cursor.getString(2));
				schedule.add(info);
			}
		} finally {
			// The cursor is closed even if reading a row throws.
			cursor.close();
		}
		return schedule;
	}
}
