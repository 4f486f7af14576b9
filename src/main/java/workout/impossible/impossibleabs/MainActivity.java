package workout.impossible.impossibleabs;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.IOException;

import workout.impossible.impossibleabs.fragments.AboutFragment;
import workout.impossible.impossibleabs.fragments.HomeFragment;
import workout.impossible.impossibleabs.fragments.MyActivityFragment;
import workout.impossible.impossibleabs.fragments.SettingsFragment;
import workout.impossible.impossibleabs.fragments.SpecialWorkoutFragment;
import workout.impossible.impossibleabs.util.Utility;

/**
 * Main screen: a navigation list of the sections (Home, My Activity, Special Workouts, Settings,
 * About) beside the frame that shows the chosen one.
 */
public class MainActivity extends FragmentActivity implements AdapterView.OnItemClickListener {

	/**
	 * Set by the player when a workout is done, so that Home is shown anew on return.
	 */
	public static boolean updateCalender = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Any screen may be the first to run, so each one loads the settings when none are loaded
		// yet. The next line reads them.
		if (ImpossibleAbsApp.getInstence().getAppSettings() == null) {
			ImpossibleAbsApp.getInstence().loadAppSettings(this);
		}
		// The language is set before setContentView, so the layout and strings inflate in the
		// chosen language.
		Utility.setLanguage(this, ImpossibleAbsApp.getInstence().getAppSettings().getLanguageCode());

		// The progress counter is read by the home screen, My Activity, the player and the final
		// screen, so it is written before any of them shows.
		SharedPreferences data = getSharedPreferences("source.impossible.pref_data", MODE_PRIVATE);
		// Written only when the key is absent, so progress already stored is never reset. The
		// value is kept as the string "1".
		if (!data.contains("editTextPref")) {
			data.edit().putString("editTextPref", "1").commit();
		}
		// The trainer cues and the share image are read from the files folder.
		try {
			// A failed copy is only printed. Startup goes on without the files.
			Utility.copyAssetsFile(this);
		} catch (IOException e) {
			e.printStackTrace();
		}

		setContentView(R.layout.main);
		ListView lvNavigation = (ListView) findViewById(R.id.lv_navigation);
		lvNavigation.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				getResources().getStringArray(R.array.navigation_items)));
		lvNavigation.setOnItemClickListener(this);

		// Only on a fresh start. After recreation the fragment manager restores the section that
		// was shown.
		if (savedInstanceState == null) {
			showSection(0);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The flag is cleared first, so Home is rebuilt once for each finished workout.
		if (updateCalender) {
			updateCalender = false;
			showSection(0);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		showSection(position);
	}

	/**
	 * Shows the section at the given position of R.array.navigation_items.
	 */
	private void showSection(int position) {
		// The cases must follow the order of R.array.navigation_items. Position 0 and any
		// unmatched position show Home.
		Fragment fragment;
		switch (position) {
			case 1:
				fragment = new MyActivityFragment();
				break;
			case 2:
				fragment = new SpecialWorkoutFragment();
				break;
			case 3:
				fragment = new SettingsFragment();
				break;
			case 4:
				fragment = new AboutFragment();
				break;
			default:
				fragment = new HomeFragment();
				break;
		}
		getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
	}

	/**
	 * Start workout: plays the next day's workout.
	 */
	public void startWorkout(View v) {
		// The workout list must be set before the player starts, since the player plays the list
		// held by ImpossibleAbsApp.
		ImpossibleAbsApp.getInstence().initializeWorkout(this);
		Intent intent = new Intent(this, VideoPlayerActivity.class);
		intent.putExtra("FROM_DAY_SELECTION", false);
		intent.putExtra("IS_SPECIAL_WORKOUT", false);
		startActivity(intent);
	}
}
