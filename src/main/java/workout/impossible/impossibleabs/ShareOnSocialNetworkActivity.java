/*
 * Unlocks a special workout once the user shares a post on Facebook or Twitter; the
 * "SPECIAL_WORKOUT_NO" extra picks what gets posted. A Facebook tap hides the window and sets
 * isShareOnFacebook, then either posts at once through publishStory or opens the session first,
 * after which SessionStatusCallback calls publishStory. publishStory may first request
 * publish_actions and return, to be called again when the permission arrives. A Twitter tap posts
 * on a background thread when a token exists, or authorizes first and lets the login listener
 * post. A successful share calls Utility.activateSpecialWorkout and finishes.
 */
package workout.impossible.impossibleabs;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.FacebookRequestError;
import com.facebook.HttpMethod;
import com.facebook.LoggingBehavior;
import com.facebook.Request;
import com.facebook.RequestAsyncTask;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.Settings;
import com.facebook.model.GraphObject;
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

public class ShareOnSocialNetworkActivity extends Activity implements View.OnClickListener
{
	/**
	 * File name of the downloaded Twitter profile picture, read from "TW_PIC_NAME". Null means no
	 * download has succeeded yet, and the next Twitter login then starts one.
	 */
	private String twImageFileName;

	private static final List<String> PERMISSIONS = Arrays.asList("publish_actions");
	ProgressDialog dlog;
	/**
	 * Runs on the main thread with the result sent by the posting thread. msg.what is the string
	 * resource id for the toast, and only the success id unlocks the workout. The activity
	 * finishes either way.
	 */
	private Handler mHandlerTwitter = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			
			dlog.dismiss();
			Toast toast = Toast.makeText(ShareOnSocialNetworkActivity.this, msg.what,Toast.LENGTH_SHORT);
			toast.show();
			if(msg.what == R.string.tweet_successfull)
			{
				tracker.send(new HitBuilders.EventBuilder().setCategory("Twitter share ").setAction("Tweeted ").setLabel("Twitter ").build());
				Utility.activateSpecialWorkout(ShareOnSocialNetworkActivity.this);
			}
			finish();
		}
	};
	/**
	 * Stays -1 until read from the intent; onCreate finishes the activity for any value of zero or
	 * below.
	 */
	int specialWorkoutNo =-1;
	Tracker tracker;


	/**
	 * True from a Facebook tap until the post completes or the sign-in fails. Session callbacks
	 * only act while it is set, so session changes outside a share do nothing.
	 */
	boolean isShareOnFacebook = false;
	private TwitterApp mTwitter;

	private String dataTobeShared = "Impossible Abs is your trainer in your pocket";
	private Session.StatusCallback statusCallback = new SessionStatusCallback();

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		Bundle bundle = getIntent().getExtras();
		if(bundle!=null)
		{
			// getInt gives 0 when the key is absent, and the check below treats 0 like no workout.
			specialWorkoutNo = bundle.getInt("SPECIAL_WORKOUT_NO");
		}

		if(specialWorkoutNo<=0)
		{
			// finish only schedules closing, so the else branch is what keeps the rest of setup
			// from running.
			finish();
		}
		else
		{
			if(ImpossibleAbsApp.getInstence().getAppSettings() == null)
			{
				ImpossibleAbsApp.getInstence().loadAppSettings(this);
			}
			
			// The language is applied before setContentView, so the layout is inflated after the
			// change.
			Utility.setLanguage(this, ImpossibleAbsApp.getInstence().getAppSettings().getLanguageCode());
			

			//start google analytics tracker 
			tracker = ((AnalyticsHelper) getApplication()).getTracker(AnalyticsHelper.TrackerName.APP_TRACKER);
			tracker.setScreenName("SPECIAL WORKOUT");
			tracker.send(new HitBuilders.AppViewBuilder().build());

			setContentView(R.layout.social_networking_share_layout);
			TextView tvMessage =(TextView) findViewById(R.id.tv_dialog_message); 
			tvMessage.setText(R.string.unlock_special_workout_process);
			View btnCancel = findViewById(R.id.btn_cancel);
			btnCancel.setOnClickListener(this);

			findViewById(R.id.ll_share_on_facebook).setOnClickListener(this);
			findViewById(R.id.ll_share_on_twitter).setOnClickListener(this);

			isShareOnFacebook = false;

			//init social media
			Settings.addLoggingBehavior(LoggingBehavior.INCLUDE_ACCESS_TOKENS);
			// Reuses a session already active in the process; otherwise restores one from saved
			// state or creates one, then makes it active. A cached token is opened for reading
			// straight away.
			Session session = Session.getActiveSession();
			if (session == null) 
			{
				if (savedInstanceState != null) 
				{
					session = Session.restoreSession(this, null, statusCallback, savedInstanceState);
				}
				if (session == null) 
				{
					session = new Session(this);
				}
				Session.setActiveSession(session);
				if (session.getState().equals(SessionState.CREATED_TOKEN_LOADED)) 
				{
					session.openForRead(new Session.OpenRequest(this).setCallback(statusCallback));
				}
			}

			// The stored picture name must be read before any Twitter login completes, because the
			// login listener checks it to decide on a download.
			readSharedPreference();

			initializeTwitter();
		}
	}

	@Override
	public void onStart() 
	{
		super.onStart();
		Session session = Session.getActiveSession();
		// Paired with onStop, so statusCallback is attached only while the activity is started.
		session.addCallback(statusCallback);
	}

	@Override
	public void onStop() 
	{
		super.onStop();
		Session session = Session.getActiveSession();
		session.removeCallback(statusCallback);
	}
	/* FACEBOOK CODE */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		Session session = Session.getActiveSession();
		// Hands the results of the login and permission dialogs back to the session, which then
		// reports them to statusCallback.
		session.onActivityResult(this, requestCode, resultCode, data);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) 
	{
		super.onSaveInstanceState(outState);
		Session session = Session.getActiveSession();
		// Saving the session lets onCreate restore it when the activity is recreated.
		Session.saveSession(session, outState);
	}

	private void readSharedPreference() {

		SharedPreferences preference = getSharedPreferences(ImpossibleAbsApp.getInstence().getPREF_NAME(), MODE_PRIVATE);
		twImageFileName = preference.getString("TW_PIC_NAME", null);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Posts to the user's feed. When "publish_actions" is missing it requests that permission and
	 * returns; SessionStatusCallback calls this method again once the permission is granted.
	 */
	private void publishStory() 
	{
		// A dialog left by an earlier call, for example one that stopped to request permissions,
		// is dismissed before a new one is shown.
		if (dlog != null) 
		{
			dlog.dismiss();
		}
		dlog = ProgressDialog.show(this, getString(R.string.posting_to_fb), getString(R.string.please_wait));

		Session session = Session.getActiveSession();

		if (session != null) 
		{
			// Check for publish permissions
			List<String> permissions = session.getPermissions();
			if (!Utility.isSubsetOf(PERMISSIONS, permissions)) 
			{
				Session.NewPermissionsRequest newPermissionsRequest = new Session.NewPermissionsRequest(this, PERMISSIONS);
				session.requestNewPublishPermissions(newPermissionsRequest);
				return;
			}

			Bundle postParams = null;
			// The workout number picks the post content: 1, 5 and any other number post video and
			// image, 2 posts video only, 3 posts image and text, and 4 posts text only.
			switch (specialWorkoutNo) 
			{
				case 1:
				case 5:
				{
					postParams = FacebookShareContents.getVideoAndImageShareContent();
					break;
				}
				case 2:
				{
					postParams = FacebookShareContents.getVideoOnlyShareContent();
					break;
				}
				case 3:
				{
					postParams = FacebookShareContents.getImageAndTextShareContent("Impossible Abs is your trainer in your pocket, to get the six pack abs figure you always wanted");
					break;
				}
				case 4:
				{
					postParams = FacebookShareContents.getTextOnlyShareContent("Impossible Abs is your trainer in your pocket, to get the six pack abs figure you always wanted");
					break;
				}
				default:
				{
					postParams = FacebookShareContents.getVideoAndImageShareContent();
					break;
				}
			}

			Request.Callback callback= new Request.Callback() 
			{
				public void onCompleted(Response response) 
				{
					// Runs once the POST to me/feed has finished; the progress dialog shown at the
					// start of this method is closed here.
					dlog.dismiss();
					isShareOnFacebook = false;
					// a failed request carries no graph object
					GraphObject graphObject = response.getGraphObject();
					if (graphObject != null)
					{
						JSONObject graphResponse = graphObject.getInnerJSONObject();
						try 
						{
							graphResponse.getString("id");
						} 
						catch (JSONException e) 
						{
							Log.i("Six Pack", "JSON error " + e.getMessage());
						}
					}
					FacebookRequestError error = response.getError();
					// On error the activity is shown again and stays open, and nothing is unlocked.
					if (error != null) 
					{
						Toast.makeText(ShareOnSocialNetworkActivity.this,error.getErrorMessage(), Toast.LENGTH_SHORT).show();
						setVisible(true);
					} 
					else 
					{
						tracker.send(new HitBuilders.EventBuilder().setCategory("Facebook share ").setAction("Posted ").setLabel("facebook ").build());
						Toast.makeText(ShareOnSocialNetworkActivity.this,getString(R.string.post_successfull), Toast.LENGTH_LONG).show();
						Utility.activateSpecialWorkout(ShareOnSocialNetworkActivity.this);
						finish();
					}
				}
			};

			// Posts postParams to the signed-in user's feed in the background; the callback above
			// receives the response.
			Request request = new Request(session, "me/feed", postParams, HttpMethod.POST, callback);
			RequestAsyncTask task = new RequestAsyncTask(request);
			task.execute();
		}
	}

	private class SessionStatusCallback implements Session.StatusCallback 
	{
		/**
		 * Called by the SDK on each session state change while the callback is registered between
		 * onStart and onStop.
		 */
		@Override
		public void call(final Session session, SessionState state,	Exception exception) 
		{

			// A sign-in or permission request that failed, was cancelled or came back without the
			// publish permission ends the share: asking again would prompt without end.
			if (isShareOnFacebook && (exception != null || state == SessionState.OPENED_TOKEN_UPDATED && !Utility.isSubsetOf(PERMISSIONS, session.getPermissions())))
			{
				isShareOnFacebook = false;
				if (dlog != null)
				{
					dlog.dismiss();
				}
				setVisible(true);
			}
			else if (session.isOpened() && isShareOnFacebook) 
			{
				publishStory();

				// make request to the /me API
				Request request = Request.newMeRequest(session,new Request.GraphUserCallback() 
				{
					public void onCompleted(GraphUser user, Response response) 
					{
						if (user != null) 
						{
							SharedPreferences preference = getSharedPreferences(ImpossibleAbsApp.getInstence().getPREF_NAME(), MODE_PRIVATE);
							SharedPreferences.Editor edit = preference.edit();
							edit.putString("FB_NAME", user.getName());
							edit.putString("FB_DOB", user.getBirthday());
							edit.commit();
						}
					}
				});
				Request.executeBatchAsync(request);
			}
		}
	};

	/* FACEBOOK CODE END*/
	
	/*TWITTER CODE STARTS*/

	private void initializeTwitter()
	{
		mTwitter = new TwitterApp(this, "YOUR_TWITTER_CONSUMER_KEY", "YOUR_TWITTER_CONSUMER_SECRET");
		// This listener receives the result of authorize and continues the share after login.
		mTwitter.setListener(mTwLoginDialogListener);
	}

	private void shareViaTwitter() 
	{
		// With a stored token the post goes out at once; otherwise authorize shows the login and
		// mTwLoginDialogListener continues from there.
		if(mTwitter.hasAccessToken()){
			postToTwitter();
		}
		else{
			mTwitter.authorize();
		}
	}

	private void postToTwitter() {

		// mHandlerTwitter closes this dialog once the thread reports back.
		dlog = ProgressDialog.show(ShareOnSocialNetworkActivity.this, getString(R.string.posting_to_tw), getString(R.string.please_wait));

		// The network calls run off the main thread, and the result goes back through
		// mHandlerTwitter because the dialog and toasts must be handled on the main thread. Any
		// exception while posting becomes the failure message.
		new Thread() {
			@Override
			public void run() {
				int what = R.string.tweet_successfull;

				try {

					// Twitter content: 1, 4 and any other number post the video text with an image
					// if one exists, 2 and 5 post the same text without an image, and 3 posts
					// dataTobeShared as plain text.
					switch (specialWorkoutNo) 
					{
						case 1:
						case 4:
						{
							String sharedText = TwitterShareContents.getVideoAndTextShareContent(dataTobeShared);
							shareImageContentToTwitter(sharedText);
							break;
						}
						case 2:
						case 5:
						{
							String sharedText = TwitterShareContents.getVideoAndTextShareContent(dataTobeShared);
							mTwitter.updateStatus(sharedText);
							break;
						}
						case 3:
						{

							mTwitter.updateStatus(dataTobeShared);
							break;
						}
						default:
						{
							String sharedText = TwitterShareContents.getVideoAndTextShareContent(dataTobeShared);
							shareImageContentToTwitter(sharedText);
							break;
						}
					}
				} 
				catch (Exception e) 
				{
					e.printStackTrace();
					what = R.string.tweet_unsuccessfull;
				}

				mHandlerTwitter.sendMessage(mHandlerTwitter.obtainMessage(what));
			}
		}.start();
	}

	private void shareImageContentToTwitter(String statusText) throws Exception
	{
		// The image is the fixed file tw_share.jpg in the app's private files directory. When it
		// is missing, a text-only status is posted, so these cases still post.
		File imgFile = new  File(getFilesDir().getAbsoluteFile()+"/tw_share.jpg");
		if(imgFile.exists())
		{
			mTwitter.uploadImageAndText(statusText,imgFile);
		}
		else
		{
			mTwitter.updateStatus(statusText);
		}
	}

	private final TwitterApp.TwDialogListener mTwLoginDialogListener = new TwitterApp.TwDialogListener() 
	{
		// After login, a profile picture download starts only when no name is stored yet. It runs
		// alongside the post, and the post does not wait for it.
		public void onComplete(String value) 
		{
			if(twImageFileName == null){
				new RetrieveTwitterProfilePicTask().execute();
			}
			postToTwitter();
		}

		// A failed login shows the window again and leaves the activity open, so the user can try
		// the other network or cancel.
		public void onError(String value) 
		{
			Toast toast = Toast.makeText(ShareOnSocialNetworkActivity.this,R.string.login_failed, Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			Log.e("Twitter Login", value);
			setVisible(true);
		}
	};
	
	/*TWITTER CODE ENDS*/
	
	

	@Override
	public void onClick(View v) 
	{
		switch (v.getId()) 
		{
			case R.id.ll_share_on_facebook:
			{

				// Without a connection, the internet settings screen opens and the window stays
				// visible.
				if (InternetConnectivity.isConnectedToInternet(ShareOnSocialNetworkActivity.this)) 
				{
					// The window stays hidden while a share is in progress; the callbacks either
					// show it again on failure or finish the activity.
					setVisible(false);
					Session session = Session.getActiveSession();
					isShareOnFacebook = true;
					if (session != null && session.isOpened()) 
					{
						publishStory();
					}
					else if (!session.isOpened() && !session.isClosed()) 
					{
						Session.OpenRequest or = new Session.OpenRequest(this);
						or.setCallback(statusCallback);
						or.setPermissions("public_profile");
						session.openForRead(or);
					}
					else 
					{
						Session.openActiveSession(this, true, statusCallback);
					}
				}
				else
				{
					InternetConnectivity.openInternetSettingsActivity(ShareOnSocialNetworkActivity.this);
				}
				break;
			}

			case R.id.ll_share_on_twitter:

				if (InternetConnectivity.isConnectedToInternet(ShareOnSocialNetworkActivity.this)) 
				{
					setVisible(false);
					shareViaTwitter();
				} 
				else {
					InternetConnectivity.openInternetSettingsActivity(ShareOnSocialNetworkActivity.this);
				}
				break;
				
			case R.id.btn_cancel:
				finish();
				break;
				
			default:
				break;
		}

	}

	/**
	 * Downloads the Twitter profile picture into the app's files directory and stores its file
	 * name and the user name in preferences. Any failure is only logged, which leaves
	 * twImageFileName null so the next login tries again.
	 */
	class RetrieveTwitterProfilePicTask extends AsyncTask<Void,Void,Void>{

		@Override
		protected Void doInBackground(Void... params) {
			String fileName;
			try 
			{
				fileName = FileOperation.downLoadFile(mTwitter.getUser().getOriginalProfileImageURL(),getFilesDir().getAbsolutePath());
				String twNameStr = mTwitter.getUser().getName();

				SharedPreferences preference = getSharedPreferences(ImpossibleAbsApp.getInstence().getPREF_NAME(), MODE_PRIVATE);
				SharedPreferences.Editor edit = preference.edit();

				edit.putString("TW_PIC_NAME", fileName);
				edit.putString("TW_NAME", twNameStr);
				edit.commit(); 

				// The field is written from the background thread; the login listener only reads
				// it to decide on a download.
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
}
