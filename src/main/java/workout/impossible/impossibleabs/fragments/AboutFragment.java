/*
 * Fragment that inflates the about layout, first making sure the shared app settings are loaded
 * and passing their language code to Utility.setLanguage.
 */
package workout.impossible.impossibleabs.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import workout.impossible.impossibleabs.ImpossibleAbsApp;
import workout.impossible.impossibleabs.R;
import workout.impossible.impossibleabs.util.Utility;

public class AboutFragment extends Fragment{
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Loads settings only when none exist yet, since the next line dereferences them.
		if(ImpossibleAbsApp.getInstence().getAppSettings() == null)
    		ImpossibleAbsApp.getInstence().loadAppSettings(getActivity());
		Utility.setLanguage(this.getActivity(), ImpossibleAbsApp.getInstence().getAppSettings().getLanguageCode());
		View rootView = inflater.inflate(R.layout.about, container, false);     
		return rootView;
	}
}
