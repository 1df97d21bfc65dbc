/*
 * Serializable base for the state one upload task shares between the service, its callbacks and
 * broadcast receivers: identity, status, order and progress.
 */
package com.telnevo.candybean.activity.upload;

import java.io.Serializable;

/**
 * Stores data for the uploadtasks
 * 
 */
public abstract class UploadTask implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Percent of the step now uploading, written by the upload callbacks.
	 */
	private int progress;
	private TaskType taskType;
	private TaskStatus taskStatus;
	/**
	 * Identity the service uses to find duplicates, cancel a task and key its task handler.
	 */
	private long taskId;
	private long timestamp;
	private String currentkey;
	/**
	 * Set to curPos / 2 before each step, so for steps past the images it holds an index beyond
	 * the image list.
	 */
	private int currentprogress;

	public int getProgress() {
		return progress;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public String getCurrentkey() {
		return currentkey;
	}

	public void setCurrentkey(String currentkey) {
		this.currentkey = currentkey;
	}

	public int getCurrentprogress() {
		return currentprogress;
	}

	public void setCurrentprogress(int currentprogress) {
		this.currentprogress = currentprogress;
	}

	public enum TaskType {
		dy;
	}

	public enum TaskStatus {
		uploading, failed, success;
	}

	public TaskType getTaskType() {
		return taskType;
	}

	public void setTaskType(TaskType taskType) {
		this.taskType = taskType;
	}

	public TaskStatus getTaskStatus() {
		return taskStatus;
	}

	public void setTaskStatus(TaskStatus taskStatus) {
		this.taskStatus = taskStatus;
	}

	public long getTaskId() {
		return taskId;
	}

	public void setTaskId(long taskId) {
		this.taskId = taskId;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
}
