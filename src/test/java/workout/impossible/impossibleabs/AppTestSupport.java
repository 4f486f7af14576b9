package workout.impossible.impossibleabs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's part (media info for Robolectric's MediaPlayer) and helpers that the tests share.
 */
public class AppTestSupport {

    /** Every clip is long enough for the longest segment of a workout. */
    public static final int CLIP_DURATION_MS = 40000;

    public static void giveMediaInfo() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(CLIP_DURATION_MS, 0));
    }

    /** The app's singletons outlive a test inside Robolectric's sandbox: a new install starts without them. */
    public static void resetApp() throws Exception {
        Field instance = ImpossibleAbsApp.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        MainActivity.updateCalender = false;
    }

    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<String>();
        collectTexts(view, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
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
