/*
 * Callback that receives the day of the month of a clicked date.
 */
package workout.impossible.impossibleabs;

public interface OnDateClickListener 
{
	public void onDateClick(int dayOfTheMonth);
}
