/*
 * Checks the main screen as a fresh install leaves it and as the navigation list switches its
 * sections. It also checks how the start button builds the player's day, and how a return from a
 * finished workout redraws home. The plan counter lives in the "source.impossible.pref_data" file,
 * while the finished day number lives in the app's own preference file. The two are set separately
 * in the tests below.
 */
package workout.impossible.impossibleabs;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import workout.impossible.impossibleabs.datastructure.VideoFileInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static workout.impossible.impossibleabs.AppTestSupport.idleUntil;
import static workout.impossible.impossibleabs.AppTestSupport.text;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetApp();
    }

    /**
     * Waits only for the grid's adapter: home's first drawing is enough here, whatever the month.
     */
    private static void awaitCalendar(MainActivity main) throws InterruptedException {
        idleUntil(() -> ((GridView) main.findViewById(R.id.calendar)).getAdapter() != null);
    }

    @Test
    public void freshInstallShowsHomeOnDayOneAndWritesTheCounter() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitCalendar(main);

        SharedPreferences data = main.getSharedPreferences("source.impossible.pref_data", Context.MODE_PRIVATE);
        // A fresh install writes plan day 1 as the counter.
        assertEquals("1", data.getString("editTextPref", null));
        assertEquals("Day 1", text(main, R.id.textView1));
        assertEquals(0.1f, ((RatingBar) main.findViewById(R.id.ratingBar1)).getRating(), 0.001f);
        // The cues are copied out of the assets, which is why AppTestSupport treats a player
        // opened from the files folder as a cue.
        assertTrue("the trainer cues are copied to the files folder",
                new File(main.getFilesDir(), "audio/26-butterfly.mp3").isFile());
        assertTrue(new File(main.getFilesDir(), "tw_share.jpg").isFile());
    }

    @Test
    public void eachNavigationEntryShowsItsSection() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // One view that only each section's layout has, for positions 0 to 3.
        int[] sectionViews = {R.id.btn_start_workout, R.id.ll_day_50, R.id.tv_special_workout_5, R.id.cb_music};
        // Walks backwards from 3 because home, at 0, is already shown; this way every tap changes
        // the section.
        for (int position = sectionViews.length - 1; position >= 0; position--) {
            AppTestSupport.showSection(main, position);
            assertNotNull(main.findViewById(sectionViews[position]));
        }
        // The About section has no such view, so it is recognised by its visible text.
        AppTestSupport.showSection(main, 4);
        assertTrue(AppTestSupport.visibleTexts(main.findViewById(R.id.content_frame)).contains(main.getString(R.string.about_text)));
    }

    @Test
    public void startWorkoutOpensThePlayerOnTheNextDay() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // DAY_NUMBER counts finished days, so a value of 2 makes the start button open day 3.
        main.getSharedPreferences(ImpossibleAbsApp.getInstence().getPREF_NAME(), Context.MODE_PRIVATE)
                .edit().putInt("DAY_NUMBER", 2).commit();

        main.findViewById(R.id.btn_start_workout).performClick();

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), intent.getComponent().getClassName());
        // The defaults passed here are true, so false proves that the extras were set to false.
        assertFalse(intent.getBooleanExtra("FROM_DAY_SELECTION", true));
        assertFalse(intent.getBooleanExtra("IS_SPECIAL_WORKOUT", true));
        // Day 3 opens with mountain climbers, then butterflies.
        VideoFileInfo first = ImpossibleAbsApp.getInstence().getVideoFilePathList().get(1);
        VideoFileInfo third = ImpossibleAbsApp.getInstence().getVideoFilePathList().get(3);
        assertEquals("video/05-mountain.mp4", first.getFilePath());
        assertEquals("video/00-butterfly.mp4", third.getFilePath());
    }

    @Test
    public void returningFromAFinishedWorkoutShowsTheNewDay() throws Exception {
        // The controller is kept so that the same activity can be stopped and restarted.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        awaitCalendar(main);
        // Stands in for the user leaving for the player.
        controller.pause().stop();

        // A finished workout advances the counter and sets the static flag; both are set by hand
        // here.
        main.getSharedPreferences("source.impossible.pref_data", Context.MODE_PRIVATE)
                .edit().putString("editTextPref", "2").commit();
        MainActivity.updateCalender = true;
        // Coming back redraws home from the counter and consumes the flag.
        controller.restart().start().resume();
        awaitCalendar(main);

        assertEquals("Day 2", ((TextView) main.findViewById(R.id.textView1)).getText().toString());
        assertFalse(MainActivity.updateCalender);
    }
}
