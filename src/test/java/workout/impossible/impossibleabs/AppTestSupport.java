package workout.impossible.impossibleabs;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.Session;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import workout.impossible.impossibleabs.util.DbManager;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part (media info for Robolectric's MediaPlayer, the video surface) and helpers that
 * the tests share.
 */
public class AppTestSupport {

    /**
     * The host's media: a clip opened from the assets (at an offset in the package) lasts 40 s,
     * longer than any segment of a workout; a trainer cue, opened from the files folder, 1 s.
     */
    public static void giveMediaInfo() {
        // Asset clips open at a nonzero offset inside the package and cues from the files folder
        // open at offset 0, so every descriptor gets one of these two names and the media info
        // below is chosen by name.
        DataSource.setFileDescriptorTransform((fd, offset) -> offset > 0 ? "asset@" + offset : "file");
        // Any source not named "file" is a clip and lasts 40000 ms. A cue lasts 1000 ms.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(
                dataSource.equals(DataSource.toDataSource("file")) ? 1000 : 40000, 0));
    }

    /** Records every MediaPlayer that the app creates from now on. */
    public static List<ShadowMediaPlayer> recordCreatedPlayers() {
        List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();
        // This listener takes the place of any earlier one. The list only sees players created
        // after this call.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        return players;
    }

    /** Whether the player plays a trainer cue, a clip from the files folder. */
    public static boolean playsTrainerCue(ShadowMediaPlayer player) {
        return DataSource.toDataSource("file").equals(player.getDataSource());
    }

    /** The app's singletons outlive a test inside Robolectric's sandbox: a new install starts without them. */
    public static void resetApp() throws Exception {
        // The app's instance and database manager are private statics, so they are reached by
        // reflection.
        Field instance = ImpossibleAbsApp.class.getDeclaredField("instance");
        instance.setAccessible(true);
        if (instance.get(null) != null) {
            Field dbManager = ImpossibleAbsApp.class.getDeclaredField("dbManager");
            dbManager.setAccessible(true);
            // The open database is closed before its owner is dropped, so the next app instance
            // opens its own.
            if (dbManager.get(instance.get(null)) != null) {
                ((DbManager) dbManager.get(instance.get(null))).close();
            }
        }
        // Cleared in every case, so the next activity builds a new app object.
        instance.set(null, null);
        MainActivity.updateCalender = false;
        if (Session.getActiveSession() != null) {
            // a token that a test signed in with stays in the SDK's cache otherwise
            Session.getActiveSession().closeAndClearTokenInformation();
        }
        Session.setActiveSession(null);
        // Runs last, so every test that resets the app also starts with the host's media info.
        giveMediaInfo();
    }

    public static <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    /** Starts the activity that the given one started last, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T startNext(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Nothing started gives null here, and the message then ends in "null".
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to be started, was " + next);
        }
        return start(expected, next);
    }

    /** The host's part for the player: its video surface is created. */
    public static VideoPlayerActivity createSurface(VideoPlayerActivity player) {
        SurfaceView surfaceView = (SurfaceView) player.findViewById(R.id.sv_video);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surfaceView).getFakeSurfaceHolder();
        // Iterates over a copy, because a callback may add or remove callbacks on the holder
        // during surfaceCreated.
        for (SurfaceHolder.Callback callback : new ArrayList<SurfaceHolder.Callback>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        return player;
    }

    /** Lets the main looper's clock, and so the player, run on for the given time. */
    public static void playFor(double seconds) {
        // Fractions below a millisecond are cut off. For example, 1.5 s gives 1500 ms of looper
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    /** Runs the main looper until the condition holds (background tasks post their results there). */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // The deadline is 10 s of wall-clock time, in nanoseconds, because background tasks run on
        // real threads.
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.nanoTime() > deadline) {
                throw new AssertionError("timed out waiting");
            }
            // The sleep gives those threads time to post before the next idle.
            Thread.sleep(10);
        }
    }

    /** Measures and lays out the activity's window on a phone-sized screen. */
    public static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Until the window is laid out, the grid has no child views, so getChildAt would return
        // null.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
    }

    /** Taps the main screen's navigation entry at the given position. */
    public static void showSection(MainActivity main, int position) {
        ListView navigation = (ListView) main.findViewById(R.id.lv_navigation);
        // Passes no view, and uses the position as the item id too.
        navigation.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<String>();
        collectTexts(view, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        // An invisible or gone view hides its whole subtree. Empty texts are also skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
