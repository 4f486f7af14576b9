package workout.impossible.impossibleabs.datastructure;

/**
 * Plain settings holder with package-private fields and no validation; every setter stores its
 * argument as given, including null.
 */
public class AppSettings {
	String languageCode;
	boolean isEnablePersonalTrainer;	
	boolean isEnableMusic;
	/**
	 * No range is enforced; any int, negative included, is kept.
	 */
	int currentVolume;
	/**
	 * Stored as text; nothing here parses or checks its format.
	 */
	String alarmTime;
	String fbPicFileName;
	String twPicFileName;
	String fbName;
	String fbDOB;
	String twName;
	/**
	 * Held as a String, not the WorkoutMode enum, so no check ties it to LEAN, INTERMEDIATE or
	 * INSANE.
	 */
	String workoutMode;
	
	/**
	 * @param languageCode the languageCode to set
	 */
	public void setLanguageCode(String languageCode) {
		// AboutFragment passes this value straight to Utility.setLanguage, so a null here reaches
		// that call.
		this.languageCode = languageCode;
	}
	/**
	 * @return the languageCode
	 */
	public String getLanguageCode() {
		return languageCode;
	}
	
	/**
	 * @return the isEnablePersonalTrainer
	 */
	public boolean isEnablePersonalTrainer() {
		return isEnablePersonalTrainer;
	}
	/**
	 * @param isEnablePersonalTrainer the isEnablePersonalTrainer to set
	 */
	public void setEnablePersonalTrainer(boolean isEnablePersonalTrainer) {
		this.isEnablePersonalTrainer = isEnablePersonalTrainer;
	}
	/**
	 * @return the isEnableMusic
	 */
	public boolean isEnableMusic() {
		return isEnableMusic;
	}
	/**
	 * @param isEnableMusic the isEnableMusic to set
	 */
	public void setEnableMusic(boolean isEnableMusic) {
		this.isEnableMusic = isEnableMusic;
	}
	/**
	 * @return the currentVolume
	 */
	public int getCurrentVolume() {
		return currentVolume;
	}
	/**
	 * @param currentVolume the currentVolume to set
	 */
	public void setCurrentVolume(int currentVolume) {
		this.currentVolume = currentVolume;
	}
	/**
	 * @return the alarmTime
	 */
	public String getAlarmTime() {
		return alarmTime;
	}
	/**
	 * @param alarmTime the alarmTime to set
	 */
	public void setAlarmTime(String alarmTime) {
		this.alarmTime = alarmTime;
	}
	/**
	 * @return the fbPicFileName
	 */
	public String getFbPicFileName() {
		return fbPicFileName;
	}
	/**
	 * @param fbPicFileName the fbPicFileName to set
	 */
	public void setFbPicFileName(String fbPicFileName) {
		this.fbPicFileName = fbPicFileName;
	}
	/**
	 * @return the twPicFileName
	 */
	public String getTwPicFileName() {
		return twPicFileName;
	}
	/**
	 * @param twPicFileName the twPicFileName to set
	 */
	public void setTwPicFileName(String twPicFileName) {
		this.twPicFileName = twPicFileName;
	}
	/**
	 * @return the fbName
	 */
	public String getFbName() {
		return fbName;
	}
	/**
	 * @param fbName the fbName to set
	 */
	public void setFbName(String fbName) {
		this.fbName = fbName;
	}
	/**
	 * @return the fbDOB
	 */
	public String getFbDOB() {
		return fbDOB;
	}
	/**
	 * @param fbDOB the fbDOB to set
	 */
	public void setFbDOB(String fbDOB) {
		this.fbDOB = fbDOB;
	}
	/**
	 * @return the twName
	 */
	public String getTwName() {
		return twName;
	}
	/**
	 * @param twName the twName to set
	 */
	public void setTwName(String twName) {
		this.twName = twName;
	}
	/**
	 * @return the workoutMode
	 */
	public String getWorkoutMode() {
		return workoutMode;
	}
	/**
	 * @param workoutMode the workoutMode to set
	 */
	public void setWorkoutMode(String workoutMode) {
		this.workoutMode = workoutMode;
	}
	
}
