package workout.impossible.impossibleabs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static workout.impossible.impossibleabs.AppTestSupport.idleUntil;
import static workout.impossible.impossibleabs.AppTestSupport.start;
import static workout.impossible.impossibleabs.AppTestSupport.text;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    private FinalActivity finalScreen;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetApp();
        // The final screen as the player opens it after day 3 was chosen on My Activity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FinalActivity.class)
                .putExtra("WORKOUT_DAY", 3).putExtra("IS_SPECIAL_WORKOUT", false).putExtra("SPECIAL_WORKOUT_NO", -1);
        finalScreen = start(FinalActivity.class, intent);
    }

    private static void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    private static void assertStarted(Activity from, String className) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(className, next.getComponent() != null ? next.getComponent().getClassName() : next.getAction());
    }

    @Test
    public void offlineSharingOpensTheNetworkSettingsAndBackCloses() {
        assertEquals(finalScreen.getString(R.string.Tip4), text(finalScreen, R.id.tip));
        goOffline();
        finalScreen.findViewById(R.id.btn_share_via_facebook).performClick();
        assertStarted(finalScreen, Settings.ACTION_WIRELESS_SETTINGS);
        finalScreen.findViewById(R.id.btn_share_via_twitter).performClick();
        assertStarted(finalScreen, Settings.ACTION_WIRELESS_SETTINGS);

        finalScreen.findViewById(R.id.btn_back).performClick();
        assertTrue(finalScreen.isFinishing());
    }

    @Test
    public void facebookOnlineOpensItsSignIn() {
        finalScreen.findViewById(R.id.btn_share_via_facebook).performClick();
        assertStarted(finalScreen, "com.facebook.LoginActivity");
    }

    @Test
    public void aFailingTwitterSignInToastsLoginFailed() throws Exception {
        finalScreen.findViewById(R.id.btn_share_via_twitter).performClick();
        String loginFailed = finalScreen.getString(R.string.login_failed);
        idleUntil(() -> loginFailed.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theUnlockScreenNeedsAWorkoutNumber() {
        Activity withoutNumber = Robolectric.buildActivity(ShareOnSocialNetworkActivity.class).create().get();
        assertTrue(withoutNumber.isFinishing());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareOnSocialNetworkActivity.class)
                .putExtra("SPECIAL_WORKOUT_NO", 2);
        ShareOnSocialNetworkActivity share = start(ShareOnSocialNetworkActivity.class, intent);
        assertEquals(share.getString(R.string.unlock_special_workout_process), text(share, R.id.tv_dialog_message));
        share.findViewById(R.id.btn_cancel).performClick();
        assertTrue(share.isFinishing());
    }
}
