/*
 * Fixed set of channel names, one enum constant per channel.
 */
package com.telnevo.candybean.constents;

/**
 * The app's distribution channels (the UMENG_CHANNEL meta-data of the manifest).
 */
public enum Channel {
	candybean, qh360, baidu, tencent, wandoujia
}
