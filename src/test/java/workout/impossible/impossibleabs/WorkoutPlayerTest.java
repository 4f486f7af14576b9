/*
 * Tests how today's workout is built and played. The workout is built as a list of VideoFileInfo
 * entries in ImpossibleAbsApp, and each entry is written as a string: the video name, its start
 * and end second, the trainer cues at their seconds, and after a bar the on-screen texts by
 * resource entry name. The constants and helpers produce the strings each day is expected to give.
 * The playback tests drive VideoPlayerActivity with simulated time through playFor. They read the
 * progress bar, the remaining-time text, the on-screen message, the recorded media players and the
 * end dialog. They also check what a Yes or No there writes to the two preference files and the
 * schedule.
 */
package workout.impossible.impossibleabs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import workout.impossible.impossibleabs.datastructure.AudioInfo;
import workout.impossible.impossibleabs.datastructure.TextInfo;
import workout.impossible.impossibleabs.datastructure.VideoFileInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static workout.impossible.impossibleabs.AppTestSupport.createSurface;
import static workout.impossible.impossibleabs.AppTestSupport.playFor;
import static workout.impossible.impossibleabs.AppTestSupport.startNext;
import static workout.impossible.impossibleabs.AppTestSupport.text;

@RunWith(RobolectricTestRunner.class)
public class WorkoutPlayerTest {

    /**
     * The text side of every lead-in: Next at 0, Ready at 8, Go at 10.
     */
    private static final String READY_GO = " | Next@0 Ready@8 Go@10";
    /**
     * The 16 second rest on the clock video that comes before a second set.
     */
    private static final String SECOND_SET = "09-clock 0-16 13-rest@0 21-second_set@11 14-ready@13 15-go@15 | Rest@0 second@11 Ready@13 Go@15";
    /**
     * The 18 second rest that comes before the last set, and before every set after the second in
     * a five-set group.
     */
    private static final String LAST_SET = "09-clock 0-18 13-rest@0 19-last_set@11 14-ready@15 15-go@17 | Rest@0 third@12 Ready@15 Go@17";

    /**
     * Filled by AppTestSupport as the app creates media players; cuesPlayed and the check on the
     * tips sound read it.
     */
    private List<ShadowMediaPlayer> players;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetApp();
        players = AppTestSupport.recordCreatedPlayers();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String leadIn(String... cues) {
        // Expected string for the 11 second clock lead-in before an exercise. For example,
        // leadIn("34-mountain@2", "16-one_set@4") gives "09-clock 0-11 09-next_exercise@0
        // 34-mountain@2 16-one_set@4 14-ready@8 15-go@9 | Next@0 Ready@8 Go@10".
        return "09-clock 0-11 09-next_exercise@0 " + String.join(" ", cues) + " 14-ready@8 15-go@9" + READY_GO;
    }

    private static String clip(String name, int end) {
        // An exercise clip has no cues or texts, so clip("00-butterfly", 21) gives "00-butterfly
        // 0-21 |".
        return name + " 0-" + end + " |";
    }

    /** One entry as "video start-end cue@second ... | text@second ...". */
    private static String describe(VideoFileInfo entry) {
        // The .mp4 and .mp3 suffixes are stripped so the expected strings can use bare names;
        // texts are named by getResourceEntryName of their id.
        StringBuilder sb = new StringBuilder(new File(entry.getFilePath()).getName().replace(".mp4", ""))
                .append(' ').append(entry.getStartTime()).append('-').append(entry.getEndTime());
        for (AudioInfo cue : entry.getAudioFileList()) {
            sb.append(' ').append(new File(cue.getFilePath()).getName().replace(".mp3", "")).append('@').append(cue.getPlayOn());
        }
        sb.append(" |");
        for (TextInfo text : entry.getTextList()) {
            sb.append(' ').append(RuntimeEnvironment.getApplication().getResources().getResourceEntryName(text.getTextId()))
                    .append('@').append(text.getDisplayOn());
        }
        return sb.toString();
    }

