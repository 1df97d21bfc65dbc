package com.telnevo.candybean.activity.searchactivity;

/**
 * One attachment: its file path, type string, title, the object key it is uploaded under and, for
 * videos, a thumbnail path.
 */
class MediaItem {

	final PubDynamicActivity activity;

	MediaItem(PubDynamicActivity activity) {
		this.activity = activity;

	}

	String filePath;

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	private String fileType;

	public String getFileType() {
		return fileType;
	}

	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	private String title;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	private String uploadPath;

	public String getUploadPath() {
		return uploadPath;
	}

	public void setUploadPath(String uploadPath) {
		this.uploadPath = uploadPath;
	}

	private String thumbnailPath;

	public String getThumbnailPath() {
		return thumbnailPath;
	}

	public void setThumbnailPath(String thumbnailPath) {
		this.thumbnailPath = thumbnailPath;
	}

}
