/*
 * Refreshes the video progress bar by reposting the activity's progressUpdater every 100 ms
 * through the shared mainHandler. Playback position becomes a percentage of duration, and the
 * buffer percentage goes to the secondary bar.
 */
package com.telnevo.candybean.activity;

class MediaProgressUpdater implements Runnable {
	final UserMediaDetailActivity activity;

	MediaProgressUpdater(UserMediaDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			// For example, position 30000 of 120000 ms gives 25. Any exception, such as a zero
			// duration, is swallowed and the next run is still scheduled.
			activity.progressBar
					.setProgress(100 * activity.videoView.getCurrentPosition()
							/ activity.videoView.getDuration());

			activity.progressBar
					.setSecondaryProgress(activity.videoView
							.getBufferPercentage());
		} catch (Exception e) {
		}
		UserMediaDetailActivity.mainHandler.postDelayed(activity.progressUpdater,
				100);
	}
}
