/*
 * Plays a workout as an ordered list of clips, each a start-to-end span in seconds of a video
 * asset, on a SurfaceView, and records the workout when it is finished. A handler tick every 200
 * ms drives everything while playing: it advances the progress bar and the remaining-time text,
 * fires the spoken cues and on-screen texts due at each second, and switches to the next clip once
 * the current span has elapsed. durationBase holds the spans of the clips already passed, so
 * progress and remaining time cover the whole workout. The surface callbacks own the video
 * player's lifetime, and onPrepared starts each newly loaded clip. Next, Previous, tapping the
 * video and Back move through the clips or open dialogs. The workout ends in a confirmation dialog
 * that stores the completion, an interstitial ad, and then the final screen or finish().
 */
package workout.impossible.impossibleabs;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.media.MediaPlayer.OnSeekCompleteListener;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.UnityAds;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import workout.impossible.impossibleabs.datastructure.AudioInfo;
import workout.impossible.impossibleabs.datastructure.TextInfo;
import workout.impossible.impossibleabs.datastructure.VideoFileInfo;
import workout.impossible.impossibleabs.util.SpecialWorkoutGenerator;
import workout.impossible.impossibleabs.util.Utility;

/**
 * The surface callbacks create and release the video player, onPrepared starts every clip this
 * class loads, onClick serves the Next and Previous buttons, and the ad-listener methods at the
 * end have empty bodies.
 */
public class VideoPlayerActivity extends Activity implements SurfaceHolder.Callback, MediaPlayer.OnPreparedListener,OnClickListener, OnSeekCompleteListener,IUnityAdsListener{

	/**
	 * A new player is made in surfaceCreated and released in surfaceDestroyed; between those calls
	 * it is reused for every clip through setMediaplayerDataSource, which resets it first.
	 */
	MediaPlayer vMediaPlayer;
	/**
	 * Holds the spoken cue that is playing, or null; setProgresAndText starts a new cue only while
	 * this is null, and the cue's completion listener sets it back to null.
	 */
	MediaPlayer personalTrainerMediaPlayer = null;
	SurfaceView svVideo;
	SurfaceHolder sHolder;
	/**
	 * Shared with the app singleton; list order is the playback order, and each entry gives an
	 * asset path, a start and end time in seconds, and the cues and texts of that clip.
	 */
	ArrayList<VideoFileInfo> videoFileInfoList;
	/**
	 * Changed only by getNextVideoFilePath and getPreviousVideoFilePath, which adjust durationBase
	 * in the same step so the two stay consistent.
	 */
	private int currentVideoFileIndex = 0;
	
	/**
	 * Set when a file plays to its natural end and cleared by initForNewVideo; while it is set,
	 * resumeVideo reloads the current file instead of calling start() on the player.
	 */
	boolean isMediaPlayerReset = false;
	
	ProgressBar pbVideoElapseTime;
	/**
	 * Main-thread handler for the tick, the text-hiding runnable and the delayed pause; it is set
	 * to null in onDestroy, and pauseVideo checks for that.
	 */
	Handler handler = new Handler();
	TextView tvElapseTime, tvOnScreenMsg;
	/**
	 * current play position of video which is set by android in surfaceDestroyed. It is used onPrepared method
	 */
	int currentPos = -1;
	/**
	 * Boolean flag to pause video
	 */
	boolean pauseVideo = false;
	/**
	 * Total duration (in seconds) of previous videos which are played
	 */
	int durationBase = 0;
	/**
	 * total duration (in seconds) of this workout
	 */
	int totalDuration = 0; 
	/**
	 * Day number read once in onCreate; confirming the workout stores workoutDay+1 as the done day
	 * and as the next day number.
	 */
	int workoutDay = 0; 
	/**
	 * One run is one tick; updateVideoProgressStatus reposts it, so it acts as a loop rather than
	 * a single task.
	 */
	Runnable updateVideoStatusRunnable = new Runnable() {
		
		@Override
		public void run() {
			updateVideoProgressStatus();
		}
	}; 
	/**
	 * Posted with no delay to clear a message at once, or 3000 ms later by showOnScreenMessage for
	 * a message that hides itself.
	 */
	Runnable hideTextRunnable = new Runnable() {
		
		@Override
		public void run() {
			tvOnScreenMsg.setVisibility(View.INVISIBLE);
		}
	}; 
	/**
	 * When this or isSpecialWorkout is set, the end of the last clip goes straight to the final
	 * screen and skips the confirmation dialog.
	 */
	boolean fromDaySelection = false;
	/**
	 * Read by the interstitial's close listener to choose between opening FinalActivity and
	 * finish(); the choice is set just before show() and is saved in the bundle.
	 */
	boolean isOpenFinalActivity = false;
	private InterstitialAd mInterstitial;
	/**
	 * A special workout takes its clips from SpecialWorkoutGenerator instead of the day-based
	 * initializeWorkout.
	 */
	boolean isSpecialWorkout = false;
	int specialWorkoutNo = -1;
	/**
	 * Stays -1 when the activity was started from neither day selection nor a special workout.
	 */
	int selectedDay = -1;
	boolean isVideoRunning = false;
	/**
	 * Set once the last clip is over; the periodic tick then stops
	 */
	boolean isWorkoutEnded = false;
	
