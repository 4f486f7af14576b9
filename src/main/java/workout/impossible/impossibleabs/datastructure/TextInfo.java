package workout.impossible.impossibleabs.datastructure;

/**
 * Pairs a text id with a displayOn value; both fields are plain ints with no range check.
 */
public class TextInfo {
	
	private int textId;
	private int displayOn;
	/**
	 * @return the textId
	 */
	public int getTextId() {
		return textId;
	}
	/**
	 * @param textId the textId to set
	 */
	public void setTextId(int textId) {
		this.textId = textId;
	}
	/**
	 * @return the displayOn
	 */
	public int getDisplayOn() {
		return displayOn;
	}
	/**
	 * @param displayOn the displayOn to set
	 */
	public void setDisplayOn(int displayOn) {
		this.displayOn = displayOn;
	}
	public TextInfo(int textId, int displayOn) {
		this.textId = textId;
		this.displayOn = displayOn;
	}
	
}
