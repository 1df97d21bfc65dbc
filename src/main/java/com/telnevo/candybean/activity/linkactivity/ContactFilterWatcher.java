/*
 * Filters the loaded contacts as the search text changes. It picks one of three matching modes
 * from the typed text, collects the matches into the activity's filteredUsers, and replaces the
 * adapter's rows and the count label with the result.
 */
package com.telnevo.candybean.activity.linkactivity;

import android.text.Editable;
import android.text.TextWatcher;

import com.telnevo.candybean.item.User;

import java.util.ArrayList;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

class ContactFilterWatcher implements TextWatcher {

	final CommunicateActivity activity;
	
	ContactFilterWatcher(CommunicateActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void afterTextChanged(Editable s) {}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Does nothing until ContactsHandler has stored a non-empty list.
		if (activity.users == null || activity.users.size() == 0)
			return;
		// Digits only match against the mobile, ASCII letters only match against the nickname's
		// pinyin, and anything else, including mixed or empty text, uses a case-insensitive
		// substring match on the nickname. For example, "138" keeps users whose mobile contains
		// 138.
		boolean matchNumber = s.toString().matches("[0-9]+");
		boolean matchUpEnLetter = s.toString().matches("[A-Za-z]+");
		// start each search from an empty result list
		activity.filteredUsers = new ArrayList<User>();
		if (matchNumber) {
			for (User data : activity.users) {
				if (data.getMobile() != null && data.getMobile().contains(s)) {
					activity.filteredUsers.add(data);
				}
			}
		} else if (matchUpEnLetter) {
			// The pinyin is lowercase, without tones, with ü written as v, and joined with an
			// empty separator, so a two-character name becomes one continuous string to search.
			HanyuPinyinOutputFormat pinyinFormat = new HanyuPinyinOutputFormat();
			pinyinFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
			pinyinFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
			pinyinFormat.setVCharType(HanyuPinyinVCharType.WITH_V);
			for (User data : activity.users) {
				String pinyin;
				try {
					pinyin = data.getNickname() == null ? "" : PinyinHelper.toHanyuPinyinString(data.getNickname(),
							pinyinFormat, "");
				} catch (BadHanyuPinyinOutputFormatCombination e) {
					// A format error leaves the pinyin empty, and only an empty query would match
					// an empty string.
					pinyin = "";
				}
				if (pinyin.toLowerCase().contains(s.toString().toLowerCase())) {
					activity.filteredUsers.add(data);
				}
			}
		} else {
			for (User data : activity.users) {
				if (data != null) {
					if (data.getNickname() != null && data.getNickname().toLowerCase()
							.contains(s.toString().toLowerCase())) {
						activity.filteredUsers.add(data);
					}
				}
			}
		}
		activity.adapter.clearItems();
		// An empty query restores the full list instead of the filtered one, and the label shows
		// how many rows the adapter now holds.
		activity.adapter.addItems(s.length() == 0 ? activity.users : activity.filteredUsers);
		activity.countView.setText(String.valueOf(activity.adapter.getCount()));
	}
}
