/*
 * Drives the home calendar and the My Activity section of the main screen under Robolectric. Each
 * test starts from a fresh install, builds MainActivity and waits until the month grid has an
 * adapter and its title names the expected month. Only then is the window laid out, so that the
 * grid has child views that cells can be read from. A cell is found by computing its grid position
 * from the weekday of the month's first day, and it is tapped through its parent view. The tests
 * read the shared preferences and the database to see what each screen should show.
 */
package workout.impossible.impossibleabs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Calendar;

import workout.impossible.impossibleabs.fragments.HomeFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static workout.impossible.impossibleabs.AppTestSupport.idleUntil;
import static workout.impossible.impossibleabs.AppTestSupport.layout;
import static workout.impossible.impossibleabs.AppTestSupport.showSection;
import static workout.impossible.impossibleabs.AppTestSupport.text;

@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

    /**
     * Built anew in setUp for each test, so no state from the previous test's activity carries
     * over.
     */
    private MainActivity main;
    /**
     * Captured once per test; the fresh install schedules plan day 1 on this date, so the marking
     * and dialog checks are measured against it.
     */
    private Calendar today;

    @Before
    public void setUp() throws Exception {
        // Clears the app singleton, the database and the Facebook session, so the plan starts on
        // day 1 today.
        AppTestSupport.resetApp();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        today = Calendar.getInstance();
        // The grid is filled after the activity's setup returns, so it must be awaited before any
        // cell is read.
        awaitMonth(today);
    }

    /** Waits for the home calendar to show the given month, then lays the screen out. */
    private void awaitMonth(Calendar month) throws InterruptedException {
        // Uses the same "MMMM yyyy" pattern and default locale as the title view, so the two
        // strings match only when the right month is drawn.
        String title = DateFormat.format("MMMM yyyy", month).toString();
        // After an arrow tap, the old adapter is still set until the new month is drawn, so the
        // title check is what proves the new month is shown.
        idleUntil(() -> main.findViewById(R.id.calendar) != null
                && ((GridView) main.findViewById(R.id.calendar)).getAdapter() != null
                && title.equals(text(main, R.id.currentMonth)));
        // GridView creates its child views only on layout; without this, getChildAt returns null.
        layout(main);
    }

    /** The cell of the given day of the shown month. */
    private TextView cell(Calendar month, int dayOfMonth) {
        // Cloned so the caller's Calendar keeps its own day.
        Calendar first = (Calendar) month.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        GridView grid = (GridView) main.findViewById(R.id.calendar);
        // Sunday is in the first column, with one leading cell for each weekday before the 1st. If
        // the 1st is a Wednesday (DAY_OF_WEEK 4), day 10 sits at 4 - 1 + 10 - 1 = 12.
        int position = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + dayOfMonth - 1;
        // GridView keeps only its visible children, so the adapter position is shifted by the
        // first visible one.
        View cell = grid.getChildAt(position - grid.getFirstVisiblePosition());
        return (TextView) cell.findViewById(R.id.calendar_day_gridcell);
    }

    /**
     * A scheduled day is drawn with a plain colour background; any other drawable, or none, counts
     * as unmarked.
     */
    private boolean isMarked(TextView cell) {
        return cell.getBackground() instanceof ColorDrawable
                && ((ColorDrawable) cell.getBackground()).getColor() == main.getResources().getColor(R.color.scheduled_day);
    }

    /**
     * For the month arrows: each tap redraws the grid, and cells are only valid once the new month
     * is up.
     */
    private void click(int id, Calendar month) throws InterruptedException {
        main.findViewById(id).performClick();
        awaitMonth(month);
    }

    @Test
    public void homeMarksTheScheduleAndATapShowsThatDaysWorkout() {
        TextView todayCell = cell(today, today.get(Calendar.DAY_OF_MONTH));
        assertEquals(String.valueOf(today.get(Calendar.DAY_OF_MONTH)), todayCell.getText().toString());
        assertTrue("day 1 of the plan is scheduled today", isMarked(todayCell));
        // On the 1st there is no earlier day in this month's grid to check.
        if (today.get(Calendar.DAY_OF_MONTH) > 1) {
            assertFalse(isMarked(cell(today, today.get(Calendar.DAY_OF_MONTH) - 1)));
        }

        ((View) todayCell.getParent()).performClick();
        // Tapping a scheduled day opens a dialog that lists that plan day's exercises.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Day 1", ((TextView) dialog.findViewById(R.id.tv_dialog_title)).getText().toString());
        ImageView firstRow = (ImageView) dialog.findViewById(R.id.imageView1);
        assertEquals(R.drawable.butterfly, shadowOf(firstRow.getDrawable()).getCreatedFromResId());
        assertEquals("3 sets x 10 reps", ((TextView) dialog.findViewById(R.id.textView4)).getText().toString());
        // Day 1 fills fewer rows than the dialog has, so the fifth row's image is hidden.
        assertEquals(View.GONE, dialog.findViewById(R.id.imageView5).getVisibility());
        dialog.findViewById(R.id.btn_ok).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void anEmptyDateToastsAndTheArrowsWrapTheYear() throws Exception {
        // Starts from the 1st of the month before today's, which lies before the plan begins.
        Calendar month = (Calendar) today.clone();
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.add(Calendar.MONTH, -1);
        click(R.id.prevMonth, month);
        ((View) cell(month, 1).getParent()).performClick();
        // No plan day falls on a date before today, so the tap shows a toast instead of a dialog.
        assertEquals(main.getString(R.string.no_workout), ShadowToast.getTextOfLatestToast());

        // Steps back one month per tap, waiting for each redraw, until January is shown.
        while (month.get(Calendar.MONTH) != Calendar.JANUARY) {
            month.add(Calendar.MONTH, -1);
            click(R.id.prevMonth, month);
        }
        int januaryYear = month.get(Calendar.YEAR);
        // One more tap back must wrap to December of the year before.
        month.add(Calendar.MONTH, -1);
        click(R.id.prevMonth, month);
        assertEquals(Calendar.DECEMBER, month.get(Calendar.MONTH));
        assertEquals(januaryYear - 1, month.get(Calendar.YEAR));
        // And one tap forward must bring back January of the later year.
        month.add(Calendar.MONTH, 1);
        click(R.id.nextMonth, month);
        assertEquals(januaryYear, month.get(Calendar.YEAR));
    }

    @Test
    public void onThe31stTheNextArrowTitlesTheShorterMonthItShows() throws Exception {
        // The clock at 31 January: the home calendar's date and month as drawCalender takes them then.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // The fragment reads its own calendar, month and year when an arrow is tapped, so setting
        // them stands in for a clock that reads 31 January.
        Calendar january31 = Calendar.getInstance();
        january31.set(today.get(Calendar.YEAR), Calendar.JANUARY, 31);
        Field calendar = HomeFragment.class.getDeclaredField("calendar");
        calendar.setAccessible(true);
        // Cloned so that the fragment's later changes do not reach january31.
        calendar.set(home, january31.clone());
        // The fragment counts months from 1, unlike Calendar.JANUARY, which is 0.
        home.month = 1;
        home.year = january31.get(Calendar.YEAR);

        Calendar february = (Calendar) january31.clone();
        february.set(Calendar.DAY_OF_MONTH, 1);
        // Setting day 1 before adding a month gives the 1st of February, whatever day the source
        // date was.
        february.add(Calendar.MONTH, 1);
        click(R.id.nextMonth, february);
        // 28 or 29, depending on the year; the cell for that day must exist and show that number.
        int lastDay = february.getActualMaximum(Calendar.DAY_OF_MONTH);
        assertEquals(String.valueOf(lastDay), cell(february, lastDay).getText().toString());
    }

    @Test
    public void aDoneDayShowsRedAndTheEndOfThePlanShowsItsLabel() throws Exception {
        // Records plan day 1 as done today in the database.
        ImpossibleAbsApp.getInstence().getDbManager().updateDoneDate(1, today.getTimeInMillis());
        // A counter of 51 is past the last plan day, which the home screen shows as its end label.
        main.getSharedPreferences("source.impossible.pref_data", Context.MODE_PRIVATE)
                .edit().putString("editTextPref", "51").commit();
        // Shows home again so the fragment rereads the counter and the done dates.
        showSection(main, 0);
        awaitMonth(today);

        assertEquals(main.getResources().getColor(R.color.red),
                cell(today, today.get(Calendar.DAY_OF_MONTH)).getCurrentTextColor());
        TextView dayLabel = (TextView) main.findViewById(R.id.textView1);
        assertEquals(" Day!! ", dayLabel.getText().toString());
        assertEquals(Color.RED, dayLabel.getCurrentTextColor());
        assertEquals("", text(main, R.id.nextworkout));
        // At the end of the plan, the rating bar is full.
        assertEquals(5f, ((RatingBar) main.findViewById(R.id.ratingBar1)).getRating(), 0.001f);
    }

    @Test
    public void myActivityMarksTheDaysDoneAndOpensTheChosenDay() {
        SharedPreferences data = main.getSharedPreferences("source.impossible.pref_data", Context.MODE_PRIVATE);
        // Counter at 4, with stored done dates for days 1 to 3; day 4 has none.
        data.edit().putString("editTextPref", "4").putString("date1", "01/Dec").putString("date2", "02/Dec")
                .putString("date3", "04/Dec").commit();
        // Position 1 of the navigation list is My Activity.
        showSection(main, 1);

        int red = main.getResources().getColor(R.color.red);
        // Entries for days with a stored date turn red, and day 3's entry shows its date as
        // stored.
        assertEquals(red, ((TextView) main.findViewById(R.id.textView2)).getCurrentTextColor());
        assertEquals(red, ((TextView) main.findViewById(R.id.textView8)).getCurrentTextColor());
        assertEquals("04/Dec", text(main, R.id.textView9));
        // The entry for day 4 has no date, so it is neither red nor labelled.
        assertNotEquals(red, ((TextView) main.findViewById(R.id.textView11)).getCurrentTextColor());
        assertEquals("", text(main, R.id.textView12));

        // Tapping a day opens the player for that day rather than for the next plan day.
        main.findViewById(R.id.ll_day_3).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("FROM_DAY_SELECTION", false));
        assertEquals(3, intent.getIntExtra("WORKOUT_DAY", 0));
        // The app builds its video list for the chosen day; for day 3, position 3 is the butterfly
        // clip.
        assertEquals("video/00-butterfly.mp4", ImpossibleAbsApp.getInstence().getVideoFilePathList().get(3).getFilePath());
    }
}
