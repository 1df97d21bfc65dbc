// Stand-in for the ShareSDK one-key share dialog: keeps what is set on it; show() shows nothing
// and records this share in lastShown (tests read it).
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.view.View;

public class OnekeyShare {
	/** The share last passed to show(), or null. */
	public static volatile OnekeyShare lastShown;

	private String title, titleUrl, text, imagePath, url, comment, site, siteUrl;
	private View viewToShare;

	/**
	 * Both options are ignored here, unlike the ShareSDK dialog, which uses them for authorisation
	 * and its notification.
	 */
	public void disableSSOWhenAuthorize() {
	}

	public void setNotification(int icon, String title) {
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setTitleUrl(String titleUrl) {
		this.titleUrl = titleUrl;
	}

	public String getTitleUrl() {
		return titleUrl;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public String getImagePath() {
		return imagePath;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setSite(String site) {
		this.site = site;
	}

	public void setSiteUrl(String siteUrl) {
		this.siteUrl = siteUrl;
	}

	public void setViewToShare(View view) {
		viewToShare = view;
	}

	/**
	 * Opens no dialog and shares nothing, unlike the ShareSDK one-key share, which shows the
	 * platform list and posts the content set above.
	 */
	public void show(Context context) {
		lastShown = this;
	}
}
