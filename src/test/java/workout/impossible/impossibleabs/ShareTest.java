/*
 * Robolectric tests of the two sharing paths: the share buttons on FinalActivity and the Facebook
 * and Twitter rows on ShareOnSocialNetworkActivity, the screen that unlocks a special workout.
 * Before each test, setUp resets the app through AppTestSupport and points the Facebook SDK's
 * domain at localhost, so Graph calls get no answer. It then opens the final screen as day 3's.
 * Each test clicks a control and checks the outcome through Robolectric shadows: the next started
 * intent, the latest toast or dialog, and whether the activity's decor view is visible or
 * finishing. Offline is faked by clearing the active network. A Facebook sign-in is faked by
 * opening the active Session with a token that carries chosen permissions.
 */
package workout.impossible.impossibleabs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.View;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static workout.impossible.impossibleabs.AppTestSupport.idleUntil;
import static workout.impossible.impossibleabs.AppTestSupport.playFor;
import static workout.impossible.impossibleabs.AppTestSupport.start;
import static workout.impossible.impossibleabs.AppTestSupport.text;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    /**
     * A new instance is built in setUp for every test; the cancelling test uses it together with
     * its own unlock screen.
     */
    private FinalActivity finalScreen;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetApp();
        // the Graph API is looked for at graph.localhost, on this machine, where nothing answers
        com.facebook.Settings.setFacebookDomain("localhost");
        // The final screen as the player opens it after day 3 was chosen on My Activity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FinalActivity.class)
                .putExtra("WORKOUT_DAY", 3).putExtra("IS_SPECIAL_WORKOUT", false).putExtra("SPECIAL_WORKOUT_NO", -1);
        // With these extras the offline test expects R.string.Tip4 in the tip view.
        finalScreen = start(FinalActivity.class, intent);
    }

    /**
     * With no active NetworkInfo, the shadow ConnectivityManager reports no connection; the share
     * buttons are expected to answer by opening the wireless settings.
     */
    private static void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /**
     * Takes one intent off the shadow's queue of started activities, so consecutive calls check
     * consecutive starts. An explicit intent is matched by its component class name; an implicit
     * one, such as the settings action, has no component and is matched by its action. If nothing
     * was started, next is null and the call throws, which still fails the test.
     */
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
        // The Twitter sign-in runs asynchronously, so the test idles until the latest toast reads
        // login_failed instead of asserting at once.
        idleUntil(() -> loginFailed.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theUnlockScreenNeedsAWorkoutNumber() {
        // Built without SPECIAL_WORKOUT_NO, the screen finishes during onCreate; with number 2 it
        // shows the unlock message and Cancel closes it.
        Activity withoutNumber = Robolectric.buildActivity(ShareOnSocialNetworkActivity.class).create().get();
        assertTrue(withoutNumber.isFinishing());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareOnSocialNetworkActivity.class)
                .putExtra("SPECIAL_WORKOUT_NO", 2);
        ShareOnSocialNetworkActivity share = start(ShareOnSocialNetworkActivity.class, intent);
        assertEquals(share.getString(R.string.unlock_special_workout_process), text(share, R.id.tv_dialog_message));
        share.findViewById(R.id.btn_cancel).performClick();
        assertTrue(share.isFinishing());
    }

    private static ShareOnSocialNetworkActivity startUnlockScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareOnSocialNetworkActivity.class)
                .putExtra("SPECIAL_WORKOUT_NO", 2);
        ShareOnSocialNetworkActivity share = start(ShareOnSocialNetworkActivity.class, intent);
        // the host's part: Android marks a resumed activity's window as shown, so setVisible acts on it
        ReflectionHelpers.setField(share, "mVisibleFromServer", true);
        // The shown() checks then see the decor view go INVISIBLE while a share is under way and
        // VISIBLE again afterwards.
        return share;
    }

    /** The user signed in to Facebook earlier with these permissions. */
    private static void signedInToFacebookWith(String... permissions) {
        // The token has no expiry or refresh date and a null status callback. Only the permissions
        // list varies between tests, and it decides whether a publish permission must still be
        // requested. playFor(0.1) lets the session's posted callbacks run before the test clicks.
        Session.getActiveSession().open(AccessToken.createFromExistingAccessToken("token", null, null,
                AccessTokenSource.FACEBOOK_APPLICATION_WEB, Arrays.asList(permissions)), null);
        playFor(0.1);
    }

    /**
     * Reads the decor view's visibility, which the field set in startUnlockScreen lets the
     * activity change.
     */
    private static boolean shown(Activity activity) {
        return activity.getWindow().getDecorView().getVisibility() == View.VISIBLE;
    }

    @Test
    public void cancellingThePublishPermissionEndsTheFacebookShare() {
        ShareOnSocialNetworkActivity share = startUnlockScreen();
        signedInToFacebookWith("public_profile");
        share.findViewById(R.id.ll_share_on_facebook).performClick();
        assertFalse(shown(share));
        ShadowActivity.IntentForResult permissionRequest = shadowOf(share).getNextStartedActivityForResult();
        assertEquals("com.facebook.LoginActivity", permissionRequest.intent.getComponent().getClassName());

        shadowOf(share).receiveResult(permissionRequest.intent, Activity.RESULT_CANCELED, null);
        playFor(0.1);
        assertNull("asked once", shadowOf(share).getNextStartedActivityForResult());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shown(share));
        assertFalse(share.isFinishing());

        // the final screen asks once too
        finalScreen.findViewById(R.id.btn_share_via_facebook).performClick();
        // receiveResult delivers RESULT_CANCELED with no data intent to the final screen, as it
        // did to the unlock screen above.
        permissionRequest = shadowOf(finalScreen).getNextStartedActivityForResult();
        shadowOf(finalScreen).receiveResult(permissionRequest.intent, Activity.RESULT_CANCELED, null);
        playFor(0.1);
        assertNull(shadowOf(finalScreen).getNextStartedActivityForResult());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aFailedFacebookPostShowsTheUnlockScreenAgain() throws Exception {
        ShareOnSocialNetworkActivity share = startUnlockScreen();
        signedInToFacebookWith("public_profile", "publish_actions");
        share.findViewById(R.id.ll_share_on_facebook).performClick();
        assertFalse(shown(share));
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertTrue(shown(share));
        assertFalse(share.isFinishing());
    }

    @Test
    public void aFailedTwitterSignInShowsTheUnlockScreenAgain() throws Exception {
        // No Twitter credentials exist here, so sign-in fails; the screen must hide during the
        // attempt and reappear once the login_failed toast is shown.
        ShareOnSocialNetworkActivity share = startUnlockScreen();
        share.findViewById(R.id.ll_share_on_twitter).performClick();
        assertFalse(shown(share));
        String loginFailed = share.getString(R.string.login_failed);
        idleUntil(() -> loginFailed.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shown(share));
    }
}
