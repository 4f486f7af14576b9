/*
 * Signs in with OAuth and posts to Twitter with the saved token. authorize fetches a request token
 * on a worker thread, then posts to the main thread to show a WebView dialog. The WebView catches
 * the callback URL, reads oauth_verifier and exchanges it on a second worker thread. The access
 * token is then committed to preferences and onComplete gets the screen name. Every failure
 * reaches onError on the main thread, so setListener must be called before authorize. The posting
 * methods make blocking network calls and need a token, restored in the constructor or gained
 * through authorize.
 */
package workout.impossible.impossibleabs.twitter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.File;

import twitter4j.StatusUpdate;
import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.User;
import twitter4j.auth.AccessToken;
import twitter4j.auth.RequestToken;
import workout.impossible.impossibleabs.ImpossibleAbsApp;

/**
 * Signs the user in to Twitter with OAuth (the user approves the app in a web view) and posts on
 * the user's behalf. The access token is kept in the app's preferences.
 */
public class TwitterApp {

	public interface TwDialogListener {
		void onComplete(String value);

		void onError(String value);
	}

	/**
	 * This custom-scheme address is never loaded; shouldOverrideUrlLoading matches it by prefix.
	 */
	private static final String CALLBACK_URL = "impossibleabs-twitter://callback";

	private final Activity activity;
	private final Twitter twitter;
	private final SharedPreferences preferences;
	/**
	 * Bound to the main looper, so dialog work and listener calls made from worker threads run on
	 * the UI thread.
	 */
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private TwDialogListener listener;
	/**
	 * Written by authorize's thread and read by fetchAccessToken's thread. The verifier must be
	 * exchanged with the same request token it was issued for.
	 */
	private RequestToken requestToken;

	public TwitterApp(Activity activity, String consumerKey, String consumerSecret) {
		this.activity = activity;
		preferences = activity.getSharedPreferences(ImpossibleAbsApp.getInstence().getPREF_NAME(), Context.MODE_PRIVATE);
		twitter = new TwitterFactory().getInstance();
		twitter.setOAuthConsumer(consumerKey, consumerSecret);
		// Restores a saved token so posting works without signing in again. The user id defaults
		// to -1 when it is absent.
		if (hasAccessToken()) {
			twitter.setOAuthAccessToken(new AccessToken(preferences.getString("TW_ACCESS_TOKEN", null),
					preferences.getString("TW_ACCESS_TOKEN_SECRET", null), preferences.getLong("TW_USER_ID", -1)));
		}
	}

	public void setListener(TwDialogListener listener) {
		this.listener = listener;
	}

	public boolean hasAccessToken() {
		// Only the token is checked. fetchAccessToken writes the token, the secret and the id in a
		// single commit.
		return preferences.getString("TW_ACCESS_TOKEN", null) != null;
	}

	/**
	 * Gets a request token, lets the user approve it in a web view and exchanges the callback's
	 * verifier for an access token; the listener hears of the outcome on the main thread.
	 */
	public void authorize() {
		new Thread() {
			@Override
			public void run() {
				try {
					requestToken = twitter.getOAuthRequestToken(CALLBACK_URL);
					final String authorizationUrl = requestToken.getAuthorizationURL();
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							showAuthorizationDialog(authorizationUrl);
						}
					});
				} catch (Exception e) {
					// String.valueOf turns a null exception message into the text "null".
					notifyError(String.valueOf(e.getMessage()));
				}
			}
		}.start();
	}

	private void showAuthorizationDialog(String authorizationUrl) {
		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		WebView webView = new WebView(activity);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Other pages, such as the login form, load normally inside the WebView.
				if (!url.startsWith(CALLBACK_URL)) {
					return false;
				}
				dialog.dismiss();
				String verifier = Uri.parse(url).getQueryParameter("oauth_verifier");
				// A callback that carries no oauth_verifier is reported as a denial.
				if (verifier == null) {
					notifyError("Authorization denied");
				} else {
					fetchAccessToken(verifier);
				}
				// Returning true keeps the WebView from trying to load the custom-scheme URL.
				return true;
			}
		});
		webView.loadUrl(authorizationUrl);
		dialog.setContentView(webView);
		dialog.show();
	}

	private void fetchAccessToken(final String verifier) {
		new Thread() {
			@Override
			public void run() {
				try {
					final AccessToken accessToken = twitter.getOAuthAccessToken(requestToken, verifier);
					preferences.edit()
							.putString("TW_ACCESS_TOKEN", accessToken.getToken())
							.putString("TW_ACCESS_TOKEN_SECRET", accessToken.getTokenSecret())
							.putLong("TW_USER_ID", accessToken.getUserId())
							.commit();
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							// Reports the screen name that comes with the access token.
							listener.onComplete(accessToken.getScreenName());
						}
					});
				} catch (Exception e) {
					notifyError(String.valueOf(e.getMessage()));
				}
			}
		}.start();
	}

	private void notifyError(final String message) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				listener.onError(message);
			}
		});
	}

	public void updateStatus(String status) throws TwitterException {
		twitter.updateStatus(status);
	}

	public void uploadImageAndText(String status, File image) throws TwitterException {
		StatusUpdate statusUpdate = new StatusUpdate(status);
		// The image file is attached as media to the status.
		statusUpdate.setMedia(image);
		twitter.updateStatus(statusUpdate);
	}

	/**
	 * @return the signed-in user
	 */
	public User getUser() throws TwitterException {
		// Two calls: getId for the signed-in account's id, then showUser to fetch its profile.
		return twitter.showUser(twitter.getId());
	}
}
