/*
 * Lists the five special workouts and starts either the chosen one or the flow that unlocks it.
 * onCreateView tags each entry with its number from 1 to 5. onResume redraws every entry from the
 * SPECIAL_WORKOUT_NUMBER count in "source.impossible.pref_data". onClick either puts the built
 * workout into the app holder and opens the player, or, for a locked entry, opens the share screen
 * once the wait is over and otherwise shows a toast with the days left.
 */
package workout.impossible.impossibleabs.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import workout.impossible.impossibleabs.ImpossibleAbsApp;
import workout.impossible.impossibleabs.R;
import workout.impossible.impossibleabs.ShareOnSocialNetworkActivity;
import workout.impossible.impossibleabs.VideoPlayerActivity;
import workout.impossible.impossibleabs.util.SpecialWorkoutGenerator;
import workout.impossible.impossibleabs.util.Utility;

/**
 * The five special workouts. Workout k is unlocked once SPECIAL_WORKOUT_NUMBER reaches k; a locked
 * one is unlocked by sharing the app, once every ten days.
 */
public class SpecialWorkoutFragment extends Fragment implements View.OnClickListener {

	/**
	 * The order matters: index i is special workout i + 1.
	 */
	private static final int[] ENTRY_IDS = {R.id.tv_special_workout_1, R.id.tv_special_workout_2,
			R.id.tv_special_workout_3, R.id.tv_special_workout_4, R.id.tv_special_workout_5};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (ImpossibleAbsApp.getInstence().getAppSettings() == null)
			ImpossibleAbsApp.getInstence().loadAppSettings(getActivity());
		Utility.setLanguage(getActivity(), ImpossibleAbsApp.getInstence().getAppSettings().getLanguageCode());
		View rootView = inflater.inflate(R.layout.special_workout, container, false);
		for (int i = 0; i < ENTRY_IDS.length; i++) {
			View entry = rootView.findViewById(ENTRY_IDS[i]);
			// The tag is an Integer, and onClick casts it back.
			entry.setTag(i + 1);
			entry.setOnClickListener(this);
		}
		return rootView;
	}

	/**
	 * The entries are drawn here, so that one unlocked on the share screen shows on return.
	 */
	@Override
	public void onResume() {
		super.onResume();
		for (int i = 0; i < ENTRY_IDS.length; i++) {
			int specialWorkoutNo = i + 1;
			boolean unlocked = isUnlocked(specialWorkoutNo);
			TextView entry = (TextView) getView().findViewById(ENTRY_IDS[i]);
			// The workout number fills the format argument of either string.
			entry.setText(getString(unlocked ? R.string.special_workout_unlocked : R.string.special_workout_locked, specialWorkoutNo));
			entry.setBackgroundResource(unlocked ? R.color.unlocked : R.color.locked);
		}
	}

	/**
	 * The stored value is a count. For example, 2 unlocks workouts 1 and 2, and the default 0
	 * leaves all of them locked.
	 */
	private boolean isUnlocked(int specialWorkoutNo) {
		return getActivity().getSharedPreferences("source.impossible.pref_data", Context.MODE_PRIVATE)
				.getInt("SPECIAL_WORKOUT_NUMBER", 0) >= specialWorkoutNo;
	}

	@Override
	public void onClick(View v) {
		int specialWorkoutNo = (Integer) v.getTag();
		if (isUnlocked(specialWorkoutNo)) {
			// The player takes its workout from the app holder, so the list is set before the
			// activity starts.
			ImpossibleAbsApp.getInstence().setVideoFilePathList(
					SpecialWorkoutGenerator.getSpecialWorkout(getActivity(), specialWorkoutNo));
			Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
			intent.putExtra("FROM_DAY_SELECTION", false);
			intent.putExtra("IS_SPECIAL_WORKOUT", true);
			intent.putExtra("SPECIAL_WORKOUT_NO", specialWorkoutNo);
			startActivity(intent);
		} else {
			long remainingDays = Utility.getNumberOfRemainingDayToUnlockSpecialWorkout(getActivity());
			// Zero or less means the waiting period is over.
			if (remainingDays <= 0) {
				Intent intent = new Intent(getActivity(), ShareOnSocialNetworkActivity.class);
				// The tapped workout number is passed on to the share screen.
				intent.putExtra("SPECIAL_WORKOUT_NO", specialWorkoutNo);
				startActivity(intent);
			} else {
				Toast.makeText(getActivity(), getString(R.string.days_left_to_unlock, remainingDays),
						Toast.LENGTH_SHORT).show();
			}
		}
	}
}
