/*
 * Bundles an int result, one VideosItem, a list of CommentReply and one UserInfo; each field is
 * set and read on its own, and nothing links the user or replies to the video.
 */
package com.telnevo.candybean.item;

import java.util.ArrayList;

public class VideoDetalItem {
	private int result;
	private VideosItem video;
	private ArrayList<CommentReply> commentReply;
	private UserInfo user;
	
	
	
	public int getResult() {
		return result;
	}
	public void setResult(int result) {
		this.result = result;
	}
	public VideosItem getVideo() {
		return video;
	}
	public void setVideo(VideosItem video) {
		this.video = video;
	}
	public UserInfo getUser() {
		return user;
	}
	public void setUser(UserInfo user) {
		this.user = user;
	}
	public ArrayList<CommentReply> getCommentReply() {
		return commentReply;
	}
	public void setCommentReply(ArrayList<CommentReply> commentReply) {
		this.commentReply = commentReply;
	}
	
}
