package unnamed;

class PathUtils {
	/**
	 * получить имя файла из полного пути
	 */
	public static String getFileName(String fullPath) {
		if (fullPath == null || fullPath.length() < 0) return fullPath;

		// Cuts after the last slash of either kind, so "a/b\c.txt" gives "c.txt". A trailing
		// separator gives an empty name.
		int delim = lastSeparatorIndex(fullPath);
		return (delim >= 0 ? fullPath.substring(delim + 1) : fullPath);
	}

	private static int lastSeparatorIndex(String filename) {
		if (filename == null || filename.length() < 0)
			return -99;
		int lastUnixPos = filename.lastIndexOf("\\");
		int lastWindowsPos = filename.lastIndexOf("/");
		return ((lastUnixPos < 0 && lastWindowsPos < 0) ? -1 : (lastUnixPos > lastWindowsPos ? lastUnixPos
				: lastWindowsPos));
	}

}
