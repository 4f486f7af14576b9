package workout.impossible.impossibleabs.util;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;

import workout.impossible.impossibleabs.ImpossibleAbsApp;
import workout.impossible.impossibleabs.OnDateClickListener;
import workout.impossible.impossibleabs.R;
import workout.impossible.impossibleabs.datastructure.WorkoutScheduleInfo;

/**
 * Cells of one month for a seven-column GridView: blank cells up to the weekday of the 1st, then
 * one cell per day. A date with a scheduled workout is marked, a done one in red. A tap on a date
 * reports the workout day scheduled on it, or 0 when there is none.
 */
public class CalenderCellAdapter extends BaseAdapter implements View.OnClickListener {

	private final Context context;
	private final int textViewResourceId;
	private final int leadingBlankCells;
	private final int daysInMonth;
	/**
	 * Workout scheduled on each day of the month (index 1 to daysInMonth), 0 for none.
	 */
	private final int[] workoutDays;
	private final boolean[] doneDays;
	private OnDateClickListener onDateClickListener;

	/**
	 * @param month month of the year, 1 to 12
	 */
	public CalenderCellAdapter(Context context, int textViewResourceId, int month, int year) {
		this.context = context;
		this.textViewResourceId = textViewResourceId;
		Calendar firstDay = Calendar.getInstance();
		// clear() zeroes the time fields, so only the year, month and 1st are set before the
		// weekday is read.
		firstDay.clear();
		firstDay.set(year, month - 1, 1);
		// Sunday is the first column. For example, a month starting on Wednesday gives 4 − 1 = 3
		// blank cells.
		leadingBlankCells = firstDay.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
		daysInMonth = firstDay.getActualMaximum(Calendar.DAY_OF_MONTH);
		// One extra slot, so a day of the month indexes directly. Index 0 stays 0 and false, and
		// that is what the blank cells read.
		workoutDays = new int[daysInMonth + 1];
		doneDays = new boolean[daysInMonth + 1];

		ArrayList<WorkoutScheduleInfo> schedule = ImpossibleAbsApp.getInstence().getDbManager().getWorkoutSchedule();
		Calendar date = Calendar.getInstance();
		for (WorkoutScheduleInfo info : schedule) {
			date.setTimeInMillis(info.getDate());
			// Calendar counts months from 0, while the month argument counts from 1.
			if (date.get(Calendar.YEAR) == year && date.get(Calendar.MONTH) == month - 1) {
				int dayOfMonth = date.get(Calendar.DAY_OF_MONTH);
				// If two entries fall on the same date, the later entry in the schedule wins.
				workoutDays[dayOfMonth] = info.getWorkoutDay();
				doneDays[dayOfMonth] = info.getDoneDate() != null;
			}
		}
	}

	public void setOnDateClickListener(OnDateClickListener onDateClickListener) {
		this.onDateClickListener = onDateClickListener;
	}

	@Override
	public int getCount() {
		// There are no trailing blanks. For example, 3 leading blanks + 31 days = 34 cells.
		return leadingBlankCells + daysInMonth;
	}

	/**
	 * @return the day of the month of the cell, 0 for a blank cell
	 */
	@Override
	public Object getItem(int position) {
		// For example, with 3 leading blanks, positions 0 to 2 give 0 and position 3 gives day 1.
		return Math.max(0, position - leadingBlankCells + 1);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View cell = convertView;
		if (cell == null) {
			// Recycled cells keep their old state, so every attribute below is set again for each
			// position.
			cell = View.inflate(context, R.layout.calendar_day_gridcell, null);
		}
		TextView tvDay = (TextView) cell.findViewById(textViewResourceId);
		int dayOfMonth = (Integer) getItem(position);
		tvDay.setText(dayOfMonth > 0 ? String.valueOf(dayOfMonth) : "");
		boolean scheduled = dayOfMonth > 0 && workoutDays[dayOfMonth] > 0;
		tvDay.setTypeface(null, scheduled ? Typeface.BOLD : Typeface.NORMAL);
		tvDay.setBackgroundResource(scheduled ? R.color.scheduled_day : android.R.color.transparent);
		tvDay.setTextColor(context.getResources().getColor(
				scheduled && doneDays[dayOfMonth] ? R.color.red : R.color.calendar_text));
		cell.setTag(dayOfMonth);
		// Blank cells get no listener, so onClick only ever sees days 1 to daysInMonth.
		cell.setOnClickListener(dayOfMonth > 0 ? this : null);
		cell.setClickable(dayOfMonth > 0);
		return cell;
	}

	@Override
	public void onClick(View v) {
		if (onDateClickListener != null) {
			// Reports 0 for a date with no workout scheduled.
			onDateClickListener.onDateClick(workoutDays[(Integer) v.getTag()]);
		}
	}
}
