/*
 * Shows the post-workout screen: it picks a tip for the next day or for a special workout, plays a
 * sound, and lets the user post the result to Facebook or Twitter. onCreate works out currentDay
 * and completedDay, or specialWorkoutNo, from the intent extras, and those same fields later
 * choose what each share posts. The Facebook path runs through the active Session: onClick opens
 * the session or publishes, SessionStatusCallback calls publishStory once the session opens, and
 * publishStory asks for publish permission before posting. The Twitter path authorizes through
 * TwitterApp when needed, then postToTwitter posts on a background thread and reports back through
 * mHandlerTwitter. Both paths show the shared dlog progress dialog.
 */
package workout.impossible.impossibleabs;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.FacebookRequestError;
import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.RequestAsyncTask;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.model.GraphUser;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import workout.impossible.impossibleabs.namedconstants.FacebookShareContents;
import workout.impossible.impossibleabs.namedconstants.TwitterShareContents;
import workout.impossible.impossibleabs.twitter.TwitterApp;
import workout.impossible.impossibleabs.util.FileOperation;
import workout.impossible.impossibleabs.util.InternetConnectivity;
import workout.impossible.impossibleabs.util.Utility;

public class FinalActivity extends Activity implements View.OnClickListener {

	/**
	 * Progress dialog used by both share paths; each path replaces it, and the Facebook response
	 * callback, the Twitter handler and the failed-permission branch dismiss it.
	 */
	ProgressDialog dlog;
	/**
	 * currentDay selects the tip shown, while completedDay (always currentDay minus one) selects
	 * the Facebook and Twitter content for regular days.
	 */
	int completedDay, currentDay;

	/**
	 * Permission that publishStory and the session callback look for with Utility.isSubsetOf
	 * before a post is made.
	 */
	private static final List<String> PERMISSIONS = Arrays
			.asList("publish_actions");

	/**
	 * Name of the downloaded Twitter profile picture read from preferences at start; while it is
	 * null, each successful Twitter login starts a download.
	 */
	private String twImageFileName;
	/**
	 * Set by the Facebook button and cleared when a post completes or the permission step fails;
	 * the session callback acts only while it is true, so unrelated session changes post nothing.
	 */
	boolean isShareOnFacebook = false;
	private Session.StatusCallback statusCallback = new SessionStatusCallback();
	private TwitterApp mTwitter;
	/**
	 * Tweet text built in onCreate, naming either the completed day or the special workout number.
	 */
	private String dataTobeShared;
	TextView tip;
	/**
	 * Stays -1 for a regular day; a value from the intent switches the tip and both share paths to
	 * their special-workout branches.
	 */
	int specialWorkoutNo = -1;
	Tracker tracker;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Settings are loaded when the app object has none yet, because the next line reads the
		// language code from them.
		if(ImpossibleAbsApp.getInstence().getAppSettings() == null)
			ImpossibleAbsApp.getInstence().loadAppSettings(this);
		
		// The language is set before setContentView so the layout's strings come from the chosen
		// locale.
		Utility.setLanguage(this, ImpossibleAbsApp.getInstence().getAppSettings().getLanguageCode());
		
		setContentView(R.layout.final_layout);
		
		Typeface tf = Typeface.createFromAsset(getAssets(),"fonts/HATTEN.TTF");
		Button btnBack = (Button)findViewById(R.id.btn_back);
		btnBack.setTypeface(tf);
		btnBack.setText(R.string.back);
		
		//Google Analytics implementation.
		// Get tracker.
        tracker = ((AnalyticsHelper) getApplication()).getTracker(
            AnalyticsHelper.TrackerName.APP_TRACKER);
		// Set screen name.
        tracker.setScreenName("TIPS ACTIVITY");
        // Send a screen view.
        tracker.send(new HitBuilders.AppViewBuilder().build());
        
		View v = findViewById(R.id.btn_share_via_facebook);
		v.setOnClickListener(this);
		v = findViewById(R.id.btn_share_via_twitter);
		v.setOnClickListener(this);

		readSharedPreference();
		initializeTwitter();
		
		isShareOnFacebook = false;
		
