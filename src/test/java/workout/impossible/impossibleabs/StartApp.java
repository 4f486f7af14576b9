package workout.impossible.impossibleabs;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android would: the manifest's launcher activity, then the screen that it
 * opens, whose visible texts are printed. Run with the README's start command; it is kept out of
 * the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppTestSupport.giveMediaInfo();
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Null when the launcher starts nothing, which then fails below with a
        // NullPointerException.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        // visible() attaches the window, so the decor view holds the texts as a user would see
        // them.
        Activity activity = Robolectric.buildActivity(screen, next).setup().visible().get();
        System.out.println("Screen: " + screen.getSimpleName());
        for (String text : AppTestSupport.visibleTexts(activity.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }
}
