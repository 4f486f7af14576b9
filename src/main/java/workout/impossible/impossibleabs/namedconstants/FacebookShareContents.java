package workout.impossible.impossibleabs.namedconstants;

import android.os.Bundle;

/**
 * Parameters of the Graph "me/feed" posts that share the app.
 */
public class FacebookShareContents {

	// Placeholders to be replaced with the app's published video and image.
	public static final String VIDEO_LINK = "https://www.example.com/impossibleabs/video";
	public static final String IMAGE_LINK = "https://www.example.com/impossibleabs/share.jpg";
	public static final String NAME = "IMPOSSIBLE ABS";
	public static final String DESCRIPTION = "Your trainer in your pocket: a 50-day abs programme.";

	/**
	 * The app's video, shown with its image.
	 */
	public static Bundle getVideoAndImageShareContent() {
		// Both "with image" bundles are their base bundle plus the "picture" key, so a change to a
		// base bundle carries over.
		Bundle params = getVideoOnlyShareContent();
		params.putString("picture", IMAGE_LINK);
		return params;
	}

	public static Bundle getVideoOnlyShareContent() {
		Bundle params = new Bundle();
		params.putString("name", NAME);
		params.putString("description", DESCRIPTION);
		params.putString("link", VIDEO_LINK);
		return params;
	}

	public static Bundle getImageAndTextShareContent(String text) {
		Bundle params = getTextOnlyShareContent(text);
		params.putString("picture", IMAGE_LINK);
		return params;
	}

	/**
	 * The text goes in unchanged as "message". Null text gives a null message.
	 */
	public static Bundle getTextOnlyShareContent(String text) {
		Bundle params = new Bundle();
		params.putString("message", text);
		return params;
	}
}
