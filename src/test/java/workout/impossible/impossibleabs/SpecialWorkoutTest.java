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

import workout.impossible.impossibleabs.util.Utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static workout.impossible.impossibleabs.AppTestSupport.createSurface;
import static workout.impossible.impossibleabs.AppTestSupport.playFor;
import static workout.impossible.impossibleabs.AppTestSupport.showSection;
import static workout.impossible.impossibleabs.AppTestSupport.startNext;
import static workout.impossible.impossibleabs.AppTestSupport.text;

@RunWith(RobolectricTestRunner.class)
public class SpecialWorkoutTest {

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
        return (TextView) main.findViewById(ids[specialWorkoutNo - 1]);
    }

    private void assertEntry(int specialWorkoutNo, String text, int colour) {
        assertEquals(text, entry(specialWorkoutNo).getText().toString());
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
        controller.pause().resume();
        assertEntry(1, "Special workout 1: play", R.color.unlocked);
        assertEntry(2, "Special workout 2: locked", R.color.locked);

        entry(2).performClick();
        assertEquals("10 days left to unlock the next special workout", ShadowToast.getTextOfLatestToast());

        entry(1).performClick();
        VideoPlayerActivity player = createSurface(startNext(main, VideoPlayerActivity.class));
        assertEquals(25, ImpossibleAbsApp.getInstence().getVideoFilePathList().size());
        playFor(((ProgressBar) player.findViewById(R.id.pb_video)).getMax() + 30);

        assertTrue(player.isFinishing());
        FinalActivity finalScreen = startNext(player, FinalActivity.class);
        assertEquals(finalScreen.getString(R.string.Sp_Tip1), text(finalScreen, R.id.tip));
    }
}