    private static List<String> describe(List<VideoFileInfo> workout) {
        List<String> entries = new ArrayList<String>();
        for (VideoFileInfo entry : workout) {
            entries.add(describe(entry));
        }
        return entries;
    }

    private VideoPlayerActivity startTodaysWorkout() {
        main.findViewById(R.id.btn_start_workout).performClick();
        // createSurface is applied to the player that the start button's click launched, before
        // the tests play it.
        return createSurface(startNext(main, VideoPlayerActivity.class));
    }

    private SharedPreferences data() {
        // Two preference files are read. DAY_NUMBER is in the app's PREF_NAME file, while
        // editTextPref and date1 are in this literally named file.
        return main.getSharedPreferences("source.impossible.pref_data", Context.MODE_PRIVATE);
    }

    private SharedPreferences settings() {
        return main.getSharedPreferences(ImpossibleAbsApp.getInstence().getPREF_NAME(), Context.MODE_PRIVATE);
    }

    private static String onScreenMessage(VideoPlayerActivity player) {
        TextView message = (TextView) player.findViewById(R.id.tv_on_screen_msg);
        // A hidden message counts as empty, so the assertions compare only what the user can see.
        return message.getVisibility() == View.VISIBLE ? message.getText().toString() : "";
    }

    private int cuesPlayed() {
        // Counts the recorded players that AppTestSupport judges to play a trainer cue.
        int count = 0;
        for (ShadowMediaPlayer player : players) {
            if (AppTestSupport.playsTrainerCue(player)) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void dayOneFollowsItsRoutine() {
        main.findViewById(R.id.btn_start_workout).performClick();

        // Butterfly and fingers-to-toes take three sets each: lead-in, clip, second-set rest,
        // clip, last-set rest, clip. Mountain takes one set of a 31 second clip. That makes 14
        // entries.
        assertEquals(Arrays.asList(
                leadIn("26-butterfly@2", "18-three_sets@4", "10-ten_reps@6"),
                clip("00-butterfly", 21), SECOND_SET, clip("00-butterfly", 21), LAST_SET, clip("00-butterfly", 21),
                leadIn("36-fingers_to_toes@2", "18-three_sets@4", "10-ten_reps@6"),
                clip("07-fingers_to_toes", 21), SECOND_SET, clip("07-fingers_to_toes", 21), LAST_SET, clip("07-fingers_to_toes", 21),
                leadIn("34-mountain@2", "16-one_set@4"),
                clip("05-mountain", 31)),
                describe(ImpossibleAbsApp.getInstence().getVideoFilePathList()));
    }

    @Test
    public void laterGroupsTakeTheirSidesSetsAndReps() {
        ImpossibleAbsApp.getInstence().initializeWorkout(25);
        List<String> day25 = describe(ImpossibleAbsApp.getInstence().getVideoFilePathList());
        // Day 25 has 26 entries. Its lead-ins at indexes 4 and 10 announce a side, and each is
        // followed by that side's own oblique video.
        assertEquals(26, day25.size());
        assertEquals(leadIn("34-mountain@2", "17-two_sets@4"), day25.get(0));
        assertEquals(leadIn("33-oblique@2", "54-right_side@4", "11-twenty_reps@6"), day25.get(4));
        assertEquals(clip("03-oblique_right_side", 21), day25.get(5));
        assertEquals(leadIn("33-oblique@2", "53-left_side@4", "11-twenty_reps@6"), day25.get(10));
        assertEquals(clip("04-oblique_left_side", 21), day25.get(11));
        assertEquals("thirty reps have no cue", leadIn("35-bicycle@2", "18-three_sets@4"), day25.get(16));

        ImpossibleAbsApp.getInstence().initializeWorkout(47);
        List<String> day47 = describe(ImpossibleAbsApp.getInstence().getVideoFilePathList());
        // In a five-set group the lead-in names only the exercise. Sets three to five each follow
        // LAST_SET.
        assertEquals("five sets have no count cue", Arrays.asList(leadIn("34-mountain@2"),
                clip("05-mountain", 31), SECOND_SET, clip("05-mountain", 31), LAST_SET, clip("05-mountain", 31),
                LAST_SET, clip("05-mountain", 31), LAST_SET, clip("05-mountain", 31)), day47.subList(0, 10));
        assertEquals(60, day47.size());
    }

    @Test
    public void dayOnePlaysToTheEndAndYesRecordsTheDay() {
        VideoPlayerActivity player = startTodaysWorkout();
        ProgressBar progress = (ProgressBar) player.findViewById(R.id.pb_video);
        // The total length of day one: three lead-ins of 11 s, 3 × 21 butterfly, 2 × (16 + 18)
        // rest for each of the two three-set exercises, 3 × 21 fingers-to-toes and 31 mountain.
        // That is 33 + 63 + 68 + 63 + 31 = 258 seconds.
        assertEquals(258, progress.getMax());

        playFor(0.5);
        // The elapse view counts down from the total: 258 s shows as 04:18.
        assertEquals("04:18", text(player, R.id.tv_elapse_time));
        assertEquals("NEXT EXERCISE", onScreenMessage(player));
        // After 10.5 s the remaining time is 258 − 10 = 248, or 04:08. The cues at 0, 2, 4, 6, 8
        // and 9 seconds make 6 played.
        assertEquals("the trainer's first cue plays from the files folder", 1, cuesPlayed());
        playFor(8);
        assertEquals("READY", onScreenMessage(player));
        playFor(2);
        assertEquals("GO!", onScreenMessage(player));
        assertEquals("04:08", text(player, R.id.tv_elapse_time));
        assertEquals(6, cuesPlayed());

        // 280 s exceeds the 248 s left, so the workout has ended and its confirmation dialog is
        // up.
        playFor(280);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.btn_yes).performClick();

        // Yes records the day. DAY_NUMBER becomes 1, editTextPref becomes "2", date1 holds today
        // as dd/MMM in English and the first schedule row gets a done date. It also sets
        // MainActivity.updateCalender, finishes the player and opens FinalActivity with Tip1.
        assertEquals(1, settings().getInt("DAY_NUMBER", 0));
        assertEquals("2", data().getString("editTextPref", null));
        assertEquals(new SimpleDateFormat("dd/MMM", Locale.ENGLISH).format(Calendar.getInstance().getTime()),
                data().getString("date1", null));
        assertNotNull(ImpossibleAbsApp.getInstence().getDbManager().getWorkoutSchedule().get(0).getDoneDate());
        assertTrue(MainActivity.updateCalender);
        assertTrue(player.isFinishing());

        FinalActivity finalScreen = startNext(player, FinalActivity.class);
        assertEquals(finalScreen.getString(R.string.Tip1), text(finalScreen, R.id.tip));
        // The most recently created media player must be playing once the final screen is up.
        assertTrue("raw/tips plays", players.get(players.size() - 1).isReallyPlaying());
    }

    @Test
    public void videoTapPausesAndResumesAndTheButtonsStepAndQuit() {
        VideoPlayerActivity player = startTodaysWorkout();
        ProgressBar progress = (ProgressBar) player.findViewById(R.id.pb_video);
        playFor(3);
        View video = player.findViewById(R.id.sv_video);

        // Tapping the video pauses it and shows PAUSED; progress stays frozen for the following 5
        // s, and after a second tap one more second adds exactly 1.
        video.performClick();
        assertEquals("PAUSED", onScreenMessage(player));
        int pausedAt = progress.getProgress();
        playFor(5);
        assertEquals(pausedAt, progress.getProgress());
        video.performClick();
        playFor(1);
        assertEquals(pausedAt + 1, progress.getProgress());

        player.findViewById(R.id.btn_next).performClick();
        playFor(0.5);
        // Next jumps to the second entry, which starts 11 s in, after the lead-in. Previous half a
        // second later falls within that clip's first 2 seconds, so it steps back to the start at
        // 0.
        assertEquals("the butterflies follow the 11 second lead-in", 11, progress.getProgress());
        player.findViewById(R.id.btn_previous).performClick();
        playFor(0.5);
        assertEquals(0, progress.getProgress());

        // Back asks for confirmation with workout_cancel_confirmation, and Yes finishes the
        // player.
        player.onBackPressed();
        Dialog quit = ShadowDialog.getLatestDialog();
        assertEquals(player.getString(R.string.workout_cancel_confirmation),
                ((TextView) quit.findViewById(R.id.tv_dialog_message)).getText().toString());
        quit.findViewById(R.id.btn_yes).performClick();
        assertTrue(player.isFinishing());
    }

    @Test
    public void noAtTheEndRecordsNothing() {
        VideoPlayerActivity player = startTodaysWorkout();
        // Day one has 14 entries, so at most 20 clicks on Next reach the end dialog; the loop
        // stops as soon as a dialog exists.
        for (int i = 0; i < 20 && ShadowDialog.getLatestDialog() == null; i++) {
            player.findViewById(R.id.btn_next).performClick();
            playFor(0.5);
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_no).performClick();

        // No finishes the player without opening FinalActivity. DAY_NUMBER stays unset,
        // editTextPref stays "1" and updateCalender stays false.
        assertTrue(player.isFinishing());
        assertNull(shadowOf(player).getNextStartedActivity());
        assertFalse(settings().contains("DAY_NUMBER"));
        assertEquals("1", data().getString("editTextPref", null));
        assertFalse(MainActivity.updateCalender);
    }

    @Test
    public void afterTheLastDayThereIsNoWorkout() {
        // Day number 50 gives an empty list, and the player answers with a toast instead of
        // playing.
        settings().edit().putInt("DAY_NUMBER", 50).commit();
        startTodaysWorkout();
        assertTrue(ImpossibleAbsApp.getInstence().getVideoFilePathList().isEmpty());
        assertEquals("No video file found", ShadowToast.getTextOfLatestToast());
    }

    private VideoFileInfo clipOf(String video, int start, int end) {
        // Empty cue and text lists keep these hand-made entries free of audio and on-screen
        // messages.
        VideoFileInfo clip = new VideoFileInfo(main, "video/" + video, start, end);
        clip.setAudioFileList(new ArrayList<AudioInfo>());
        clip.setTextList(new ArrayList<TextInfo>());
        return clip;
    }

    @Test
    public void aClipThatStartsInsideItsFilePlaysOnlyItsSpan() {
        // Three 5 second clips make a 15 second workout. The second starts 5 s inside the plank
        // file, so its file positions run from 5 s to 10 s.
        ImpossibleAbsApp.getInstence().setVideoFilePathList(new ArrayList<VideoFileInfo>(Arrays.asList(
                clipOf("00-butterfly.mp4", 0, 5), clipOf("01-plank.mp4", 5, 10), clipOf("06-bicycle.mp4", 0, 5))));
        VideoPlayerActivity player = createSurface(AppTestSupport.start(VideoPlayerActivity.class,
                new Intent(main, VideoPlayerActivity.class).putExtra("FROM_DAY_SELECTION", false)));
        ProgressBar progress = (ProgressBar) player.findViewById(R.id.pb_video);

        playFor(5.5);
        // At 5.5 s the second clip has begun and progress reads 5; Previous within its first 2
        // seconds goes back to the first clip at 0.
        assertEquals(5, progress.getProgress());
        player.findViewById(R.id.btn_previous).performClick();
        playFor(0.5);
        assertEquals("previous in a clip's first 2 seconds steps back", 0, progress.getProgress());

        playFor(8);
        // About 8.5 s in, the second clip is 3.5 s along, past its first 2 seconds. Previous
        // therefore seeks to the clip's own start, 5 s into the file, as getCurrentPosition in
        // milliseconds shows.
        player.findViewById(R.id.btn_previous).performClick();
        playFor(0.1);
        assertEquals("later, previous restarts the clip at its start", 5, player.vMediaPlayer.getCurrentPosition() / 1000);
        playFor(5.5);
        // Another 5.5 s passes the clip's end at 10 s in the file. Playback moves to the third
        // clip at file position 0, and progress reads 10.
        assertTrue("the clip ends at its end", player.vMediaPlayer.getCurrentPosition() < 1000);
        assertEquals(10, progress.getProgress());
    }
}
