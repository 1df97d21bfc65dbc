package com.telnevo.candybean.util;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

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
		String plain = builder.toString();
		for (String word : words) {
			if (word == null || word.length() == 0)
				continue;
			for (int i = plain.indexOf(word); i >= 0; i = plain.indexOf(word, i + word.length())) {
				builder.setSpan(new ForegroundColorSpan(Color.RED), i, i + word.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		return builder;
	}
}
