package workout.impossible.impossibleabs.datastructure;

/**
 * One schedule entry; date is a long and doneDate a String, so the two are kept in different
 * forms.
 */
public class WorkoutScheduleInfo {
	private int workoutDay;
	private long date;
	/**
	 * Null until setDoneDate is called.
	 */
	private String doneDate;
	
	/**
	 * @param doneDate the doneDate to set
	 */
	public void setDoneDate(String doneDate) {
		this.doneDate = doneDate;
	}
	/**
	 * @return the doneDate
	 */
	public String getDoneDate() {
		return doneDate;
	}
	/**
	 * @return the date
	 */
	public long getDate() {
		return date;
	}
	/**
	 * @param date the date to set
	 */
	public void setDate(long date) {
		this.date = date;
	}
	/**
	 * @return the workoutDay
	 */
	public int getWorkoutDay() {
		return workoutDay;
	}
	/**
	 * @param workoutDay the workoutDay to set
	 */
	public void setWorkoutDay(int workoutDay) {
		this.workoutDay = workoutDay;
	}
}
