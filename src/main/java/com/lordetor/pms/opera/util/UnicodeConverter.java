package com.lordetor.pms.opera.util;

public class UnicodeConverter {

	/**
	 * Each character above 127 becomes \\u and its four lowercase hex digits, e.g. "Nguyễn" gives
	 * "Nguy\\u1ec5n". Other characters stay as they are, and null returns null.
	 */
	public static String encodeUnicode(String text) {
		if (text == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		// Works per UTF-16 char, so a character beyond U+FFFF becomes two escapes, one per
		// surrogate.
		for (char c : text.toCharArray()) {
			if (c > 127) {
				sb.append(String.format("\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}
}
