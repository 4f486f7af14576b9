/*
 * Static helpers for bundled media, preferences and files. copyAssetsFile lists asset folders with
 * getFilePathList and passes them to copyFiles, which copies missing files into the app's files
 * directory and then uses traverse to delete files not in the list. The duration helpers open each
 * clip in a temporary MediaPlayer. activateSpecialWorkout and the remaining-days count share the
 * "source.impossible.pref_data" preferences: both read LAST_SHARE_DATE, and activateSpecialWorkout
 * rewrites it when it raises SPECIAL_WORKOUT_NUMBER.
 */
package workout.impossible.impossibleabs.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.media.MediaPlayer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import workout.impossible.impossibleabs.ImpossibleAbsApp;

public class Utility {

	/**
	 * Each entry of rootDir is returned as "rootDir/name", and the returned list holds only those
	 * direct entries; an IOException from list leaves it empty.
	 */
	public static ArrayList<String> getFilePathList(AssetManager am, String rootDir) {
		ArrayList<String> filePathStrList = new ArrayList<String>();
        
		try {
			String[] list = am.list(rootDir);

			if( list != null ) {
				for (int i = 0 ; i < list.length; ++i ) {
					filePathStrList.add(rootDir + "/" + list[i]);
					getFilePathList(am, rootDir + "/" + list[i]);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
        
		return filePathStrList;
	}
	
	public static int getVideoFileDuration(Context ctx, String filePath) {
		MediaPlayer vMediaPlayer = new MediaPlayer();
		int duration = 0;
		// Reads from a file-system path, not an asset; on IOException the duration stays 0, and
		// the finally block releases the player in either case.
		try (FileInputStream fis = new FileInputStream(filePath)) {
			vMediaPlayer.setDataSource(fis.getFD());
			vMediaPlayer.prepare();
			duration = vMediaPlayer.getDuration();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			vMediaPlayer.release();
		}
		return duration;
	}
	
	/**
	 * Sums asset clip durations in milliseconds; a clip that fails to open adds nothing, so clips
	 * of 2000 and 3000 plus a failing one total 5000.
	 */
	public static int getTotalVideoFileDuration(Context ctx, ArrayList<String> filePathList) {
		int totalDuration = 0;
		for (String filePath : filePathList) {
			MediaPlayer vMediaPlayer = new MediaPlayer();
			try {
				AssetFileDescriptor afd = ctx.getAssets().openFd(filePath);
				vMediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
				afd.close();
				vMediaPlayer.prepare();
				totalDuration += vMediaPlayer.getDuration();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				vMediaPlayer.release();
			}
		}
		return totalDuration;
	}
	
	public static int getDayNumber(Context ctx) {
		SharedPreferences sharedPreferences = ctx.getSharedPreferences(ImpossibleAbsApp.getInstence().getPREF_NAME(), Context.MODE_PRIVATE);
		int dayNumber = sharedPreferences.getInt("DAY_NUMBER", 0);
		// With no stored value the default 0 is returned, and a stored -2 or 51 also comes back as
		// 0.
		if(dayNumber < 0 || dayNumber == 51) {
			dayNumber = 0;
		}
		return dayNumber;
	}

	public static void copyAssetsFile(Context context) throws IOException {
		String dataDir = context.getFilesDir().getAbsolutePath();

		// Copy audio files
		ArrayList<String> audioFilePathList = getFilePathList(context.getAssets(), ImpossibleAbsApp.getInstence().getAudioFileDir());
		File audioDir = new File(dataDir, ImpossibleAbsApp.getInstence().getAudioFileDir());
		if(!audioDir.exists()) audioDir.mkdirs();
		copyFiles(context, audioFilePathList, audioDir.getAbsolutePath());

		// Copy share image
		ArrayList<String> twShareImage = new ArrayList<String>();
		twShareImage.add("tw_share.jpg");
		// Using dataDir as the target makes copyFiles delete the other plain files directly in the
		// files directory, leaving tw_share.jpg; subdirectories stay because traverse lists only
		// files.
		copyFiles(context, twShareImage, dataDir);
		
		// Copy start audio files
		ArrayList<String> startAudioPathFileList = getFilePathList(context.getAssets(), ImpossibleAbsApp.getInstence().getStartupAudioFileDir());
		File startupAudioDir = new File(dataDir, ImpossibleAbsApp.getInstence().getStartupAudioFileDir());
		if(!startupAudioDir.exists()) startupAudioDir.mkdirs();
		copyFiles(context, startAudioPathFileList, startupAudioDir.getAbsolutePath());
	}

	private static void copyFiles(Context context, ArrayList<String> filePathList, String rootDir) throws IOException {
		ArrayList<String> addedFileList = new ArrayList<String>();
		for (String filePath : filePathList) {
			String[] path = filePath.split("/");
			// Only the last path segment is kept, so "audio/a.mp3" is written as rootDir/a.mp3.
			String outFileName = rootDir + "/" + path[path.length - 1];
			addedFileList.add(outFileName);
			// Files already present are skipped, so repeated calls copy only what is missing.
			if(!new File(outFileName).exists()) {
				InputStream myInput = context.getAssets().open(filePath);
		        new File(outFileName).createNewFile();
		        OutputStream myOutput = new FileOutputStream(outFileName);
		        try {
		            byte[] buffer = new byte[1024];
		            int length;
		            while ((length = myInput.read(buffer))>0){
		                myOutput.write(buffer, 0, length);
		            }
		            myOutput.flush();
		        } finally {
		            myOutput.close();
		            myInput.close();
		        }
			}
		}
		
		// Delete files in the directory that are not in the given list.
		ArrayList<String> dirFilePathList = Utility.traverse(new File(rootDir));
		for (String fileInDir : dirFilePathList) {
			boolean deleteFile = true;
			for (String fileInAsset : addedFileList) {
				// Names compare without regard to case, so a file differing from a copied target
				// only in letter case is kept.
				if(fileInDir.equalsIgnoreCase(fileInAsset)) {
					deleteFile = false;
					break;
				}
			}
			if(deleteFile) new File(fileInDir).delete();
		}
	}
	
	public static final void deleteDirectory(File node) {
	   	// Children go first because File.delete removes a directory only when it is empty.
	   	if (node.isDirectory()) {
	   		String[] subNode = node.list();
	   		for (String filename : subNode) {
	   			deleteDirectory( new File(node, filename) );
	   		}
	   	}
	   	node.delete();
	}
	
	public static ArrayList<String> traverse(File dir) {
		ArrayList<String> filePathList = new ArrayList<String>();
	   	String[] children = dir.list();
	   	for(int i = 0; children != null && i < children.length; ++i) {
			File file = new File(dir, children[i]);
			if(file.isFile()) filePathList.add(file.getAbsolutePath());
	   	}
	   	// File.list promises no order; the generators pick cue N as the N-th file by name.
	   	Collections.sort(filePathList);
	   	return filePathList;
	}
	
	public static String getApplicationPackage(Context ctx) {
		return ctx.getPackageName();
	}
	
	public static void setLanguage(Context context, String langCode) {
		Locale locale = new Locale(langCode);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
	}
	
	/**
	 * Whole days of the absolute gap, truncated: 36 hours apart gives 1, and argument order does
	 * not matter.
	 */
	public static long getDayDifference(long fromDate, long toDate) {
		return TimeUnit.MILLISECONDS.toDays(Math.abs(toDate - fromDate));
	}
	
	public static boolean isSubsetOf(Collection<String> subset, Collection<String> superset) {
	    // An empty subset gives true; each element is checked with contains, so duplicates are
	    // just checked again.
	    for (String string : subset) {
            if (!superset.contains(string)) {
            	return false;
            }
	    }
        return true;
	}
	
	public static void activateSpecialWorkout(Context context) {
		SharedPreferences pref = context.getSharedPreferences("source.impossible.pref_data", Context.MODE_PRIVATE);
		// With no stored date the default 0 is the epoch, so the day gap is far above 10 and the
		// first call raises the number.
		long lastShareDate = pref.getLong("LAST_SHARE_DATE", 0);
		
		Calendar calender = Calendar.getInstance();

		// Check 10 days diff then update special day number
		long dayDiff = getDayDifference(lastShareDate, calender.getTimeInMillis());
		// Example: last share 12 days ago with SPECIAL_WORKOUT_NUMBER 2 stores 3 and resets
		// LAST_SHARE_DATE to now, so the next step needs another 10 days; at 5 nothing changes,
		// the date included.
		if(dayDiff >= 10) {
			int specialDayNo = pref.getInt("SPECIAL_WORKOUT_NUMBER", 0);
			if(specialDayNo < 5) {
				++specialDayNo;
				SharedPreferences.Editor edit = pref.edit();
				edit.putInt("SPECIAL_WORKOUT_NUMBER", specialDayNo);
				// Put current date in millis when special day is activate
				edit.putLong("LAST_SHARE_DATE", calender.getTimeInMillis());
				edit.commit();
			}
		}
	}

	public static boolean isWorkoutPerformed(Context context, int workoutDay) {
		SharedPreferences pref = context.getSharedPreferences("source.impossible.pref_data", Context.MODE_PRIVATE);
		// Day 3 is looked up under key "date3"; any non-null stored value counts as performed.
		String key = "date" + workoutDay;
		String performDate = pref.getString(key, null);
		return (performDate != null);
	}

	public static long getNumberOfRemainingDayToUnlockSpecialWorkout(Context context) {
		SharedPreferences pref = context.getSharedPreferences("source.impossible.pref_data", Context.MODE_PRIVATE);
		long lastShareDate = pref.getLong("LAST_SHARE_DATE", 0);

		Calendar calender = Calendar.getInstance();
		long dayDiff = getDayDifference(lastShareDate, calender.getTimeInMillis());

		// The result goes negative once 10 days pass: 13 days gives -3, and with no stored date it
		// is a large negative number.
		return 10 - dayDiff;
	}
}
