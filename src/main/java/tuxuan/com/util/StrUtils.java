package tuxuan.com.util;

import java.util.ArrayList;
import java.util.List;

/** String helpers of the picker. */
public class StrUtils {

	/** Replaces every occurrence of target. */
	public static String replace(String text, String target, String replacement) {
		return text.replace(target, replacement);
	}

	/** Splits on separator and leaves out empty pieces, so "" gives an empty array. */
	public static String[] split(String text, String separator) {
		List<String> parts = new ArrayList<String>();
		int start = 0;
		while (start <= text.length()) {
			int end = text.indexOf(separator, start);
			if (end < 0) {
				end = text.length();
			}
			if (end > start) {
				parts.add(text.substring(start, end));
			}
			start = end + separator.length();
		}
		return parts.toArray(new String[0]);
	}
}
