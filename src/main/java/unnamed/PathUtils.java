package unnamed;

import java.io.File;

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

	/**
	 * 判断路径父级目录是否存在,如果不存在则创建
	 *
	 * @param path 完整的路径,包括文件路径
	 */
	public static boolean createParentDirs(String path) {
		// Stays false for a null path or any exception, so callers get false rather than a throw.
		boolean isCreateParentDirOk = false;
		if (path != null) {
			try {

				String parentPath = parentPath(path);
				if (parentPath != null && parentPath.length() > 0) {
					File file = new File(parentPath);
					// An existing plain file at the parent path counts as failure, since it is not
					// a directory.
					if (file.exists()) {
						// 已经存在
						isCreateParentDirOk = file.isDirectory();
					} else {
						// 创建
						isCreateParentDirOk = file.mkdirs();
					}
				} else {
					// There is no parent to create. "a.txt" has no separator, and "/a.txt" gives
					// index 0, so the parent is "" here.
					isCreateParentDirOk = true;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return isCreateParentDirOk;
	}

	/**
	 * 获取父级路径，没有就返回""空字符串,主要针对输入是文件路径，如果是文件夹路径，可能不准
	 *
	 * @param path 文件路径 或 文件夹路径
	 * @return 为 null 返回原始 path; 找不到返回 ""; 找到返回父路径
	 */
	private static String parentPath(String path) {
		String parentPath = path;
		if (path != null && path.length() >= 0) {
			int lsi = lastSeparatorIndex(path);
			if (lsi == -1) {
				parentPath = "";
			} else {
				parentPath = path.substring(0, lsi);
			}
		}
		return parentPath;
	}

	/**
	 * 获取父级路径 最后一个分隔符所在位置
	 *
	 * @param path 路径
	 * @return 返回分隔符能找到 >=0(0代表根目录为:/),找不到 -1, 为 null 返回 -99
	 */
	private static int lastSeparatorIndex(String path) {
		int lastIndex = -99;
		if (path != null && path.length() >= 0) {

			int backslashIndex = path.lastIndexOf("\\");
			int slashIndex = path.lastIndexOf("/");
			if (backslashIndex < 0 && slashIndex < 0) {
				lastIndex = -1;
			} else if (backslashIndex <= slashIndex) {
				lastIndex = slashIndex;
			} else {
				lastIndex = backslashIndex;
			}
		}
		return lastIndex;
	}
}
