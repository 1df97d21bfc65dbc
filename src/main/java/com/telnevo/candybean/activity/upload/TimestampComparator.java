/*
 * Orders upload tasks by timestamp, larger timestamps first; 200 sorts before 100, and equal
 * timestamps compare as 0.
 */
package com.telnevo.candybean.activity.upload;

import java.util.Comparator;

class TimestampComparator implements Comparator {
	@Override
	public int compare(Object object1, Object object2) {
		return compareTimestamps((UploadTask) object1, (UploadTask) object2);
	}

	public int compareTimestamps(UploadTask object1, UploadTask object2) {
		return object2.getTimestamp() == object1.getTimestamp() ? 0 : object2.getTimestamp() > object1.getTimestamp() ? 1
				: -1;
	}
}
