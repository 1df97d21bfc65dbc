/*
 * startRecording opens a MediaRecorder that writes AAC to a timestamped ".aac" file, and starts
 * volumeTask, which sends the current level to the Handler every 100 ms. A clip ends through
 * stopRecord, which deletes it, or through stopRecordingAndConvertFile, which checks its length
 * and renames it to the ".mp3" path. Both go through stop(), which removes the volume task first.
 * The recording flag allows one clip at a time, and the paths stay set after stopping, so
 * getFilePath still returns them.
 */
package com.telnevo.candybean.util;

import android.app.Activity;
import android.media.MediaRecorder;
import android.os.Handler;

import com.telnevo.candybean.InernationalApp;

import java.io.File;

/**
 * 按住录音：用麦克风录一段语音，松开后存成文件，录音时把音量（0..13 级）发给 Handler 的 msg.what。
 * The build has no MP3 encoder: the clip is recorded as AAC (ADTS, which players read by its
 * content) and stored under the ".mp3" name the screens upload it by.
 */
public class AudioRecorder2Mp3Util {
	/** The raw recording (getFilePath(1)) and the clip to upload (getFilePath(2)). */
	public static final int RAW = 1;
	public static final int MP3 = 2;
	/** A clip shorter than this is refused ("录制时间太短"). */
	private static final long MIN_MILLIS = 1000;
	/**
	 * Number of volume levels; messages carry 0 to LEVELS - 1.
	 */
	private static final int LEVELS = 14;

	private final Activity activity;
	private final Handler handler;
	private MediaRecorder recorder;
	private boolean recording;
	private long startTime;
	private String rawPath;
	private String mp3Path;

	public AudioRecorder2Mp3Util(Activity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	/** Starts a new clip; false when the microphone cannot be opened (e.g. no permission). */
	public boolean startRecording() {
		// A second start while recording keeps the running clip and reports success without making
		// new paths.
		if (recording) {
			return true;
		}
		// Files go to a "voice" folder under the app's candy directory, or under the activity's
		// cache when that directory is not available.
		File dir = InernationalApp.getInstance() != null ? InernationalApp.getInstance().getCandyDir() : null;
		if (dir == null) {
			dir = activity.getCacheDir();
		}
		dir = new File(dir, "voice");
		dir.mkdirs();
		// Both names share one timestamp, so the raw and upload paths differ only in their
		// extension.
		String name = TimeUtils.getTimes();
		rawPath = new File(dir, name + ".aac").getAbsolutePath();
		mp3Path = new File(dir, name + ".mp3").getAbsolutePath();
		recorder = new MediaRecorder();
		try {
			recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
			recorder.setOutputFile(rawPath);
			recorder.prepare();
			recorder.start();
		} catch (Exception e) {
			e.printStackTrace();
			// A recorder that failed to prepare or start is released here and the flag stays
			// false, so a later stop() finds nothing to stop.
			recorder.release();
			recorder = null;
			return false;
		}
		recording = true;
		startTime = System.currentTimeMillis();
		handler.postDelayed(volumeTask, 100);
		return true;
	}

	public boolean isRecording() {
		return recording;
	}

	/** Stops and throws the clip away. */
	public void stopRecord() {
		stop();
		if (rawPath != null) {
			new File(rawPath).delete();
		}
	}

	/**
	 * Stops and keeps the clip as getFilePath(2): 1 saved, 0 too short (thrown away), -1 not
	 * recording, -1011 the recorder failed (no permission or no sound).
	 */
	public int stopRecordingAndConvertFile() {
		if (!recording) {
			return -1;
		}
		// Measured before stopping, so the time the stop takes is not counted.
		long length = System.currentTimeMillis() - startTime;
		if (!stop()) {
			new File(rawPath).delete();
			return -1011;
		}
		if (length < MIN_MILLIS) {
			new File(rawPath).delete();
			return 0;
		}
		File raw = new File(rawPath);
		File mp3 = new File(mp3Path);
		// Any file already under the upload name is removed first, because File.renameTo may fail
		// when the target exists.
		mp3.delete();
		if (raw.exists() && !raw.renameTo(mp3)) {
			return -1011;
		}
		return 1;
	}

	/** 1: the raw recording, 2: the clip to upload. */
	public String getFilePath(int type) {
		return type == RAW ? rawPath : mp3Path;
	}

	/** Stops the recorder; false when it fails to stop (nothing was recorded). */
	private boolean stop() {
		// Removed before stopping, so no level message follows the end of the clip.
		handler.removeCallbacks(volumeTask);
		if (recorder == null) {
			recording = false;
			return false;
		}
		boolean ok = true;
		try {
			// MediaRecorder.stop throws a RuntimeException when no valid data was recorded, for
			// example right after starting; the recorder is released either way.
			recorder.stop();
		} catch (RuntimeException e) {
			ok = false;
		}
		recorder.release();
		recorder = null;
		recording = false;
		return ok;
	}

	private final Runnable volumeTask = new Runnable() {
		@Override
		public void run() {
			if (!recording || recorder == null) {
				return;
			}
			// Stays 0 when the read fails. For example, an amplitude of 16384 gives 16384 * 14 /
			// 32768 = 7, and 32767 gives 13.
			int amplitude = 0;
			try {
				amplitude = recorder.getMaxAmplitude();
			} catch (RuntimeException e) {
			}
			// 0..32767 spread over the 14 levels of the volume drawables.
			handler.sendEmptyMessage(Math.min(LEVELS - 1, amplitude * LEVELS / 32768));
			handler.postDelayed(this, 100);
		}
	};
}
