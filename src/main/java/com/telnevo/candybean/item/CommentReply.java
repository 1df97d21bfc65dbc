/*
 * A comment or a reply, with up to three user parts.
 */
package com.telnevo.candybean.item;

/**
 * A comment on a video (type 1) or a reply to one (type 2). commentUser wrote the
 * comment, replayUser wrote the reply and beReplayUser is the user replied to.
 */
public class CommentReply {
	/**
	 * 1 marks a comment and 2 a reply; 0 means the type was absent.
	 */
	private int type;
	private String content;
	private String time;
	private CommentUser commentUser;
	/**
	 * Holds the reply's author; for a plain comment, commentUser holds the author instead.
	 */
	private CommentUser replayUser;
	/**
	 * The user being answered; it is needed only when type is 2.
	 */
	private CommentUser beReplayUser;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public CommentUser getCommentUser() {
		return commentUser;
	}

	public CommentUser getReplayUser() {
		return replayUser;
	}

	public CommentUser getBeReplayUser() {
		return beReplayUser;
	}

	/**
	 * The user part of a comment or reply. userID is an int because the reply
	 * screen passes it on as one.
	 */
	public static class CommentUser {
		/**
		 * An int, unlike the long userID in Schedule, so larger id values would not fit here.
		 */
		private int userID;
		private String nickName;
		private String headImg;

		public int getUserID() {
			return userID;
		}

		public void setUserID(int userID) {
			this.userID = userID;
		}

		public String getNickName() {
			return nickName;
		}

		public void setNickName(String nickName) {
			this.nickName = nickName;
		}

		public String getHeadImg() {
			return headImg;
		}

		public void setHeadImg(String headImg) {
			this.headImg = headImg;
		}
	}
}
