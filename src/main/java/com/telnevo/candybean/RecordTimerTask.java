/*
 * One-second tick of the recording timer. It advances the seconds count and the progress bar,
 * schedules progressTask again, stops recording at 30 seconds and updates the time label.
 */
package com.telnevo.candybean;

class RecordTimerTask implements Runnable {
    final RActivity activity;

    RecordTimerTask(RActivity activity) {
	this.activity = activity;
    }

    @Override
    public void run() {
	activity.recordedSeconds++;
	activity.progressBar.setProgress(activity.recordedSeconds);
	activity.handler.postDelayed(activity.progressTask, 1000);
	if (activity.recordedSeconds >= 30) {
	    activity.stopRecording();
	}
	activity.timeText.setText(activity.getTimeText(activity.recordedSeconds));
    }
}
