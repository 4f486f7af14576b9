/*
 * Looks up entries of a string-array resource, mapping a string to its position and a position
 * back to its string.
 */
package workout.impossible.impossibleabs.util;

import android.content.Context;

public class ArrayUtils {
	public static int getItemIndex(Context context, int arrayResId, String str) {
		String[] arrStr = context.getResources().getStringArray(arrayResId);
		for (int i = 0; i < arrStr.length; i++) {
			if (arrStr[i].equals(str)) {
				return i;
			}
		}
		// Returns -1 when no entry equals str, including when str is null.
		return -1;
	}
	
	public static String getItem(Context context, int arrayResId, int index) {
		String[] arrStr = context.getResources().getStringArray(arrayResId);
		if(index >=0 && index < arrStr.length) {
			return arrStr[index];
		}
		return null;
	}
}