	/**
	 * Settings come first because the language code is read from them, and they are applied before
	 * the layout is inflated; preferences are then read, and saved state overrides the audio and
	 * music flags.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Settings are loaded only when the singleton holds none, since the next line reads the
		// language code from them.
		if(ImpossibleAbsApp.getInstence().getAppSettings() == null){
			ImpossibleAbsApp.getInstence().loadAppSettings(this);
		}
		Utility.setLanguage(this, ImpossibleAbsApp.getInstence().getAppSettings().getLanguageCode());
		
		setContentView(R.layout.video_player_activity);
		// Runs before the bundle is read, so on recreation the saved ENABLE_AUDIO and ENABLE_MUSIC
		// values replace the stored preferences.
		readPreferenceData();
		Typeface tf = Typeface.createFromAsset(getAssets(),	"fonts/HATTEN.TTF");
		pbVideoElapseTime = (ProgressBar)findViewById(R.id.pb_video); 
		tvElapseTime = (TextView)findViewById(R.id.tv_elapse_time);
		tvElapseTime.setTypeface(tf);
		tvOnScreenMsg = (TextView)findViewById(R.id.tv_on_screen_msg);
		tvOnScreenMsg.setTypeface(tf);
		
		View v  = findViewById(R.id.btn_next);
		v.setOnClickListener(this);
		v = findViewById(R.id.btn_previous);
		v.setOnClickListener(this);
		
		// PAUSE_VIDEO is always saved as true, so a recreated activity comes back paused at its
		// saved clip and position.
		if (savedInstanceState != null) {
			currentVideoFileIndex = savedInstanceState.getInt("CURRENT_VIDEO_INDEX");
			currentPos = savedInstanceState.getInt("CURRENT_POS");
			pauseVideo = savedInstanceState.getBoolean("PAUSE_VIDEO");
			durationBase = savedInstanceState.getInt("DURATION_BASE");
			enableAudio = savedInstanceState.getBoolean("ENABLE_AUDIO");
			enableMusic = savedInstanceState.getBoolean("ENABLE_MUSIC");
			fromDaySelection = savedInstanceState.getBoolean("FROM_DAY_SELECTION");
			selectedDay = savedInstanceState.getInt("WORKOUT_DAY");
			isSpecialWorkout = savedInstanceState.getBoolean("SPECIAL_WORKOUT");
			specialWorkoutNo = savedInstanceState.getInt("SPECIAL_WORKOUT_NO");
			isOpenFinalActivity = savedInstanceState.getBoolean("OPEN_FINAL_ACTIVITY");
		}else{
			// A first start reads its mode from the intent extras; day selection takes precedence
			// over the special-workout flag here.
			fromDaySelection = getIntent().getExtras().getBoolean("FROM_DAY_SELECTION");
			isSpecialWorkout = getIntent().getExtras().getBoolean("IS_SPECIAL_WORKOUT");
			if(fromDaySelection){
				selectedDay = getIntent().getExtras().getInt("WORKOUT_DAY");
			}else if(isSpecialWorkout){
				specialWorkoutNo = getIntent().getExtras().getInt("SPECIAL_WORKOUT_NO");
				// A special workout reuses selectedDay, which the final screen receives as its
				// WORKOUT_DAY.
				selectedDay = specialWorkoutNo;
			}
		}
		// The clip list is reused if the singleton already has one, such as after recreation.
		// Otherwise it is built from the selected day, from the special workout number, or from
		// the default workout, in that order of checks.
		videoFileInfoList = ImpossibleAbsApp.getInstence().getVideoFilePathList();
		if(videoFileInfoList == null){
			if(selectedDay > 0 && !isSpecialWorkout){
				ImpossibleAbsApp.getInstence().initializeWorkout(selectedDay);
			}else if(specialWorkoutNo> 0){
				ImpossibleAbsApp.getInstence().setVideoFilePathList(SpecialWorkoutGenerator.getSpecialWorkout(this, specialWorkoutNo));
			}else{
				ImpossibleAbsApp.getInstence().initializeWorkout(VideoPlayerActivity.this);
			}
			videoFileInfoList = ImpossibleAbsApp.getInstence().getVideoFilePathList();
		}
		// Besides returning the day, this stores the current time as the previous workout date.
		workoutDay = getWorkoutDay();
		
		// Sums every clip's span in seconds. For example, clips [5,35] and [0,20] give 30 + 20 =
		// 50, which becomes the progress bar's maximum.
		totalDuration = 0;
		for (VideoFileInfo vfi : videoFileInfoList) {
			totalDuration += (vfi.getEndTime() - vfi.getStartTime());
		}
		pbVideoElapseTime.setMax(totalDuration);
		// The video player is not created here; surfaceCreated makes it once the surface is ready.
		initializeSurfaceView();
		
		// Background music is set up only if it was enabled at creation; toggling the preference
		// mid-workout has no effect here.
		if(enableMusic){
			initializeBackgroundMusic();
		}
		// The ad is requested at the start so it has time to load before the workout ends.
		initializeFullScreenAd();
	}
	/**
	 * The close listener carries on whichever exit was chosen before show() was called: the final
	 * screen when isOpenFinalActivity is set, otherwise finish().
	 */
	private void initializeFullScreenAd(){ mInterstitial = new InterstitialAd(VideoPlayerActivity.this);
	mInterstitial.setAdListener(new AdListener(){
			
			@Override
			public void onAdClosed() {
				super.onAdClosed();
				if(isOpenFinalActivity){
					openFinalActivity();
				}else{
					finish();	
				}
			}
		});
		mInterstitial.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));

		AdRequest adRequest = new AdRequest.Builder()
		.build();
		mInterstitial.loadAd(adRequest);
	}
	
	private void initializeUnityAd(){
        UnityAds.init(VideoPlayerActivity.this, "YOUR_UNITY_GAME_ID",this);
        UnityAds.setDebugMode(true);
        UnityAds.setTestMode(true);
        
	}
	
	/**
	 * enableAudio gates every spoken cue in playAudio; enableMusic decides only whether the
	 * looping music is created.
	 */
	boolean enableAudio;
	boolean enableMusic;
	/**
	 * Percentage from 0 to 100, read from preferences with a default of 100.
	 */
	int currentMusicVomule;
	/**
	 * Defaults: spoken cues on, music off, volume 100.
	 */
	private void readPreferenceData(){
		SharedPreferences pref = getSharedPreferences(ImpossibleAbsApp.getInstence().getPREF_NAME(), MODE_PRIVATE);
		enableAudio = pref.getBoolean("ENABLE_PERSONAL_TRAINER", true);
		enableMusic = pref.getBoolean("ENABLE_MUSIC", false);
		currentMusicVomule = pref.getInt("MUSIC_VOLUME", 100);
	}
	MediaPlayer musicMediaPlayer;
	boolean isMusicPrepared = false;
	/**
	 * Prepares asynchronously so the main thread does not wait; the prepared listener starts the
	 * loop and sets isMusicPrepared, which onResume checks before restarting the music. Errors are
	 * only printed, and the workout continues without music.
	 */
	private void initializeBackgroundMusic() {
		try {
			musicMediaPlayer = new MediaPlayer();
			musicMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			AssetFileDescriptor afd = getAssets().openFd("music/music.mp3");
			musicMediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			// Converts the percentage to a float gain for both channels; for example, 40 becomes
			// 0.4f.
			musicMediaPlayer.setVolume(currentMusicVomule/100f, currentMusicVomule/100f); 
			musicMediaPlayer.prepareAsync();
			musicMediaPlayer.setLooping(true);
			musicMediaPlayer.setOnPreparedListener(new OnPreparedListener() {
				
				@Override
				public void onPrepared(MediaPlayer arg0) {
					isMusicPrepared = true;
					musicMediaPlayer.start();
				}
			});
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	MediaPlayer eventMediaPlayer;
	/**
	 * Plays a short asset sound, such as the pause sound, over the video. The spoken cue is paused
	 * first, and any earlier sound is stopped and released, so the two never overlap. The
	 * completion listener releases the player and sets the field back to null.
	 */
	private void playEventMusic(String assetFilePath){
		if(personalTrainerMediaPlayer != null){
			personalTrainerMediaPlayer.pause();
		}
		if(eventMediaPlayer != null && eventMediaPlayer.isPlaying()){
			eventMediaPlayer.stop();
		}
		// The player being replaced is released, also one that the confirmation dialog stopped.
		if(eventMediaPlayer != null){
			eventMediaPlayer.release();
		}
		try {
			eventMediaPlayer = new MediaPlayer();
			eventMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			AssetFileDescriptor afd = getAssets().openFd(assetFilePath);
			eventMediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			// Synchronous prepare, so start() can follow directly without a prepared listener.
			eventMediaPlayer.prepare();
			eventMediaPlayer.start();
			eventMediaPlayer.setOnCompletionListener(new OnCompletionListener() {
				
				@Override
				public void onCompletion(MediaPlayer mp) {
					eventMediaPlayer.release();
					eventMediaPlayer = null;
					
				}
			});
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Reads the day first, then stamps the previous workout date with the current time; -1 tells
	 * saveDataIntoSharedPref to leave the day number alone.
	 */
	private int getWorkoutDay(){
		int day = Utility.getDayNumber(this);
		saveDataIntoSharedPref(-1, Calendar.getInstance().getTimeInMillis());
		return day;
	}
	/**
	 * A negative day or date skips that key, so callers can update one value without touching the
	 * other; commit() writes before returning.
	 */
	private void saveDataIntoSharedPref(int day, long date){
		SharedPreferences.Editor edit = getSharedPreferences(ImpossibleAbsApp.getInstence().getPREF_NAME(), MODE_PRIVATE).edit();
		if(day >= 0){
			edit.putInt("DAY_NUMBER",day);
		}
		if(date >= 0){
			edit.putLong("PREV_WORKOUT_DATE",date);
		}
		edit.commit();
	}
	/**
	 * The position is read from the player only if onStop or surfaceDestroyed has not already
	 * stored one, since by then the player may be paused or released.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if(currentPos < 0){
			currentPos = vMediaPlayer.getCurrentPosition();
		}
		outState.putInt("CURRENT_VIDEO_INDEX",currentVideoFileIndex);
		outState.putInt("CURRENT_POS",currentPos);
		outState.putBoolean("PAUSE_VIDEO", true);
		outState.putInt("DURATION_BASE",durationBase);
		outState.putBoolean("ENABLE_AUDIO",enableAudio);
		outState.putBoolean("ENABLE_MUSIC",enableMusic);
		outState.putBoolean("FROM_DAY_SELECTION",fromDaySelection);
		outState.putInt("WORKOUT_DAY",selectedDay);
		outState.putBoolean("SPECIAL_WORKOUT",isSpecialWorkout);
		outState.putInt("SPECIAL_WORKOUT_NO",specialWorkoutNo);
		outState.putBoolean("OPEN_FINAL_ACTIVITY",isOpenFinalActivity);
	}
	/**
	 * Runs from onPrepared for a clip that starts fresh rather than restored paused: it clears any
	 * message, drops a cue left from the previous clip, clears the reset flag and restarts the
	 * tick.
	 */
	private void initForNewVideo() {
		handler.removeCallbacks(hideTextRunnable);
		handler.post(hideTextRunnable);
		if(personalTrainerMediaPlayer != null){
			personalTrainerMediaPlayer.stop();
			personalTrainerMediaPlayer.release();
			personalTrainerMediaPlayer = null;
		}
		isMediaPlayerReset = false; 
		// Calling the tick directly refreshes the display at once and reposts the 200 ms loop.
		updateVideoProgressStatus();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The screen stays on while the activity is visible; onPause clears the flag again.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			// Music still being prepared starts from its own listener
			if (musicMediaPlayer != null && isMusicPrepared && !musicMediaPlayer.isPlaying()) {
				musicMediaPlayer.start();
			}
		} catch (Exception e) {
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	/**
	 * Pausing through pauseVideo also stops the tick and shows the pause message. The position
	 * read is wrapped because the player may already be released.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		pauseVideo();
		if(personalTrainerMediaPlayer != null && personalTrainerMediaPlayer.isPlaying()){
			personalTrainerMediaPlayer.pause();
		}
		if(musicMediaPlayer != null && musicMediaPlayer.isPlaying()){
			musicMediaPlayer.pause();
		}
		try {
			currentPos = vMediaPlayer.getCurrentPosition();
		} catch (Exception e) {
		}
	}

	/**
	 * Releases the video, cue and music players, then removes pending runnables and sets the
	 * handler to null, so later calls into pauseVideo skip the handler.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(vMediaPlayer != null){
			try {
				if(vMediaPlayer.isPlaying()){
					vMediaPlayer.stop();
				}
				vMediaPlayer.release();
			} catch (Exception e) {
			}
			vMediaPlayer = null;
		}
		if(personalTrainerMediaPlayer != null){
			if(personalTrainerMediaPlayer.isPlaying()){
				personalTrainerMediaPlayer.stop();
			}
			personalTrainerMediaPlayer.release();
			personalTrainerMediaPlayer = null;
		}
		if(musicMediaPlayer != null){
			if(musicMediaPlayer.isPlaying()){
				musicMediaPlayer.stop();
			}
			musicMediaPlayer.release();
			musicMediaPlayer = null;
		}

		
		handler.removeCallbacks(hideTextRunnable);
		handler.removeCallbacks(updateVideoStatusRunnable);
		handler = null;
		hideTextRunnable = null;
		updateVideoStatusRunnable = null;
	}
	
	/**
	 * Removing the pending hide first keeps an older timer from hiding this new message early.
	 * With hide false, as for the pause message, the text stays until resume or a new clip posts
	 * hideTextRunnable.
	 */
	private void showOnScreenMessage(int messageId, boolean hide){
		handler.removeCallbacks(hideTextRunnable);
		tvOnScreenMsg.setText(messageId);
		tvOnScreenMsg.setVisibility(View.VISIBLE);
		if(hide){
			handler.postDelayed(hideTextRunnable, 3000);
		}
	}
	private void setVideoProgress(int progress){
		pbVideoElapseTime.setProgress(progress);
	}
	/**
	 * Removing before reposting keeps at most one tick pending, even when this is entered from
	 * initForNewVideo while a tick is already queued.
	 */
	private void updateVideoProgressStatus(){
		
		try {
			setProgresAndText();
			handler.removeCallbacks(updateVideoStatusRunnable);
			// This re-posts itself every 200 ms until the workout has ended, so one tick drives the
			// progress bar, the cues and the clip switching. Any exception, such as a released
			// player, stops the loop silently.
			if (!isWorkoutEnded) {
				handler.postDelayed(updateVideoStatusRunnable, 200);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * time is the whole seconds played inside the clip's span. For example, a start of 10 s and a
	 * position of 23500 ms give 23 - 10 = 13; with durationBase 50 the bar shows 63. Right after
	 * seekTo, the position can still be before the start, which the clamp turns into 0.
	 */
	private void setProgresAndText(){
		
		int time = vMediaPlayer.getCurrentPosition()/1000 - videoFileInfoList.get(currentVideoFileIndex).getStartTime();
		if(time < 0){
			time = 0;
		}
		setVideoProgress(durationBase+time);
		tvElapseTime.setText(getRemainingTimeStr());
		// The elapsed seconds within the clip are compared with the clip's span, from its start to
		// its end time. This jumps to the next clip before the file itself completes.
		if(time >= videoFileInfoList.get(currentVideoFileIndex).getEndTime() - videoFileInfoList.get(currentVideoFileIndex).getStartTime()){
			playNextVideo();
		}
		
		// The tick sees the same second several times, every 200 ms; the null check on the cue
		// player keeps a cue from restarting while it is still playing.
		ArrayList<AudioInfo> audioList = videoFileInfoList.get(currentVideoFileIndex).getAudioFileList();
		for (AudioInfo ai : audioList) {
			if(time == ai.getPlayOn() && personalTrainerMediaPlayer == null){
				playAudio(ai.getFilePath());
			}
		}
		ArrayList<TextInfo> textList = videoFileInfoList.get(currentVideoFileIndex).getTextList();
		// A text is shown when its second arrives, unless the same text is already visible. This
		// keeps repeated ticks in that second from re-arming the 3000 ms hide timer.
		for (TextInfo ti : textList) {
			String textViewStr = tvOnScreenMsg.getText().toString();
			if(time == ti.getDisplayOn() && (tvOnScreenMsg.getVisibility() != View.VISIBLE || !textViewStr.equals(getString(ti.getTextId())))){
				showOnScreenMessage(ti.getTextId(), true);
			}
		}
		
	}
	/**
	 * Remaining seconds are the total minus the passed clips minus the time into this clip. For
	 * example, 300 - 50 - 13 = 237 gives "03:57". Minutes are taken modulo 60.
	 */
	private String getRemainingTimeStr(){
		int timeInSec = totalDuration-durationBase-(vMediaPlayer.getCurrentPosition()/1000 - videoFileInfoList.get(currentVideoFileIndex).getStartTime());
		int s = timeInSec%60;
		int m = (timeInSec/60)%60;
		StringBuffer sb = new StringBuffer();
		sb.append(String.format("%02d", m)).append(":").append(String.format("%02d", s));
		return sb.toString();
	}
	/**
	 * Returns null when there is no list or the index is past its end; resumeVideo then steps back
	 * one clip.
	 */
	private String getCurrentVideoFilePath(){
		return videoFileInfoList != null && videoFileInfoList.size() > currentVideoFileIndex ? videoFileInfoList.get(currentVideoFileIndex).getFilePath() : null;
	}
	/**
	 * Decrements first and then subtracts the span of the clip being re-entered, mirroring
	 * getNextVideoFilePath. For example, with spans 30 and 20 at index 1 and base 30, the result
	 * is index 0 and base 0. At the first clip it returns null and changes nothing.
	 */
	private String getPreviousVideoFilePath(){
		if(videoFileInfoList != null && currentVideoFileIndex > 0 && videoFileInfoList.size() > 0){
			currentVideoFileIndex--;
			String str = videoFileInfoList.get(currentVideoFileIndex).getFilePath();
			durationBase -= (videoFileInfoList.get(currentVideoFileIndex).getEndTime() - videoFileInfoList.get(currentVideoFileIndex).getStartTime());
			return str;
		}else{
			return null;
		}
	}
	/**
	 * Adds the span of the clip being left before moving on, so durationBase always equals the
	 * spans before the current index. At the last clip it returns null and leaves both values
	 * unchanged.
	 */
	private String getNextVideoFilePath() {
		if (videoFileInfoList != null && (videoFileInfoList.size() - 1) > currentVideoFileIndex) {
			durationBase += (videoFileInfoList.get(currentVideoFileIndex).getEndTime() - videoFileInfoList.get(currentVideoFileIndex).getStartTime());
			currentVideoFileIndex++;
			return videoFileInfoList.get(currentVideoFileIndex).getFilePath();
		} else {
			return null;
		}
	}

	private void initializeSurfaceView() {
		svVideo = (SurfaceView) findViewById(R.id.sv_video);
		sHolder = svVideo.getHolder();
		sHolder.addCallback(this);
		// Tapping the video toggles playback, using whether the player is playing as the current
		// state.
		svVideo.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (vMediaPlayer != null && vMediaPlayer.isPlaying()) {
					pauseVideo();
				} else {
					resumeVideo();
				}
			}
		});
	}

	/**
	 * The pause sound plays only if the video was actually playing, so repeated pauses stay
	 * silent. The tick is stopped, and the pause message stays until playback resumes. The catch
	 * covers a player that is released or not yet made.
	 */
	private void pauseVideo() {
		try {
			if (vMediaPlayer.isPlaying()) {
				vMediaPlayer.pause();
				playEventMusic("music/paused.mp3");
			}
		} catch (Exception e) {
		}
		if (handler != null) {
			handler.removeCallbacks(updateVideoStatusRunnable);
		}
		showOnScreenMessage(R.string.pause, false);
	}
	/**
	 * After a natural end, the player has been reset, so the current file is prepared again and
	 * onPrepared starts it. Otherwise playback continues in place: the video, the tick, the
	 * cleared message and any paused cue all restart.
	 */
	private void resumeVideo(){
		if (isMediaPlayerReset) {
			String filePath = getCurrentVideoFilePath();
			if (filePath == null) {
				// Used when the index is past the list; this also moves the index back and reduces
				// durationBase.
				filePath = getPreviousVideoFilePath();
			}
			if (filePath != null) {
				try {
					setMediaplayerDataSource(filePath);
				} catch (IOException e) {
				}
			} else {
				Toast.makeText(this, "Can't play video", Toast.LENGTH_SHORT).show();
			}
		} else {
			vMediaPlayer.start();
			handler.post(updateVideoStatusRunnable);
			handler.post(hideTextRunnable);
			if(personalTrainerMediaPlayer != null){
				personalTrainerMediaPlayer.start();
			}
		}
	}
	/**
	 * Builds the video player with its listeners registered before the first data source, so the
	 * first prepare already reaches onPrepared.
	 */
	private void initializeVideoMediaPlayer(String filePath) {

		try {
			// Create a new media player and set the listeners
			vMediaPlayer = new MediaPlayer();
			// set listener which is called when video finishes
			vMediaPlayer.setOnCompletionListener(new OnCompletionListener() {

				@Override
				public void onCompletion(MediaPlayer mp) {
					// -1 makes onPrepared seek to the new clip's start instead of a stale
					// position.
					currentPos = -1;
					isMediaPlayerReset = true;
					handler.removeCallbacks(updateVideoStatusRunnable);
					String filePath = getNextVideoFilePath();
					if (filePath != null) {
						try {
							fromNextVideoButton = true;
							setMediaplayerDataSource(filePath);
						} catch (IOException e) {
							e.printStackTrace();
						}
					} else {
						displayWorkoutConfirmAlert();
					}

				}
			});
			vMediaPlayer.setOnPreparedListener(this);
			vMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			vMediaPlayer.setOnSeekCompleteListener(this);
			setMediaplayerDataSource(filePath);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	/**
	 * Replaces a cue that is still playing. Unlike the video, cues are read from a file path
	 * rather than from assets. Closing the stream right after setDataSource is allowed because the
	 * player keeps its own handle to the descriptor. With cues disabled, nothing is created.
	 */
	private void playAudio(String filePath){
		if(personalTrainerMediaPlayer != null && personalTrainerMediaPlayer.isPlaying()){
			personalTrainerMediaPlayer.stop();
			personalTrainerMediaPlayer.release();
		}
		if(enableAudio){
			try {
				personalTrainerMediaPlayer = new MediaPlayer();
				personalTrainerMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
				FileInputStream fis = new FileInputStream(filePath);
				personalTrainerMediaPlayer.setDataSource(fis.getFD());
				fis.close();
				personalTrainerMediaPlayer.prepare();
				personalTrainerMediaPlayer.start();
				personalTrainerMediaPlayer.setOnCompletionListener(new OnCompletionListener() {
					
					@Override
					public void onCompletion(MediaPlayer mp) {
						personalTrainerMediaPlayer.release();
						personalTrainerMediaPlayer = null;
					}
				});
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * reset() returns the player to its idle state so a new source can be set. Assets inside the
	 * package need the descriptor's offset and length. The synchronous prepare() raises
	 * onPrepared, which starts playback. A missing asset throws IOException to the caller.
	 */
	private void setMediaplayerDataSource(String filePath) throws IOException{
		vMediaPlayer.reset();
		AssetFileDescriptor afd = getAssets().openFd(filePath);
		vMediaPlayer.setDataSource(afd.getFileDescriptor(),afd.getStartOffset(),afd.getLength());
		afd.close();
		vMediaPlayer.prepare();
	}
	private void showProgressDialog(int titleId, String message){
		dlog = new ProgressDialog(this, R.style.CustomDialog);
		dlog.setTitle(titleId);
		dlog.setMessage(message);
		dlog.setCancelable(false);
		dlog.setIndeterminate(true);
		dlog.show();
	}
	ProgressDialog dlog;
	
	/**
	 * A player is created for each new surface; for a restored activity, onPrepared then seeks to
	 * the saved currentPos.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		String filePath = getCurrentVideoFilePath();
		if (filePath != null) {
			initializeVideoMediaPlayer(filePath);
			vMediaPlayer.setDisplay(holder);
		} else {
			Toast.makeText(this, "No video file found", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	/**
	 * Saves the position unless one is already stored, and sets pauseVideo so that the next
	 * onPrepared restores the clip paused. The player is released because surfaceCreated builds a
	 * new one.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		pauseVideo();
		if(currentPos < 0){
			currentPos = vMediaPlayer.getCurrentPosition();
		}
		pauseVideo = true;
		if(personalTrainerMediaPlayer != null && personalTrainerMediaPlayer.isPlaying()){
			personalTrainerMediaPlayer.stop();
		}
		
		vMediaPlayer.release();

	}
	/**
	 * Posted 10 ms after onPrepared has started and sought, so a restored clip ends up paused at
	 * its saved position.
	 */
	Runnable pauseVideoRunnable = new Runnable() {
		
		@Override
		public void run() {
			pauseVideo();
		}
	};
	/**
	 * Starts and then seeks either to the saved position or to the clip's start; for example, a
	 * start of 12 s seeks to 12000 ms. currentPos is cleared so that later clips begin at their
	 * own start.
	 */
	@Override
	public void onPrepared(MediaPlayer mp) {
		vMediaPlayer.start();
		
		if (currentPos > 0) {
			vMediaPlayer.seekTo(currentPos);
		} else {
			vMediaPlayer.seekTo(getCurrentVideoStartTime());
		}
		currentPos = -1;
		// Restored-paused branch: the display is refreshed once, the tick is stopped, and the
		// delayed pause follows.
		if (pauseVideo) {
			setProgresAndText();
			handler.removeCallbacks(updateVideoStatusRunnable);
			pauseVideo = false;
			handler.postDelayed(pauseVideoRunnable, 10);
		} else {
			initForNewVideo();
			File file=new File(getCurrentVideoFilePath());
			
			Log.e("File Name",file.getName());
			// During a button move, consecutive clips that share a file count as one step, so the
			// move continues in the same direction. The clock file is exempt. For example, when
			// clips 3 and 4 share a file, pressing Next at clip 3 goes on to clip 5.
			if (prevVideoFilePath.equalsIgnoreCase(getCurrentVideoFilePath()) && !file.getName().equals("09-clock.mp4") && buttonPressed) {
				if (fromNextVideoButton) {
					playNextVideo();
				} else {
					playPreviousVideo();
				}
			} else {
				// prevVideoFilePath changes only here, when a clip actually stays, so the
				// comparison above always looks at the last clip kept.
				buttonPressed = false;
				prevVideoFilePath = getCurrentVideoFilePath();
				if(personalTrainerMediaPlayer != null){
					personalTrainerMediaPlayer.start();
				}
			}
		}
		// Buttons are re-enabled only once a clip is prepared, so taps during loading are ignored.
		enableButton = true;
	}

	@Override
	public void onSeekComplete(MediaPlayer mp) {

	}
	private int getCurrentVideoStartTime(){
		int startTime = videoFileInfoList.get(currentVideoFileIndex).getStartTime();
		return startTime*1000;
	}
	/**
	 * Serves both the tick and the Next button. After the last clip, isWorkoutEnded stops the
	 * tick. Day-selection and special workouts go to the final screen, shown after the ad if it
	 * has loaded; the regular workout asks for confirmation.
	 */
	private void playNextVideo(){
		fromNextVideoButton = true;
		String filePath = getNextVideoFilePath();
		if (filePath != null) {
			try {
				if (vMediaPlayer.isPlaying()) {
					vMediaPlayer.stop();
				}
				vMediaPlayer.reset();
				setMediaplayerDataSource(filePath);
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			// No clip is loaded, so onPrepared will not re-enable the buttons; it is done here
			// instead.
			enableButton = true;
			isWorkoutEnded = true;
			if(fromDaySelection || isSpecialWorkout){
				if(mInterstitial.isLoaded()){
					isOpenFinalActivity = true;
					mInterstitial.show();	
				}else{
					openFinalActivity();
				}
			}else{
				displayWorkoutConfirmAlert();
			}
		}
	}
	/**
	 * Passes the day, or the special workout number held in selectedDay, to the final screen and
	 * finishes this activity.
	 */
	private void openFinalActivity(){
		Intent intent=new Intent(VideoPlayerActivity.this,FinalActivity.class);
		intent.putExtra("WORKOUT_DAY",selectedDay);
		intent.putExtra("IS_SPECIAL_WORKOUT",isSpecialWorkout);
		intent.putExtra("SPECIAL_WORKOUT_NO",specialWorkoutNo);
		startActivity(intent);
		finish();
	}
	/**
	 * Direction of the last button move, read by onPrepared when it skips clips that share a file.
	 */
	boolean fromNextVideoButton = true;
	/**
	 * Starts empty, so the first prepared clip never matches it.
	 */
	String prevVideoFilePath = "";
	/**
	 * At the first clip there is nothing earlier, so the exit dialog opens instead.
	 */
	private void playPreviousVideo(){
		fromNextVideoButton =false;
		String filePath = getPreviousVideoFilePath();
		if (filePath != null) {
			try {
				if (vMediaPlayer.isPlaying()) {

					vMediaPlayer.stop();

				}
				vMediaPlayer.reset();
				setMediaplayerDataSource(filePath);
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			enableButton = true;
			displayAppExitAlert();
		}
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_previous:
			if (enableButton) {
				enableButton = false;
				buttonPressed = true;
				// Previous restarts the current clip when more than 2 seconds of it have played.
				// Only within its first 2 seconds does it go to the earlier clip.
				int position = vMediaPlayer.getCurrentPosition() - getCurrentVideoStartTime();
				// For example, a start of 12 s and a position of 15500 ms give 3500, which is more
				// than 2000, so the clip restarts at 12000 ms, and the buttons are re-enabled at
				// once since nothing is loaded.
				if (position > 2000) {
					vMediaPlayer.seekTo(getCurrentVideoStartTime());
					if (!vMediaPlayer.isPlaying()) {
						resumeVideo();
					}
					enableButton = true;

				} else {
					playPreviousVideo();
				}
			}
			break;

		case R.id.btn_next:
			if (enableButton) {
				enableButton = false;
				buttonPressed = true;
				playNextVideo();
			}
			break;
		}

	}
	/**
	 * Cleared when a button starts a clip switch; set again in onPrepared or when no switch
	 * happens.
	 */
	boolean enableButton = true;
	boolean buttonPressed = false;
	
	/**
	 * Pauses first. Yes leaves without recording, through the ad when it has loaded, which then
	 * calls finish() because isOpenFinalActivity is false. No leaves the video paused until the
	 * next tap. The dialog width is 70% of the screen, for example 756 px on a 1080 px display.
	 */
	private void displayAppExitAlert(){
		try {
			pauseVideo();
		} catch (Exception e) {
		}
		final Dialog dialog = new Dialog(this, R.style.CustomDialog);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		View view = View.inflate(this,R.layout.alert_dialog_layout,null);
		dialog.setContentView(view);
		TextView  tvMsg = (TextView)view.findViewById(R.id.tv_dialog_message);
		tvMsg.setText(R.string.workout_cancel_confirmation);
		View v = view.findViewById(R.id.btn_yes);
		v.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
				if(mInterstitial.isLoaded()){
					isOpenFinalActivity = false;
					mInterstitial.show();	
				}else{
					finish();
				}
			}
		});
		
		v = view.findViewById(R.id.btn_no);
		v.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
				
			}
		});
		dialog.setCancelable(false);
		dialog.show();
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		dialog.getWindow().setLayout((int)(metrics.widthPixels*0.7),  LayoutParams.WRAP_CONTENT);
	}
	/**
	 * Instance of workout confirmation dialog, to check this dialog is showing or not
	 */
	Dialog workoutConfirmAlert;
	
	/**
	 * Opened by both the natural end of the last file and playNextVideo; the guard on
	 * workoutConfirmAlert keeps the two paths from stacking dialogs.
	 */
	private void displayWorkoutConfirmAlert(){
		try {
			if (vMediaPlayer.isPlaying()) {
				 pauseVideo();
			}
		} catch (Exception e) {
		}
		// Stops the pause sound that pauseVideo has just started.
		if(eventMediaPlayer != null && eventMediaPlayer.isPlaying()){
			eventMediaPlayer.stop();
		}
		
		if(workoutConfirmAlert == null || !workoutConfirmAlert.isShowing()) {
			final Dialog dialog = new Dialog(this, R.style.CustomDialog);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			View view = View.inflate(this,R.layout.alert_dialog_layout,null);
			dialog.setContentView(view);
			TextView  tvMsg = (TextView)view.findViewById(R.id.tv_dialog_message);
			tvMsg.setText(R.string.workout_confirmation);
			View v = view.findViewById(R.id.btn_yes);
			v.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					dialog.dismiss();
					// Yes records the workout: the calendar is flagged for refresh, the done date
					// goes to the database, and the next day number is saved.
					MainActivity.updateCalender = true;
					ImpossibleAbsApp.getInstence().getDbManager().updateDoneDate(workoutDay+1, Calendar.getInstance().getTimeInMillis());
					saveDataIntoSharedPref(workoutDay+1, -1); // save next day number
				
					// count completed workouts and store the date of each completion
					SharedPreferences sharedPref = VideoPlayerActivity.this.getSharedPreferences("source.impossible.pref_data", Context.MODE_PRIVATE);
					String dayString = sharedPref.getString("editTextPref","");
					// The new count c decides the key: for counts 2 to 51 the date is stored under
					// "date" followed by c - 1, so 5 writes "date4". At 52 the count goes back to
					// "1". The format is a two-digit day, a slash and an English three-letter
					// month.
					int c=Integer.parseInt(dayString); ++c;
					SharedPreferences.Editor prefsEditor = sharedPref.edit();
					prefsEditor.putString("editTextPref",Integer.toString(c));
					prefsEditor.commit();
					Calendar ca = Calendar.getInstance();
					SimpleDateFormat df = new SimpleDateFormat("dd/MMM", Locale.ENGLISH);
					String formattedDate = df.format(ca.getTime());
						if (c==2) {
						  SharedPreferences.Editor prefsEditor1 = sharedPref.edit();
						  prefsEditor1.putString("date1",formattedDate);		
						  prefsEditor1.commit();	
						}
						if (c==3) {
						  SharedPreferences.Editor prefsEditor1 = sharedPref.edit();
						  prefsEditor1.putString("date2",formattedDate);		
						  prefsEditor1.commit();	
						}
						if (c==4) {
						  SharedPreferences.Editor prefsEditor1 = sharedPref.edit();
						  prefsEditor1.putString("date3",formattedDate);		
						  prefsEditor1.commit();	
						}
						if (c==5) {
						  SharedPreferences.Editor prefsEditor1 = sharedPref.edit();
						  prefsEditor1.putString("date4",formattedDate);		
						  prefsEditor1.commit();	
						}
						if (c==6) {
						  SharedPreferences.Editor prefsEditor1 = sharedPref.edit();
						  prefsEditor1.putString("date5",formattedDate);		
						  prefsEditor1.commit();	
						}
						if (c==7) {
						  SharedPreferences.Editor prefsEditor1 = sharedPref.edit();
						  prefsEditor1.putString("date6",formattedDate);		
						  prefsEditor1.commit();	
						}
						if (c==8) {
						  SharedPreferences.Editor prefsEditor1 = sharedPref.edit();
						  prefsEditor1.putString("date7",formattedDate);		
						  prefsEditor1.commit();	
						}
						if (c==9) {
						  SharedPreferences.Editor prefsEditor1 = sharedPref.edit();
						  prefsEditor1.putString("date8",formattedDate);		
						  prefsEditor1.commit();	
						}
						if (c==10) {
						  SharedPreferences.Editor prefsEditor1 = sharedPref.edit();
						  prefsEditor1.putString("date9",formattedDate);		
						  prefsEditor1.commit();	
						}
						if (c==11) {
						  SharedPreferences.Editor prefsEditor1 = sharedPref.edit();
						  prefsEditor1.putString("date10",formattedDate);		
						  prefsEditor1.commit();	
						}
						if (c==12) {
						  SharedPreferences.Editor prefsEditor1 = sharedPref.edit();
						  prefsEditor1.putString("date11",formattedDate);		
						  prefsEditor1.commit();	
						}
						if (c==13) {
						  SharedPreferences.Editor prefsEditor1 = sharedPref.edit();
						  prefsEditor1.putString("date12",formattedDate);		
						  prefsEditor1.commit();	
						}
						if (c==14) {
						  SharedPreferences.Editor prefsEditor1 = sharedPref.edit();
						  prefsEditor1.putString("date13",formattedDate);		
						  prefsEditor1.commit();	
						}
						if (c==15) {
						  SharedPreferences.Editor prefsEditor1 = sharedPref.edit();
						  prefsEditor1.putString("date14",formattedDate);		
						  prefsEditor1.commit();	
						}
						if (c==16) {
						  SharedPreferences.Editor prefsEditor1 = sharedPref.edit();
						  prefsEditor1.putString("date15",formattedDate);		
						  prefsEditor1.commit();	
						}
						if (c==17) {
						  SharedPreferences.Editor prefsEditor1 = sharedPref.edit();
						  prefsEditor1.putString("date16",formattedDate);		
						  prefsEditor1.commit();	
						}
						if (c==18) {
						  SharedPreferences.Editor prefsEditor1 = sharedPref.edit();
						  prefsEditor1.putString("date17",formattedDate);		
						  prefsEditor1.commit();	
						}
						if (c==19) {
						  SharedPreferences.Editor prefsEditor1 = sharedPref.edit();
						  prefsEditor1.putString("date18",formattedDate);		
						  prefsEditor1.commit();	
						}
						if (c==20) {
						  SharedPreferences.Editor prefsEditor1 = sharedPref.edit();
						  prefsEditor1.putString("date19",formattedDate);		
						  prefsEditor1.commit();	
						}	
						if (c==21) {
						  SharedPreferences.Editor prefsEditor1 = sharedPref.edit();
						  prefsEditor1.putString("date20",formattedDate);		
						  prefsEditor1.commit();	
						}
						if (c==22) {
						  SharedPreferences.Editor prefsEditor1 = sharedPref.edit();
						  prefsEditor1.putString("date21",formattedDate);		
						  prefsEditor1.commit();	
						}
						if (c==23) {
						  SharedPreferences.Editor prefsEditor1 = sharedPref.edit();
						  prefsEditor1.putString("date22",formattedDate);		
						  prefsEditor1.commit();	
						}
						if (c==24) {
						  SharedPreferences.Editor prefsEditor1 = sharedPref.edit();
						  prefsEditor1.putString("date23",formattedDate);		
						  prefsEditor1.commit();	
						}
						if (c==25) {
						  SharedPreferences.Editor prefsEditor1 = sharedPref.edit();
						  prefsEditor1.putString("date24",formattedDate);		
						  prefsEditor1.commit();	
						}
						if (c==26) {
						  SharedPreferences.Editor prefsEditor1 = sharedPref.edit();
						  prefsEditor1.putString("date25",formattedDate);		
						  prefsEditor1.commit();	
						}
						if (c==27) {
						  SharedPreferences.Editor prefsEditor1 = sharedPref.edit();
						  prefsEditor1.putString("date26",formattedDate);		
						  prefsEditor1.commit();	
						}
						if (c==28) {
						  SharedPreferences.Editor prefsEditor1 = sharedPref.edit();
						  prefsEditor1.putString("date27",formattedDate);		
						  prefsEditor1.commit();	
						}
						if (c==29) {
						  SharedPreferences.Editor prefsEditor1 = sharedPref.edit();
						  prefsEditor1.putString("date28",formattedDate);		
						  prefsEditor1.commit();	
						}
						if (c==30) {
						  SharedPreferences.Editor prefsEditor1 = sharedPref.edit();
						  prefsEditor1.putString("date29",formattedDate);		
						  prefsEditor1.commit();	
						}
						if (c==31) {
						  SharedPreferences.Editor prefsEditor1 = sharedPref.edit();
						  prefsEditor1.putString("date30",formattedDate);		
						  prefsEditor1.commit();	
						}
						if (c==32) {
						  SharedPreferences.Editor prefsEditor1 = sharedPref.edit();
						  prefsEditor1.putString("date31",formattedDate);		
						  prefsEditor1.commit();	
						}
						if (c==33) {
						  SharedPreferences.Editor prefsEditor1 = sharedPref.edit();
						  prefsEditor1.putString("date32",formattedDate);		
						  prefsEditor1.commit();	
						}
						if (c==34) {
						  SharedPreferences.Editor prefsEditor1 = sharedPref.edit();
						  prefsEditor1.putString("date33",formattedDate);		
						  prefsEditor1.commit();	
						}
						if (c==35) {
						  SharedPreferences.Editor prefsEditor1 = sharedPref.edit();
						  prefsEditor1.putString("date34",formattedDate);		
						  prefsEditor1.commit();	
						}
						if (c==36) {
						  SharedPreferences.Editor prefsEditor1 = sharedPref.edit();
						  prefsEditor1.putString("date35",formattedDate);		
						  prefsEditor1.commit();	
						}
						if (c==37) {
						  SharedPreferences.Editor prefsEditor1 = sharedPref.edit();
						  prefsEditor1.putString("date36",formattedDate);		
						  prefsEditor1.commit();	
						}
						if (c==38) {
						  SharedPreferences.Editor prefsEditor1 = sharedPref.edit();
						  prefsEditor1.putString("date37",formattedDate);		
						  prefsEditor1.commit();	
						}
						if (c==39) {
						  SharedPreferences.Editor prefsEditor1 = sharedPref.edit();
						  prefsEditor1.putString("date38",formattedDate);		
						  prefsEditor1.commit();	
						}
						if (c==40) {
						  SharedPreferences.Editor prefsEditor1 = sharedPref.edit();
						  prefsEditor1.putString("date39",formattedDate);		
						  prefsEditor1.commit();	
						}
						if (c==41) {
						  SharedPreferences.Editor prefsEditor1 = sharedPref.edit();
						  prefsEditor1.putString("date40",formattedDate);		
						  prefsEditor1.commit();	
						}
						if (c==42) {
						  SharedPreferences.Editor prefsEditor1 = sharedPref.edit();
						  prefsEditor1.putString("date41",formattedDate);		
						  prefsEditor1.commit();	
						}
						if (c==43) {
						  SharedPreferences.Editor prefsEditor1 = sharedPref.edit();
						  prefsEditor1.putString("date42",formattedDate);		
						  prefsEditor1.commit();	
						}
						if (c==44) {
						  SharedPreferences.Editor prefsEditor1 = sharedPref.edit();
						  prefsEditor1.putString("date43",formattedDate);		
						  prefsEditor1.commit();	
						}
						if (c==45) {
						  SharedPreferences.Editor prefsEditor1 = sharedPref.edit();
						  prefsEditor1.putString("date44",formattedDate);		
						  prefsEditor1.commit();	
						}
						if (c==46) {
						  SharedPreferences.Editor prefsEditor1 = sharedPref.edit();
						  prefsEditor1.putString("date45",formattedDate);		
						  prefsEditor1.commit();	
						}
						if (c==47) {
						  SharedPreferences.Editor prefsEditor1 = sharedPref.edit();
						  prefsEditor1.putString("date46",formattedDate);		
						  prefsEditor1.commit();	
						}
						if (c==48) {
						  SharedPreferences.Editor prefsEditor1 = sharedPref.edit();
						  prefsEditor1.putString("date47",formattedDate);		
						  prefsEditor1.commit();	
						}
						if (c==49) {
						  SharedPreferences.Editor prefsEditor1 = sharedPref.edit();
						  prefsEditor1.putString("date48",formattedDate);		
						  prefsEditor1.commit();	
						}
						if (c==50) {
						  SharedPreferences.Editor prefsEditor1 = sharedPref.edit();
						  prefsEditor1.putString("date49",formattedDate);		
						  prefsEditor1.commit();	
						}
						if (c==51) {
						  SharedPreferences.Editor prefsEditor1 = sharedPref.edit();
						  prefsEditor1.putString("date50",formattedDate);		
						  prefsEditor1.commit();	
						}
						if (c==52) {
						  SharedPreferences.Editor prefsEditor1 = sharedPref.edit();
						  prefsEditor1.putString("editTextPref","1");		
						  prefsEditor1.commit();	
						}
					// The ad's close listener opens the final screen; without a loaded ad it opens
					// directly.
					if(mInterstitial.isLoaded()){
						isOpenFinalActivity = true;
						mInterstitial.show();	
					}else{
						openFinalActivity();
					}
				}
			});
			v = view.findViewById(R.id.btn_no);
			v.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					dialog.dismiss();
					// No leaves without recording anything, through the ad when it has loaded.
					if(mInterstitial.isLoaded()){
						isOpenFinalActivity = false;
						mInterstitial.show();	
					}else{
						finish();
					}
					
				}
			});
			dialog.setCancelable(false);
			dialog.show();
			// Kept so the isShowing check at the top of this method can find this dialog.
			workoutConfirmAlert = dialog;
			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			// 70% of the screen width, for example 756 px on a 1080 px display.
			dialog.getWindow().setLayout((int)(metrics.widthPixels*0.7),  LayoutParams.WRAP_CONTENT);
		}
	}
	/**
	 * Back never finishes directly; it always asks through the exit dialog.
	 */
	@Override
	public void onBackPressed() {
		displayAppExitAlert();
	}

	/**
	 * None of these ad listener callbacks do anything, so no playback state depends on them.
	 */
	@Override
	public void onFetchCompleted() {
		
	}

	@Override
	public void onFetchFailed() {
		
	}

	@Override
	public void onHide() {
		
	}

	@Override
	public void onShow() {
		
	}

	@Override
	public void onVideoCompleted(String arg0, boolean arg1) {
		
	}

	@Override
	public void onVideoStarted() {
		
	}

}
