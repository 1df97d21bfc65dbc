package com.telnevo.candybean.activity.unread;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * 未读标记的本地存储
 */
public class UnreadStore extends SQLiteOpenHelper {

	public UnreadStore(Context context) {
		super(context, "unread.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE unread (msgid TEXT PRIMARY KEY, userid INTEGER, parentid TEXT, nodeid TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * @return the item, or null when it was not saved (a message already stored)
	 */
	public UnreadItem saveItem(UnreadItem item) {
		ContentValues values = new ContentValues();
		values.put("msgid", item.getMsgId());
		values.put("userid", item.getUserId());
		values.put("parentid", item.getParentid());
		values.put("nodeid", item.getNodeid());
		long row = getWritableDatabase().insertWithOnConflict("unread", null, values,
				SQLiteDatabase.CONFLICT_IGNORE);
		return row == -1 ? null : item;
	}

	/** Logs every stored mark (a debugging aid). */
	public void printAll() {
		Cursor cursor = getReadableDatabase().query("unread", null, null, null, null, null, null);
		while (cursor.moveToNext()) {
			Log.d("UnreadStore", cursor.getString(0) + " user " + cursor.getLong(1) + " parent "
					+ cursor.getString(2) + " node " + cursor.getString(3));
		}
		cursor.close();
	}

	/**
	 * The marks of one user whose list (parentid) or item (nodeid) is the given key.
	 */
	public int count(String key, String userId) {
		Cursor cursor = getReadableDatabase().rawQuery(
				"SELECT COUNT(*) FROM unread WHERE userid = ? AND (parentid = ? OR nodeid = ?)",
				new String[] { userId, key, key });
		try {
			return cursor.moveToFirst() ? cursor.getInt(0) : 0;
		} finally {
			cursor.close();
		}
	}

	/**
	 * Removes one user's marks whose column (parentid or nodeid) holds the value.
	 */
	public int delete(String column, String value, String userId) {
		return getWritableDatabase().delete("unread", column + " = ? AND userid = ?",
				new String[] { value, userId });
	}
}
