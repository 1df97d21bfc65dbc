/*
 * Holds helpers for media files and display texts. The picture decoders share one pattern: a
 * bounds-only decode reads the size, and a power-of-two inSampleSize keeps the full decode small.
 * decodeBitmap and compressImage2 then scale exactly through scaleToPixels before JPEG
 * compression. getFileFormat returns lower-case extensions for the check*Format lists and the OSS
 * path builders.
 */
package com.telnevo.candybean.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

public class Utils {

	/**
	 * JPEG bytes of the bitmap, the quality lowered step by step until they fit in maxKb
	 * kilobytes (or the quality reaches 10).
	 */
	public static byte[] compressImage2byte(Bitmap image, int maxKb) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int quality = 100;
		image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
		// Integer division counts only whole kilobytes, so with maxKb 100 an output of up to
		// 103423 bytes already passes. There are at most ten compressions, from quality 100 down
		// to 10.
		while (baos.size() / 1024 > maxKb && quality > 10) {
			// Cleared before each attempt so that only the last attempt's bytes are returned.
			baos.reset();
			quality -= 10;
			image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
		}
		return baos.toByteArray();
	}

	/**
	 * The file's extension in lower case, without the dot ("" when it has none).
	 */
	public static String getFileFormat(String path) {
		int dot = path.lastIndexOf('.');
		// A dot before the last slash belongs to a folder, so "/a.b/c" has no extension, while
		// "photo.JPG" gives "jpg".
		return dot < 0 || dot < path.lastIndexOf('/') ? "" : path.substring(dot + 1).toLowerCase();
	}

	/** The name after the path's last slash. */
	public static String getFileName(String path) {
		return path.substring(path.lastIndexOf('/') + 1);
	}

	public static boolean checkPicFormat(String format) {
		// These lists match lower-case names only, which is how getFileFormat returns them.
		return Arrays.asList("jpg", "jpeg", "png", "gif", "bmp").contains(format);
	}

	public static boolean checkVidFormat(String format) {
		return Arrays.asList("mp4", "3gp", "mov", "avi").contains(format);
	}

	public static boolean checkAudFormat(String format) {
		return Arrays.asList("mp3", "amr", "aac", "wav").contains(format);
	}

	/**
	 * A picture is stored twice: the shown copy at its path, the original beside it.
	 */
	public static String getOssPicOriginalPath(String path) {
		// For example, "pics/a.png" becomes "pics/a_original.png".
		return withoutFormat(path) + "_original." + getFileFormat(path);
	}

	/**
	 * A video's thumbnail is stored beside it as a JPEG of the same name.
	 */
	public static String getOssVidThumbPath(String path) {
		// For example, "v/clip.mp4" becomes "v/clip.jpg".
		return withoutFormat(path) + ".jpg";
	}

	private static String withoutFormat(String path) {
		String format = getFileFormat(path);
		return format.isEmpty() ? path : path.substring(0, path.length() - format.length() - 1);
	}

	/**
	 * The picture file decoded for full-screen display: halved until neither side exceeds 1280
	 * pixels; null when the file cannot be decoded.
	 */
	public static Bitmap getBigBitmap(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// Reads only the size. A file that cannot be decoded sets outWidth to -1, so the loop
		// never runs and the final decode returns null.
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		// A 4000 x 3000 picture needs sample 4 (4000 / 4 = 1000) and decodes at 1000 x 750.
		while (Math.max(options.outWidth, options.outHeight) / sample > 1280) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, options);
	}

	/**
	 * The picture file decoded small enough for a list thumbnail (neither side above 320 pixels);
	 * null when there is no file or it cannot be decoded.
	 */
	public static Bitmap getBitmap(String path) {
		if (path == null) {
			return null;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		// The same doubling against 320: a 4000-pixel side needs sample 16, giving 250 pixels.
		while (Math.max(options.outWidth, options.outHeight) / sample > 320) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, options);
	}

	/**
	 * The picture file as JPEG bytes, scaled down (keeping its shape) to at most maxPixels pixels
	 * and compressed until it is at most maxKb kilobytes (or down to quality 10); null when the
	 * file cannot be decoded.
	 */
	public static byte[] decodeBitmap(String path, int maxPixels, int maxKb) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		// Samples only down to four times the target and leaves the exact cut to scaleToPixels.
		// For 4000 x 3000 with maxPixels 1,000,000, sample 2 gives 3,000,000 pixels, which is
		// within 4,000,000, and scaling by sqrt(1/3) then gives 1154 x 866.
		while ((long) options.outWidth * options.outHeight / ((long) sample * sample) > 4L * maxPixels) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		if (bitmap == null) {
			return null;
		}
		Bitmap scaled = scaleToPixels(bitmap, maxPixels);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int quality = 100;
		scaled.compress(Bitmap.CompressFormat.JPEG, quality, baos);
		// Unlike compressImage2byte, this compares exact bytes against maxKb * 1024.
		while (baos.size() > maxKb * 1024 && quality > 10) {
			quality -= 10;
			baos.reset();
			scaled.compress(Bitmap.CompressFormat.JPEG, quality, baos);
		}
		return baos.toByteArray();
	}

	/**
	 * The bitmap scaled down to at most maxPixels pixels and passed through JPEG at the quality
	 * (a small, light copy, e.g. a video frame to choose from). Throws on a null bitmap.
	 */
	public static Bitmap compressImage2(Bitmap image, int maxPixels, int quality) {
		Bitmap scaled = scaleToPixels(image, maxPixels);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		scaled.compress(Bitmap.CompressFormat.JPEG, quality, baos);
		byte[] bytes = baos.toByteArray();
		// The JPEG round trip returns a copy that carries the compression's loss; if those bytes
		// cannot be decoded, the scaled bitmap is returned instead.
		Bitmap result = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		return result != null ? result : scaled;
	}

	private static Bitmap scaleToPixels(Bitmap bitmap, int maxPixels) {
		long pixels = (long) bitmap.getWidth() * bitmap.getHeight();
		// When the bitmap is already small enough, the same object comes back rather than a copy.
		if (pixels <= maxPixels) {
			return bitmap;
		}
		// The square root scales both sides by one factor, so the area shrinks to maxPixels and
		// the shape is kept; each side stays at least 1 pixel.
		double scale = Math.sqrt((double) maxPixels / pixels);
		int w = Math.max(1, (int) (bitmap.getWidth() * scale));
		int h = Math.max(1, (int) (bitmap.getHeight() * scale));
		return Bitmap.createScaledBitmap(bitmap, w, h, true);
	}

	/**
	 * A distance in kilometres as shown in lists: metres below one kilometre ("350m"), else one
	 * decimal ("1.2km").
	 */
	public static String getFormatDistan(double km) {
		if (km < 1) {
			// 0.35 gives "350m". From 1 km on, Locale.US keeps the dot as the decimal mark, so
			// 12.34 gives "12.3km".
			return Math.round(km * 1000) + "m";
		}
		return String.format(java.util.Locale.US, "%.1fkm", km);
	}

	/**
	 * How long ago a time (milliseconds since the epoch) was: 刚刚, N分钟前, N小时前 or N天前.
	 */
	public static String getFormatTimeDuration(long time) {
		// A future time counts as 0 minutes and gives 刚刚. For example, 90 minutes gives "1小时前" and
		// 1500 minutes gives "1天前".
		long minutes = Math.max(0, System.currentTimeMillis() - time) / 60000;
		if (minutes < 1) {
			return "刚刚";
		}
		if (minutes < 60) {
			return minutes + "分钟前";
		}
		if (minutes < 24 * 60) {
			return minutes / 60 + "小时前";
		}
		return minutes / (24 * 60) + "天前";
	}

	/**
	 * Whole years from a "yyyy-MM-dd" birthday to today (the age); 0 when the date is missing or
	 * unreadable.
	 */
	public static int getTimeDurationbyyear(String birthday) {
		try {
			java.util.Calendar born = java.util.Calendar.getInstance();
			born.setTime(new java.text.SimpleDateFormat("yyyy-MM-dd").parse(birthday));
			java.util.Calendar now = java.util.Calendar.getInstance();
			int years = now.get(java.util.Calendar.YEAR) - born.get(java.util.Calendar.YEAR);
			// Month times 32 plus day orders dates within a year, because no day exceeds 31. A
			// birthday later in the year than today lowers the count by one.
			int nowDay = now.get(java.util.Calendar.MONTH) * 32 + now.get(java.util.Calendar.DAY_OF_MONTH);
			if (nowDay < born.get(java.util.Calendar.MONTH) * 32 + born.get(java.util.Calendar.DAY_OF_MONTH)) {
				years--;
			}
			return Math.max(0, years);
		} catch (Exception e) {
			// A null or unreadable birthday throws inside the try and ends here.
			return 0;
		}
	}

	/**
	 * The manifest's application meta-data value under the key, or null when there is none.
	 */
	public static String getMetaValue(Context context, String key) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			// An application without any meta-data has a null Bundle, so that is checked before
			// reading.
			return info.metaData == null ? null : info.metaData.getString(key);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	/**
	 * Saves the bitmap as a PNG named name in dir.
	 *
	 * @return the file's path, or null when it cannot be written (e.g. no folder)
	 */
	public static String saveMyBitmap(File dir, String name, Bitmap bitmap) {
		if (dir == null) {
			return null;
		}
		File file = new File(dir, name);
		try {
			// Creates any missing folders before opening the file; an existing file with that name
			// is overwritten.
			dir.mkdirs();
			FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			return file.getAbsolutePath();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
