/*
 * Routes each app start. It loads the app settings into the singleton, then opens
 * LanguageSelectionActivity while IS_FIRST_RUN is true or unset, or MainActivity otherwise, and
 * finishes itself so it never stays on the back stack.
 */
package workout.impossible.impossibleabs;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

public class LauncherActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
		ImpossibleAbsApp.getInstence().loadAppSettings(this);
		
		SharedPreferences preferences = getSharedPreferences(ImpossibleAbsApp.getInstence().getPREF_NAME(), MODE_PRIVATE);
		// The default of true makes a fresh install with no stored flag count as a first run.
		boolean isFirstRun = preferences.getBoolean("IS_FIRST_RUN", true);
		
		if(isFirstRun)
		{
			//start language selection activity
			startActivity(new Intent(this, LanguageSelectionActivity.class));
		}
		else
		{
			//start main activity
			startActivity(new Intent(this, MainActivity.class));
		}
		
		finish();
	}

}
