/*
 * Builds styled text for contact lines. addColorSpan marks words red, getConText swaps each kind
 * prefix for its bold label, and getFormatContact masks a value. KINDS and LABELS are parallel
 * arrays, with each label at the same index as its kind.
 */
package com.telnevo.candybean.util;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.graphics.Typeface;

/**
 * 联系方式和说明文字的着色
 */
public class ContactSpanUtils {

	/**
	 * Colours every occurrence of each word red. A SpannableStringBuilder is coloured in place and
	 * returned; any other text is copied into a new one.
	 */
	public static SpannableStringBuilder addColorSpan(CharSequence text, String... words) {
		SpannableStringBuilder builder = text instanceof SpannableStringBuilder
				? (SpannableStringBuilder) text : new SpannableStringBuilder(text);
		// Indices come from one plain copy; spans never change the text, so those indices stay
		// valid for every word.
		String plain = builder.toString();
		for (String word : words) {
			// Skipping empty words also stops an endless loop, because indexOf of "" would keep
			// finding the same index.
			if (word == null || word.length() == 0)
				continue;
			// The next search starts after the match, so overlapping hits are not coloured: "aa"
			// in "aaa" colours only the first two characters.
			for (int i = plain.indexOf(word); i >= 0; i = plain.indexOf(word, i + word.length())) {
				builder.setSpan(new ForegroundColorSpan(Color.RED), i, i + word.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		return builder;
	}

	private static final String[] KINDS = { "phone:", "qq:", "wechat:" };
	private static final String[] LABELS = { "手机：", "QQ：", "微信：" };

	/**
	 * The text with each contact kind ("phone:", "qq:", "wechat:") written as its label in bold
	 * (手机：, QQ：, 微信：); other text is kept as it is.
	 */
	public static SpannableStringBuilder getConText(Context context, String text) {
		SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
		for (int k = 0; k < KINDS.length; k++) {
			// The text is read again on each pass because every replacement changes its length.
			// The search resumes after the inserted label, so "phone:138" becomes "手机：138" with
			// its first three characters bold.
			for (int i = builder.toString().indexOf(KINDS[k]); i >= 0; i = builder.toString()
					.indexOf(KINDS[k], i + LABELS[k].length())) {
				builder.replace(i, i + KINDS[k].length(), LABELS[k]);
				builder.setSpan(new StyleSpan(Typeface.BOLD), i, i + LABELS[k].length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		return builder;
	}

	/**
	 * A contact ("kind:value") with all but the first three characters of its value hidden, e.g.
	 * "phone:138********".
	 */
	public static String getFormatContact(String contact) {
		// With no colon, start is 0 and masking begins at the fourth character.
		// "phone:13812345678" keeps "138" at indices 6 to 8 and stars the other eight digits.
		int start = contact.indexOf(':') + 1;
		StringBuilder masked = new StringBuilder(contact);
		for (int i = start + 3; i < masked.length(); i++) {
			masked.setCharAt(i, '*');
		}
		return masked.toString();
	}
}
