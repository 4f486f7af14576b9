/*
 * Walks a fresh install from the launcher through language selection to the main screen. startNext
 * checks, at each step, which activity the previous one started. Picking Spanish retitles the
 * screen at once and saves the code both in the app's preferences and in its settings object. Done
 * clears the first-run flag, so a second launch goes straight to MainActivity.
 */
package workout.impossible.impossibleabs;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static workout.impossible.impossibleabs.AppTestSupport.startNext;
import static workout.impossible.impossibleabs.AppTestSupport.text;

@RunWith(RobolectricTestRunner.class)
public class LaunchAndLanguageTest {

    @Before
    public void setUp() throws Exception {
        // Each test begins as a new install, with no language chosen and the first-run flag unset.
        AppTestSupport.resetApp();
    }

    /**
     * Reads the app's own preference file, where the language code and the first-run flag are
     * kept.
     */
    private SharedPreferences settings() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(
                ImpossibleAbsApp.getInstence().getPREF_NAME(), Context.MODE_PRIVATE);
    }

    @Test
    public void freshInstallChoosesLanguageThenLaunchesIntoMainScreen() {
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The launcher only routes: it finishes itself once it has started the next screen.
        assertTrue(launcher.isFinishing());
        LanguageSelectionActivity language = startNext(launcher, LanguageSelectionActivity.class);

        RadioGroup group = (RadioGroup) language.findViewById(R.id.rg_language_selection);
        assertTrue("the default language, English, is checked", ((RadioButton) group.getChildAt(0)).isChecked());
        assertEquals("Choose your preferred language", text(language, R.id.tv_language_selection));

        // The second radio button is Spanish; the texts change on the tap itself, before Done.
        group.getChildAt(1).performClick();
        assertEquals("Elige tu idioma preferido", text(language, R.id.tv_language_selection));
        assertEquals("Hecho", text(language, R.id.btn_done));
        assertEquals("es", settings().getString("LANG_CODE", null));
        assertEquals("es", ImpossibleAbsApp.getInstence().getAppSettings().getLanguageCode());

        language.findViewById(R.id.btn_done).performClick();
        // Cleared on Done, which is what sends later launches past the language screen.
        assertFalse(settings().getBoolean("IS_FIRST_RUN", true));
        assertTrue(language.isFinishing());
        MainActivity main = startNext(language, MainActivity.class);
        ListView navigation = (ListView) main.findViewById(R.id.lv_navigation);
        assertEquals("Inicio", navigation.getAdapter().getItem(0));
        assertEquals("Empezar entrenamiento", ((Button) main.findViewById(R.id.btn_start_workout)).getText().toString());

        // startNext throws unless this second launch opens MainActivity directly.
        Activity nextLaunch = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        startNext(nextLaunch, MainActivity.class);
    }
}
