/*
 * Static string helpers where a null string is treated like an empty one, plus a charset-name
 * check that returns a fallback name instead of throwing when the name is unusable.
 */
package unnamed;

import java.nio.charset.Charset;

public class StringUtils {

	public static boolean isEmpty(String value) {
		return value == null || value.length() <= 0; 
	}
	
	public static String nullToEmpty(String value) {
		return (value == null ? "" : value);
	}
	
	/**
	 * @return install charSet or defCharsetName if not support
	 * */
	public static String charsetOrDefault(String charsetName, String defCharsetName) {
		String charsetInstall = null;
		try {
			// An illegal name makes Charset.isSupported throw; the catch leaves charsetInstall
			// null, so the default is returned.
			if (!StringUtils.isEmpty(charsetName) && Charset.isSupported(charsetName)) {
				charsetInstall = charsetName;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return charsetInstall != null ? charsetInstall : defCharsetName;
	}

}
