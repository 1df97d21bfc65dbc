/*
 * A single static lookup; no state is kept between calls.
 */
package com.telnevo.candybean.dialog;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 选取结果的文件路径：把相册、图库或文件管理器返回的 Uri 换成本地文件路径。
 */
public class FilePathResolver {

	/**
	 * The local path of a picked file: a file Uri's path, or the data column a content provider
	 * (the media store) gives for it; null when the Uri names no local file.
	 */
	public static String getPath(Context context, Uri uri) {
		if (uri == null) {
			return null;
		}
		if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
			return uri.getPath();
		}
		if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
			Cursor cursor = null;
			try {
				// Asks only for the DATA column. A provider without it gives a negative index, and
				// so null.
				cursor = context.getContentResolver().query(uri,
						new String[] { MediaStore.MediaColumns.DATA }, null, null, null);
				if (cursor != null && cursor.moveToFirst()) {
					int column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
					if (column >= 0) {
						return cursor.getString(column);
					}
				}
			} catch (Exception e) {
				// Any failure of the query is printed rather than thrown, and the method then
				// returns null.
				e.printStackTrace();
			} finally {
				// The cursor is closed on every path, including the early return of a found path.
				if (cursor != null) {
					cursor.close();
				}
			}
			return null;
		}
		// A bare path (no scheme) is taken as it is.
		return uri.getScheme() == null ? uri.getPath() : null;
	}
}
