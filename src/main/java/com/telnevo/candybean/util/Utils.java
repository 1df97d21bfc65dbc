package com.telnevo.candybean.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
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
		while (baos.size() / 1024 > maxKb && quality > 10) {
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
		return dot < 0 || dot < path.lastIndexOf('/') ? "" : path.substring(dot + 1).toLowerCase();
	}

	public static boolean checkPicFormat(String format) {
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
		return withoutFormat(path) + "_original." + getFileFormat(path);
	}

	/**
	 * A video's thumbnail is stored beside it as a JPEG.
	 */
	public static String getOssVidThumbPath(String path) {
		return withoutFormat(path) + "_thumb.jpg";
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
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		while (Math.max(options.outWidth, options.outHeight) / sample > 1280) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, options);
	}

	/**
	 * A distance in kilometres as shown in lists: metres below one kilometre ("350m"), else one
	 * decimal ("1.2km").
	 */
	public static String getFormatDistan(double km) {
		if (km < 1) {
			return Math.round(km * 1000) + "m";
		}
		return String.format(java.util.Locale.US, "%.1fkm", km);
	}

	/**
	 * How long ago a time (milliseconds since the epoch) was: 刚刚, N分钟前, N小时前 or N天前.
	 */
	public static String getFormatTimeDuration(long time) {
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
	 * The picture file as JPEG bytes at the given quality, halved until it has no more than
	 * maxPixels pixels; null when the file cannot be decoded.
	 */
	public static byte[] decodeBitmap(String path, int maxPixels, int quality) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		while ((long) (options.outWidth / sample) * (options.outHeight / sample) > maxPixels) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		if (bitmap == null) {
			return null;
		}
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
		return baos.toByteArray();
	}

	/**
	 * The picture file decoded as a thumbnail: halved until neither side exceeds 200 pixels;
	 * null when the file cannot be decoded.
	 */
	public static Bitmap getBitmap(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		while (Math.max(options.outWidth, options.outHeight) / sample > 200) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, options);
	}
}
