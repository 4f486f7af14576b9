/*
 * Lets the user pick the app language from a radio group. The group's children match the
 * R.array.language_array_value codes by position. On open, the code stored in the shared app
 * settings is matched case-insensitively to pre-check a button. Each new check passes that code to
 * Utility.setLanguage, resets the on-screen texts, stores the code under "LANG_CODE" and copies it
 * into the settings object. The done button clears IS_FIRST_RUN and moves on to MainActivity,
 * ending the first-run step that LauncherActivity routes to.
 */
package workout.impossible.impossibleabs;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import workout.impossible.impossibleabs.util.Utility;

public class LanguageSelectionActivity extends Activity implements RadioGroup.OnCheckedChangeListener,View.OnClickListener {
	
	
	RadioGroup rgLanguageSelection;
	TextView tvLanguageSelection;
	Button btnDone;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		// setSelectedLanguageToView reads the settings, so they must be loaded first; the activity
		// may be started before anything has loaded them.
		if(ImpossibleAbsApp.getInstence().getAppSettings() == null){
			ImpossibleAbsApp.getInstence().loadAppSettings(this);
		}
		
		setContentView(R.layout.language_selection);
		
		rgLanguageSelection = (RadioGroup)findViewById(R.id.rg_language_selection);
		// The listener is attached before setSelectedLanguageToView, so pre-checking the saved
		// language also fires onCheckedChanged and applies and saves that same code again.
		rgLanguageSelection.setOnCheckedChangeListener(this);
		
		tvLanguageSelection = (TextView)findViewById(R.id.tv_language_selection);
		
		btnDone = (Button)findViewById(R.id.btn_done);
		
		setSelectedLanguageToView();
		
		btnDone.setOnClickListener(this);
		
	}



	/**
	 * Finds the saved code's index in the value array and checks the radio child at that index. A
	 * null code, or a code not in the array, leaves nothing checked. Example: a saved code equal
	 * to entry 2 checks child 2.
	 */
	private void setSelectedLanguageToView() 
	{
		String langCode = ImpossibleAbsApp.getInstence().getAppSettings().getLanguageCode();
		
		if(langCode==null){
			return;
		}
		
		String[] langCodeList = getResources().getStringArray(R.array.language_array_value);
		
		for(int i=0; i<langCodeList.length; i++)
		{
			if(langCode.equalsIgnoreCase(langCodeList[i])){
				((RadioButton)rgLanguageSelection.getChildAt(i)).setChecked(true);
				break;
			}
		}
		
		
	}



	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) 
	{
		
		// -1 means no child matched checkedId, for example when the group is cleared, and then
		// nothing is applied or saved.
		int checkedItemIndex = -1;
		
		for(int i=0; i<group.getChildCount(); i++)
		{
			// The checked view id is mapped back to its position because the language array is
			// indexed by child position, not by id.
			if(checkedId == group.getChildAt(i).getId()){
				checkedItemIndex = i;
				break;
			}
			
		}
		
		if(checkedItemIndex>=0)
		{
			//switch language
			String[] langCodeList = getResources().getStringArray(R.array.language_array_value);
			Utility.setLanguage(this, langCodeList[checkedItemIndex]);
			// These texts are set again after Utility.setLanguage so the views already on screen
			// pick up the strings read after the change.
			tvLanguageSelection.setText(R.string.preferred_language);
			btnDone.setText(R.string.btn_done);
			
			SharedPreferences preference = getSharedPreferences(ImpossibleAbsApp.getInstence().getPREF_NAME(), MODE_PRIVATE);
			SharedPreferences.Editor edit = preference.edit();
			// The code is both persisted and copied into the in-memory settings below, so the two
			// stay in step.
			edit.putString("LANG_CODE", langCodeList[checkedItemIndex]);
			edit.commit();
			
			ImpossibleAbsApp.getInstence().getAppSettings().setLanguageCode(langCodeList[checkedItemIndex]);
			
		}
		
		
	}



	@Override
	public void onClick(View v) 
	{
		switch (v.getId()) 
		{
			case R.id.btn_done:
				//save is first run
				SharedPreferences preference = getSharedPreferences(ImpossibleAbsApp.getInstence().getPREF_NAME(), MODE_PRIVATE);
				SharedPreferences.Editor edit = preference.edit();
				// With this flag false, LauncherActivity sends later starts straight to
				// MainActivity.
				edit.putBoolean("IS_FIRST_RUN", false);
				edit.commit();
				
				//start main activity
				startActivity(new Intent(this, MainActivity.class));
				// Finishing removes this screen from the back stack, so back from MainActivity
				// does not return here.
				finish();
				
				break;
	
			default:
				break;
		}
		
	}

}
