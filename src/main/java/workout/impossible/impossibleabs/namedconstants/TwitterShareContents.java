package workout.impossible.impossibleabs.namedconstants;

/**
 * Texts of the tweets that share the app.
 */
public class TwitterShareContents {

	/**
	 * @return the text followed by the link of the app's video
	 */
	public static String getVideoAndTextShareContent(String text) {
		// For example, "Day 5 done" becomes "Day 5 done " followed by the video link.
		return text + " " + FacebookShareContents.VIDEO_LINK;
	}
}
