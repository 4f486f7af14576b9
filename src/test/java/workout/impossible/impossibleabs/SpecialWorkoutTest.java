/*
 * Tests the special workout entries on MainActivity and the playback of one special workout. In
 * setUp, a MainActivity is set up through its controller and switched to section 2, where the five
 * entries live. One test checks that locked entries open ShareOnSocialNetworkActivity with their
 * number. Another unlocks the first entry with Utility.activateSpecialWorkout and plays it through
 * VideoPlayerActivity to a FinalActivity showing Sp_Tip1. The remaining tests check the order
 * SpecialWorkoutGenerator gives exercises, and that the player rebuilds the list when the app
 * holds none.
 */
package workout.impossible.impossibleabs;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import workout.impossible.impossibleabs.datastructure.VideoFileInfo;
import workout.impossible.impossibleabs.util.SpecialWorkoutGenerator;
import workout.impossible.impossibleabs.util.Utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static workout.impossible.impossibleabs.AppTestSupport.createSurface;
import static workout.impossible.impossibleabs.AppTestSupport.playFor;
import static workout.impossible.impossibleabs.AppTestSupport.showSection;
import static workout.impossible.impossibleabs.AppTestSupport.startNext;
import static workout.impossible.impossibleabs.AppTestSupport.text;

@RunWith(RobolectricTestRunner.class)
public class SpecialWorkoutTest {

    /**
     * The controller is kept so a test can pause and resume the activity after changing the unlock
     * state.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetApp();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        showSection(main, 2);
    }

    private TextView entry(int specialWorkoutNo) {
        int[] ids = {R.id.tv_special_workout_1, R.id.tv_special_workout_2, R.id.tv_special_workout_3,
                R.id.tv_special_workout_4, R.id.tv_special_workout_5};
        // Maps the 1-based workout number to an index into ids; any number outside 1 to 5 throws
        // ArrayIndexOutOfBoundsException.
        return (TextView) main.findViewById(ids[specialWorkoutNo - 1]);
    }

    private void assertEntry(int specialWorkoutNo, String text, int colour) {
        assertEquals(text, entry(specialWorkoutNo).getText().toString());
        // The entry's background must be a ColorDrawable, or the cast throws; its colour is
        // compared with the resolved colour resource, not with the resource id.
        assertEquals(main.getResources().getColor(colour), ((ColorDrawable) entry(specialWorkoutNo).getBackground()).getColor());
    }

    @Test
    public void aLockedEntryOpensTheShareScreen() {
        for (int k = 1; k <= 5; k++) {
            assertEntry(k, "Special workout " + k + ": locked", R.color.locked);
        }
        entry(3).performClick();
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(ShareOnSocialNetworkActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(3, share.getIntExtra("SPECIAL_WORKOUT_NO", 0));
    }

    @Test
    public void aShareUnlocksTheFirstWhichPlaysToItsTip() {
        Utility.activateSpecialWorkout(main);
        // The entries are checked only after this pause and resume; the test relies on that cycle
        // to show the new unlock state.
        controller.pause().resume();
        assertEntry(1, "Special workout 1: play", R.color.unlocked);
        assertEntry(2, "Special workout 2: locked", R.color.locked);

        entry(2).performClick();
        // A still-locked entry answers with a toast and starts nothing, so the next click's
        // started activity is the player.
        assertEquals("10 days left to unlock the next special workout", ShadowToast.getTextOfLatestToast());

        entry(1).performClick();
        VideoPlayerActivity player = createSurface(startNext(main, VideoPlayerActivity.class));
        assertEquals(25, ImpossibleAbsApp.getInstence().getVideoFilePathList().size());
        // The progress bar's max is the workout length in seconds, so playing 30 seconds past it
        // reaches the end with time to spare.
        playFor(((ProgressBar) player.findViewById(R.id.pb_video)).getMax() + 30);

        assertTrue(player.isFinishing());
        FinalActivity finalScreen = startNext(player, FinalActivity.class);
        // startNext already took the one FinalActivity start off the queue; a second start would
        // show up here.
        assertNull("the final screen opens once", shadowOf(player).getNextStartedActivity());
        assertEquals(finalScreen.getString(R.string.Sp_Tip1), text(finalScreen, R.id.tip));
    }

    /**
     * Reduces each entry to its video's file name, so lists are compared by order of videos alone.
     */
    private static List<String> videos(List<VideoFileInfo> workout) {
        List<String> videos = new ArrayList<String>();
        for (VideoFileInfo entry : workout) {
            videos.add(new File(entry.getFilePath()).getName());
        }
        return videos;
    }

    @Test
    public void eachNewExerciseFollowsTheClockThatAnnouncesIt() {
        for (int k = 1; k <= 5; k++) {
            List<String> videos = videos(SpecialWorkoutGenerator.getSpecialWorkout(main, k));
            for (int i = 1; i < videos.size(); i++) {
                String video = videos.get(i), before = videos.get(i - 1);
                // Two neighbours may differ only when one of them is the clock video. For example,
                // butterfly, butterfly, clock, fingers_to_toes passes, while butterfly directly
                // followed by fingers_to_toes fails at that entry.
                assertTrue("special workout " + k + ", entry " + i,
                        video.equals(before) || video.equals("09-clock.mp4") || before.equals("09-clock.mp4"));
            }
        }
    }

    @Test
    public void afterARestartThePlayerBuildsTheSpecialWorkoutAgain() {
        // a new process holds no workout in memory
        ImpossibleAbsApp.getInstence().setVideoFilePathList(null);
        Intent intent = new Intent(main, VideoPlayerActivity.class).putExtra("FROM_DAY_SELECTION", false)
                .putExtra("IS_SPECIAL_WORKOUT", true).putExtra("SPECIAL_WORKOUT_NO", 2);
        Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
        // Only file names are compared, so timings and cues of the rebuilt list are not checked
        // here.
        assertEquals(videos(SpecialWorkoutGenerator.getSpecialWorkout(main, 2)),
                videos(ImpossibleAbsApp.getInstence().getVideoFilePathList()));
    }
}
