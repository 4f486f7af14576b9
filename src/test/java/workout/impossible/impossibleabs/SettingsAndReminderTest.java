/*
 * Uses the Settings section to change the trainer voice, music and volume. It then runs a workout
 * to see the effect on the MediaPlayers the app creates. It also sets a reminder time and checks
 * the alarm that is scheduled for it and the notification it raises. setUp records players before
 * MainActivity is built, so every player the app creates is in the list, in creation order, and
 * the settings screen is already shown.
 */
package workout.impossible.impossibleabs;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static workout.impossible.impossibleabs.AppTestSupport.createSurface;
import static workout.impossible.impossibleabs.AppTestSupport.playFor;
import static workout.impossible.impossibleabs.AppTestSupport.showSection;
import static workout.impossible.impossibleabs.AppTestSupport.startNext;

@RunWith(RobolectricTestRunner.class)
public class SettingsAndReminderTest {

    /**
     * Filled through Robolectric's create listener, so every test sees players in the order the
     * app made them.
     */
    private List<ShadowMediaPlayer> players;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetApp();
        players = AppTestSupport.recordCreatedPlayers();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Position 3 of the navigation list is Settings.
        showSection(main, 3);
    }

    @Test
    public void theSettingsChangeWhatThePlayerDoes() {
        ((CheckBox) main.findViewById(R.id.cb_personal_trainer)).performClick();
        ((CheckBox) main.findViewById(R.id.cb_music)).performClick();
        ((SeekBar) main.findViewById(R.id.sb_music_volume)).setProgress(40);

        // The trainer voice starts on and music starts off, so one tap each reverses both.
        SharedPreferences settings = main.getSharedPreferences(ImpossibleAbsApp.getInstence().getPREF_NAME(), Context.MODE_PRIVATE);
        assertFalse(settings.getBoolean("ENABLE_PERSONAL_TRAINER", true));
        assertTrue(settings.getBoolean("ENABLE_MUSIC", false));
        // The seek bar's value is saved as it stands; the player later scales it to a 0 to 1
        // volume.
        assertEquals(40, settings.getInt("MUSIC_VOLUME", 100));
        assertFalse(ImpossibleAbsApp.getInstence().getAppSettings().isEnablePersonalTrainer());
        main.findViewById(R.id.btn_language).performClick();
        // This reads, and so takes off the queue, the language intent, so that the later startNext
        // sees the player's intent.
        assertEquals(LanguageSelectionActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        showSection(main, 0);
        main.findViewById(R.id.btn_start_workout).performClick();
        // The player does nothing until its video surface exists.
        createSurface(startNext(main, VideoPlayerActivity.class));
        // 12 s is well inside a 40 s clip, so the workout is still running when the players are
        // checked.
        playFor(12);

        // The music player is the first one created once music is on.
        ShadowMediaPlayer music = players.get(0);
        assertTrue(music.isReallyPlaying());
        // A setting of 40 becomes a volume of 0.4.
        assertEquals(0.4f, music.getLeftVolume(), 0.001f);
        // Cues are the only clips opened from the files folder, so none of the recorded players
        // may have that source.
        for (ShadowMediaPlayer player : players) {
            assertFalse("with the trainer's voice off no cue plays", AppTestSupport.playsTrainerCue(player));
        }
    }

    @Test
    public void aReminderTimeSchedulesTheDailyQuote() throws Exception {
        main.findViewById(R.id.btn_alarm_time).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Sets 7:30 and confirms, as the user would.
        picker.updateTime(7, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Saved zero-padded, as "07:30".
        assertEquals("07:30", main.getSharedPreferences(ImpossibleAbsApp.getInstence().getPREF_NAME(), Context.MODE_PRIVATE)
                .getString("ALARM_TIME", null));
        AlarmManager alarmManager = (AlarmManager) main.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager).getNextScheduledAlarm();
        Calendar next = Calendar.getInstance();
        next.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(7, next.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, next.get(Calendar.MINUTE));
        // The next 7:30 is later today if it has not yet passed, otherwise tomorrow; either way it
        // falls within one day.
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());
        assertTrue(alarm.getTriggerAtMs() <= System.currentTimeMillis() + AlarmManager.INTERVAL_DAY);
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());

        // Fires the alarm's PendingIntent, then runs the looper so that its receiver can post the
        // notification.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(notifications).getNotification(0);
        String quote = notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString();
        // The notification's text must be one of the quotes array; on failure the message shows
        // the text that was found.
        assertTrue(quote, Arrays.asList(main.getResources().getStringArray(R.array.quotes)).contains(quote));
        // Tapping the notification opens the launcher, which routes on from there.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(LauncherActivity.class.getName(), opens.getComponent().getClassName());
    }
}