		// Reuses an already active session; otherwise restores one saved by onSaveInstanceState or
		// creates a new one, and makes it active so onStart, onStop, onActivityResult and onClick
		// can reach it.
		Session session = Session.getActiveSession();
		if (session == null) {
			if (savedInstanceState != null) {
				session = Session.restoreSession(this, null, statusCallback,
						savedInstanceState);
			}
			if (session == null) {
				session = new Session(this);
			}
			Session.setActiveSession(session);
			// A cached token is opened for reading without a login dialog, so a later share can go
			// straight to publishing.
			if (session.getState().equals(SessionState.CREATED_TOKEN_LOADED)) {
				session.openForRead(new Session.OpenRequest(this)
						.setCallback(statusCallback));
			}
		}

		// The intent must carry extras; IS_SPECIAL_WORKOUT decides whether SPECIAL_WORKOUT_NO is
		// read.
		if (getIntent().getExtras().getBoolean("IS_SPECIAL_WORKOUT")) {
			specialWorkoutNo = getIntent().getExtras().getInt("SPECIAL_WORKOUT_NO");
		}
		
		int workoutDay = getIntent().getExtras().getInt("WORKOUT_DAY");
		tip = (TextView) findViewById(R.id.tip);
		
		// Regular day: a negative WORKOUT_DAY means the day comes from the stored "editTextPref"
		// string, which must parse as an integer; otherwise it is WORKOUT_DAY plus one. For
		// example WORKOUT_DAY 4 gives currentDay 5 and completedDay 4, so the day 5 tip shows and
		// the shares name Day 4.
		if(specialWorkoutNo < 0){
			if (workoutDay < 0) {
				SharedPreferences prefs = getSharedPreferences(
						"source.impossible.pref_data", MODE_PRIVATE);
				String dayString = prefs.getString("editTextPref", "");
				currentDay = Integer.parseInt(dayString);
			} else {
				currentDay = workoutDay;
				currentDay++;
			}
			completedDay = currentDay - 1;
			dataTobeShared = " Workout completed via IMPOSSIBLE ABS app           "
					+ " Day " + completedDay;
			showWorkoutTips(currentDay);
		}else{
			dataTobeShared = " Workout completed via IMPOSSIBLE ABS app           "
					+ " Special workout " + specialWorkoutNo;
			showSpecialWorkoutTips(specialWorkoutNo);
		}
		// The player is released in its completion listener, so it is freed only when playback
		// reaches its end.
		MediaPlayer myMediaPlayer = MediaPlayer.create(this, (R.raw.tips));
		myMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
			}
		});
		myMediaPlayer.start();
	}

	/**
	 * Sets the tip by exact day match; at most one branch can match, and a day with no branch
	 * leaves the layout's text unchanged. Day 1 takes Tip51, day 50 takes Tip3 and day 51 takes
	 * Tip50.
	 */
	private void showWorkoutTips(int day) {

		if (day == 2) {
			tip.setText(R.string.Tip1);
		}
		if (day == 3) {
			tip.setText(R.string.Tip2);
		}
		if (day == 50) {
			tip.setText(R.string.Tip3);
		}
		if (day == 4) {
			tip.setText(R.string.Tip4);
		}
		if (day == 5) {
			tip.setText(R.string.Tip5);
		}
		if (day == 6) {
			tip.setText(R.string.Tip6);
		}
		if (day == 7) {
			tip.setText(R.string.Tip7);
		}
		if (day == 8) {
			tip.setText(R.string.Tip8);
		}
		if (day == 9) {
			tip.setText(R.string.Tip9);
		}
		if (day == 10) {
			tip.setText(R.string.Tip10);
		}
		if (day == 11) {
			tip.setText(R.string.Tip11);
		}
		if (day == 12) {
			tip.setText(R.string.Tip12);
		}
		if (day == 13) {
			tip.setText(R.string.Tip13);
		}
		if (day == 14) {
			tip.setText(R.string.Tip14);
		}
		if (day == 15) {
			tip.setText(R.string.Tip15);
		}
		if (day == 16) {
			tip.setText(R.string.Tip16);
		}
		if (day == 17) {
			tip.setText(R.string.Tip17);
		}
		if (day == 18) {
			tip.setText(R.string.Tip18);
		}
		if (day == 19) {
			tip.setText(R.string.Tip19);
		}
		if (day == 20) {
			tip.setText(R.string.Tip20);
		}
		if (day == 21) {
			tip.setText(R.string.Tip21);
		}
		if (day == 22) {
			tip.setText(R.string.Tip22);
		}
		if (day == 23) {
			tip.setText(R.string.Tip23);
		}
		if (day == 24) {
			tip.setText(R.string.Tip24);
		}
		if (day == 25) {
			tip.setText(R.string.Tip25);
		}
		if (day == 26) {
			tip.setText(R.string.Tip26);
		}
		if (day == 27) {
			tip.setText(R.string.Tip27);
		}
		if (day == 28) {
			tip.setText(R.string.Tip28);
		}
		if (day == 29) {
			tip.setText(R.string.Tip29);
		}
		if (day == 30) {
			tip.setText(R.string.Tip30);
		}
		if (day == 31) {
			tip.setText(R.string.Tip31);
		}
		if (day == 32) {
			tip.setText(R.string.Tip32);
		}
		if (day == 33) {
			tip.setText(R.string.Tip33);
		}
		if (day == 34) {
			tip.setText(R.string.Tip34);
		}
		if (day == 35) {
			tip.setText(R.string.Tip35);
		}
		if (day == 36) {
			tip.setText(R.string.Tip36);
		}
		if (day == 37) {
			tip.setText(R.string.Tip37);
		}
		if (day == 38) {
			tip.setText(R.string.Tip38);
		}
		if (day == 39) {
			tip.setText(R.string.Tip39);
		}
		if (day == 40) {
			tip.setText(R.string.Tip40);
		}
		if (day == 41) {
			tip.setText(R.string.Tip41);
		}
		if (day == 42) {
			tip.setText(R.string.Tip42);
		}
		if (day == 43) {
			tip.setText(R.string.Tip43);
		}
		if (day == 44) {
			tip.setText(R.string.Tip44);
		}
		if (day == 45) {
			tip.setText(R.string.Tip45);
		}
		if (day == 46) {
			tip.setText(R.string.Tip46);
		}
		if (day == 47) {
			tip.setText(R.string.Tip47);
		}
		if (day == 48) {
			tip.setText(R.string.Tip48);
		}
		if (day == 49) {
			tip.setText(R.string.Tip49);
		}
		if (day == 51) {
			tip.setText(R.string.Tip50);
		}

		if (day == 1) {
			tip.setText(R.string.Tip51);
		}
	}
	
	/**
	 * Special workouts 1 to 5 each have their own tip; any other number leaves the text from the
	 * layout.
	 */
	private void showSpecialWorkoutTips(int day){
		switch (day) {
		case 1:
			tip.setText(R.string.Sp_Tip1);
			break;
		case 2:
			tip.setText(R.string.Sp_Tip2);
			break;

		case 3:
			tip.setText(R.string.Sp_Tip3);
			break;
			
		case 4:
			tip.setText(R.string.Sp_Tip4);
			break;
		case 5:
			tip.setText(R.string.Sp_Tip5);
			break;
		}
	}
	@Override
	public void onStart() {
		super.onStart();
		// The callback is registered only while the activity is started, so session changes after
		// onStop do not reach it.
		Session.getActiveSession().addCallback(statusCallback);
	}

	@Override
	public void onStop() {
		super.onStop();
		Session.getActiveSession().removeCallback(statusCallback);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes login and permission dialog results to the session so it can finish opening or
		// update its permissions, which in turn fires the status callback.
		Session.getActiveSession().onActivityResult(this, requestCode,
				resultCode, data);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Session session = Session.getActiveSession();
		// Puts the session into the bundle so onCreate can bring it back with
		// Session.restoreSession after recreation.
		Session.saveSession(session, outState);
	}

	private void readSharedPreference() {
		SharedPreferences profile = getSharedPreferences(
				ImpossibleAbsApp.getInstence().getPREF_NAME(), MODE_PRIVATE);
		// Null until a Twitter picture has been saved.
		twImageFileName = profile.getString("TW_PIC_NAME", null);
	}

	/**
	 * Drives the Facebook share as the session changes state: an opened session with a pending
	 * share triggers publishStory plus a profile request whose name and birthday are stored in the
	 * app preferences.
	 */
	private class SessionStatusCallback implements Session.StatusCallback {

		@Override
		public void call(final Session session, SessionState state,
				Exception exception) {
			// A sign-in or permission request that failed, was cancelled or came back without the
			// publish permission ends the share: asking again would prompt without end.
			if (isShareOnFacebook && (exception != null || state == SessionState.OPENED_TOKEN_UPDATED
					&& !Utility.isSubsetOf(PERMISSIONS, session.getPermissions()))) {
				isShareOnFacebook = false;
				if (dlog != null)
					dlog.dismiss();
			}
			else if (session.isOpened() && isShareOnFacebook) {
				// Runs on any opened state while a share is pending, including the token update
				// that follows a granted publish permission, which is how the post resumes after
				// the request in publishStory.
				publishStory();
				Request request = Request.newMeRequest(session,
						new Request.GraphUserCallback() {

							@Override
							public void onCompleted(GraphUser user,
									Response response) {
								if (user != null) {
									SharedPreferences profile = getSharedPreferences(
											ImpossibleAbsApp.getInstence()
													.getPREF_NAME(), MODE_PRIVATE);
									SharedPreferences.Editor editor = profile
											.edit();
									editor.putString("FB_NAME", user.getName());
									editor.putString("FB_DOB",
											user.getBirthday());
									editor.commit();
								}
							}
						});
				// The profile request runs asynchronously beside the post; its result does not
				// affect the share.
				Request.executeBatchAsync(request);
			}
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		 
	}

	/**
	 * Dismisses any older dialog first, so only one is shown when this runs again after a
	 * permission grant.
	 */
	private void publishStory() {
		if (dlog != null)
			dlog.dismiss();
		dlog = ProgressDialog.show(this, getString(R.string.posting_to_fb),
				getString(R.string.please_wait));

		Session session = Session.getActiveSession();

		if (session != null) {

			// Check for publish permissions
			List<String> permissions = session.getPermissions();
			// Without publish_actions the post is not made here; the permission request goes back
			// through the session callback, which calls publishStory again once the permission is
			// granted and isShareOnFacebook is still true.
			if (!Utility.isSubsetOf(PERMISSIONS, permissions)) {
				Session.NewPermissionsRequest newPermissionsRequest = new Session.NewPermissionsRequest(
						this, PERMISSIONS);
				session.requestNewPublishPermissions(newPermissionsRequest);
			} else {

				Bundle postParams = null;

				// Special workouts 1 to 4 map to the four content kinds; any other positive number
				// falls back to video and image.
				if (specialWorkoutNo > 0) {
					switch (specialWorkoutNo) {
					case 1:
						postParams = FacebookShareContents
								.getVideoAndImageShareContent();
						break;
					case 2:
						postParams = FacebookShareContents
								.getVideoOnlyShareContent();
						break;
					case 3:
						postParams = FacebookShareContents
								.getImageAndTextShareContent("Text to be shared");
						break;
					case 4:
						postParams = FacebookShareContents
								.getTextOnlyShareContent("Text to be shared");
						break;
					default:
						postParams = FacebookShareContents
								.getVideoAndImageShareContent();
						break;
					}
				} else {
					// Regular days rotate through the content kinds by completedDay: day 9 posts
					// video and image, day 10 video only, day 11 image and text, day 12 text only;
					// a day outside 1 to 50 falls back to video and image.
					switch (completedDay) {
					case 1:
					case 6:
					case 9:
					case 13:
					case 17:
					case 21:
					case 25:
					case 29:
					case 33:
					case 37:
					case 41:
					case 45:
					case 49:
						postParams = FacebookShareContents
								.getVideoAndImageShareContent();
						break;
					case 2:
					case 5:
					case 10:
					case 14:
					case 18:
					case 22:
					case 26:
					case 30:
					case 34:
					case 38:
					case 42:
					case 46:
					case 50:
						postParams = FacebookShareContents
								.getVideoOnlyShareContent();
						break;
					case 3:
					case 7:
					case 11:
					case 15:
					case 19:
					case 23:
					case 27:
					case 31:
					case 35:
					case 39:
					case 43:
					case 47:
						postParams = FacebookShareContents
								.getImageAndTextShareContent("Text to be shared");
						break;
					case 4:
					case 8:
					case 12:
					case 16:
					case 20:
					case 24:
					case 28:
					case 32:
					case 36:
					case 40:
					case 44:
					case 48:
						postParams = FacebookShareContents
								.getTextOnlyShareContent("Text to be shared");
						break;
					default:
						postParams = FacebookShareContents
								.getVideoAndImageShareContent();
						break;
					}
				}

				Request.Callback callback = new Request.Callback() {
					@Override
					public void onCompleted(Response response) {

						// Every response, success or failure, closes the dialog and ends the
						// pending share, so later session callbacks do not post again.
						dlog.dismiss();
						isShareOnFacebook = false;
						// A failed request carries no graph object
						if (response.getGraphObject() != null) {
							JSONObject graphResponse = response.getGraphObject()
									.getInnerJSONObject();

							try {

								// The returned post id is only read; a missing id is logged and
								// does not change which message is shown.
								graphResponse.getString("id");

							} catch (JSONException e) {
								Log.i("Six Pack", "JSON error " + e.getMessage());
							}
						}

						// Whether the user sees the error text or the success toast and analytics
						// event depends only on getError.
						FacebookRequestError error = response.getError();
						if (error != null) {
							Toast.makeText(FinalActivity.this,
									error.getErrorMessage(), Toast.LENGTH_SHORT)
									.show();
						} else {
							tracker.send(new HitBuilders.EventBuilder()
							.setCategory("Facebook share ")
							.setAction("Posted ")
							.setLabel("facebook ")
							.build());
							Toast.makeText(
									FinalActivity.this,
									getString(R.string.post_successfull),
									Toast.LENGTH_LONG).show();
						}
					}
				};

				// Posts to the signed-in user's feed; RequestAsyncTask runs the request in the
				// background and then calls callback.
				Request request = new Request(session, "me/feed", postParams,
						HttpMethod.POST, callback);

				RequestAsyncTask task = new RequestAsyncTask(request);
				task.execute();
			}
		}
	}

	private void initializeTwitter() {
		mTwitter = new TwitterApp(this, "YOUR_TWITTER_CONSUMER_KEY",
				"YOUR_TWITTER_CONSUMER_SECRET");
		mTwitter.setListener(mTwLoginDialogListener);
	}

	private void shareViaTwitter() {
		// With a stored token the tweet goes out at once; otherwise authorize starts the login,
		// and mTwLoginDialogListener posts after it succeeds.
		if (mTwitter.hasAccessToken()) {
			postToTwitter();
		} else {
			mTwitter.authorize();
		}
	}

	private final TwitterApp.TwDialogListener mTwLoginDialogListener = new TwitterApp.TwDialogListener() {
		@Override
		public void onComplete(final String value) {
			// The picture download runs alongside the post; postToTwitter does not wait for it.
			if (twImageFileName == null) {
				new RetrieveTwitterProfilePicTask().execute();
			}
			postToTwitter();
		}

		@Override
		public void onError(final String value) {
			final Toast toast = Toast.makeText(FinalActivity.this,
					R.string.login_failed, Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			Log.e("Twitter Login", value);
		}
	};

	/**
	 * Downloads the user's original-size profile image into the app files directory and stores its
	 * file name and the user's name in the app preferences and in twImageFileName; an exception
	 * before the commit is logged and leaves the preferences unchanged.
	 */
	class RetrieveTwitterProfilePicTask extends AsyncTask<Void, Void, Void> {
		@Override
		protected Void doInBackground(Void... params) {
			try {
				String fileName = FileOperation.downLoadFile(mTwitter.getUser()
						.getOriginalProfileImageURL(), getFilesDir()
						.getAbsolutePath());
				String twNameStr = mTwitter.getUser().getName();
				SharedPreferences profile = getSharedPreferences(
						ImpossibleAbsApp.getInstence().getPREF_NAME(), MODE_PRIVATE);
				SharedPreferences.Editor editor = profile.edit();
				editor.putString("TW_PIC_NAME", fileName);
				editor.putString("TW_NAME", twNameStr);
				editor.commit();
				twImageFileName = fileName;
				Log.e("FileName", twImageFileName);
			} catch (Exception e) {
				Log.e("sdfsdf", String.valueOf(e.getMessage()));
				e.printStackTrace();
			}
			return null;

		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
		}
	}

	/**
	 * Receives the background thread's result on the thread that created it, where the dialog and
	 * toast can be touched; msg.what is the string resource to show, and only the success resource
	 * sends an analytics event.
	 */
	private Handler mHandlerTwitter = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == R.string.tweet_successfull) {
				tracker.send(new HitBuilders.EventBuilder()
				.setCategory("Twitter share ")
				.setAction("Tweeted ")
				.setLabel("Twitter ")
				.build());
			}
			dlog.dismiss();
			Toast toast = Toast.makeText(FinalActivity.this, msg.what,
					Toast.LENGTH_SHORT);
			toast.show();
		}
	};

	/**
	 * Shows the dialog, then posts from a new thread so the TwitterApp network calls stay off the
	 * UI thread; any exception turns the result into the failure message.
	 */
	private void postToTwitter() {
		dlog = ProgressDialog.show(FinalActivity.this,
				getString(R.string.posting_to_tw),
				getString(R.string.please_wait));
		new Thread() {
			@Override
			public void run() {
				int what = R.string.tweet_successfull;

				try {
					// Special workout 1 and any number above 3 try an image post, 2 posts the text
					// with video content, 3 posts the plain text.
					if (specialWorkoutNo > 0) {
						switch (specialWorkoutNo) {
						case 1:
							String sharedText = TwitterShareContents
									.getVideoAndTextShareContent(
											dataTobeShared);
							shareImageContentToTwitter(sharedText);
							break;
						case 2:
							sharedText = TwitterShareContents
									.getVideoAndTextShareContent(
											dataTobeShared);
							mTwitter.updateStatus(sharedText);
							break;
						case 3:
							mTwitter.updateStatus(dataTobeShared);
							break;
						default:
							sharedText = TwitterShareContents
									.getVideoAndTextShareContent(
											dataTobeShared);
							shareImageContentToTwitter(sharedText);
							break;
						}
					} else {
						// Regular days rotate in threes by completedDay: day 10 tries an image
						// post, day 11 posts the text with video content, day 12 posts the plain
						// text; a day outside 1 to 50 tries an image post.
						switch (completedDay) {
						case 1:
						case 4:
						case 7:
						case 10:
						case 13:
						case 16:
						case 19:
						case 22:
						case 25:
						case 28:
						case 31:
						case 34:
						case 37:
						case 40:
						case 43:
						case 46:
						case 49:
							String sharedText = TwitterShareContents
									.getVideoAndTextShareContent(
											dataTobeShared);
							shareImageContentToTwitter(sharedText);
							break;
						case 2:
						case 5:
						case 8:
						case 11:
						case 14:
						case 17:
						case 20:
						case 23:
						case 26:
						case 29:
						case 32:
						case 35:
						case 38:
						case 41:
						case 44:
						case 47:
						case 50:
							sharedText = TwitterShareContents
									.getVideoAndTextShareContent(
											dataTobeShared);
							mTwitter.updateStatus(sharedText);
							break;
						case 3:
						case 6:
						case 9:
						case 12:
						case 15:
						case 18:
						case 21:
						case 24:
						case 27:
						case 30:
						case 33:
						case 36:
						case 39:
						case 42:
						case 45:
						case 48:
							mTwitter.updateStatus(dataTobeShared);
							break;
						default:
							sharedText = TwitterShareContents
									.getVideoAndTextShareContent(
											dataTobeShared);
							shareImageContentToTwitter(sharedText);
							break;
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					what = R.string.tweet_unsuccessfull;
				}
				mHandlerTwitter.sendMessage(mHandlerTwitter
						.obtainMessage(what));
			}
		}.start();
	}
	
	/**
	 * Attaches tw_share.jpg from the files directory when it exists, otherwise posts the text
	 * alone; exceptions from TwitterApp pass to the caller, which reports a failed tweet.
	 */
	private void shareImageContentToTwitter(String statusText) throws Exception{
		File file = new File(getFilesDir().getAbsoluteFile() + "/tw_share.jpg");
		if (file.exists()){
			mTwitter.uploadImageAndText(statusText, file);
		}else{
			mTwitter.updateStatus(statusText);
		}	
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_share_via_facebook:
			// Without a connection, both buttons open the internet settings instead of sharing.
			if (InternetConnectivity.isConnectedToInternet(this)) {
				Session session = Session.getActiveSession();
				// Set before the session is opened so the status callback publishes once it opens.
				isShareOnFacebook = true;
				if (session != null && session.isOpened()) {
					publishStory();
				} else {
					// A session that is neither opened nor closed is opened for reading with
					// public_profile; a closed one is replaced through openActiveSession, which
					// may show the login UI.
					if (!session.isOpened() && !session.isClosed()) {
						Session.OpenRequest or = new Session.OpenRequest(this);
						or.setCallback(statusCallback);
						or.setPermissions("public_profile");
						session.openForRead(or);
					} else {
						Session.openActiveSession(this, true, statusCallback);
					}
				}
			} else {
				InternetConnectivity.openInternetSettingsActivity(this);
			}
			break;
		case R.id.btn_share_via_twitter:
			if (InternetConnectivity.isConnectedToInternet(this)) {
				shareViaTwitter();
			} else {
				InternetConnectivity.openInternetSettingsActivity(this);
			}
			break;
		}
	}

	
	/**
	 * Takes a View so it can serve as a click handler; it simply closes this screen.
	 */
	public void Back(View v) {
		finish();
	}
}
