/*
 * Stores system push messages in a one-table SQLite database keyed by message id. saveMessage
 * turns each PushMessage into a row and holds its body map as JSON text; read and parseBody turn
 * rows back into PushMessage objects. Messages are listed by sender and user, counted while
 * unread, marked read per sender and group, and deleted per group. isread holds the strings "0"
 * and "1", so the count query and markRead compare text, not numbers.
 */
package com.telnevo.candybean.chat.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.telnevo.candybean.chat.domain.PushMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 系统推送消息的本地存储
 */
public class PushMessageDao extends SQLiteOpenHelper {
	private static final String TABLE = "pushmessage";

	public PushMessageDao(Context context) {
		super(context, "pushmessage.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// msgid as primary key is what lets saveMessage detect repeats. timestamp is INTEGER so
		// the queries can order by it.
		db.execSQL("CREATE TABLE " + TABLE + " (msgid TEXT PRIMARY KEY, fromname TEXT, userid TEXT,"
				+ " groupid TEXT, message TEXT, body TEXT, timestamp INTEGER, isread TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * @return false when the message was stored before
	 */
	public boolean saveMessage(PushMessage message) {
		ContentValues values = new ContentValues();
		values.put("msgid", message.getMsgId());
		values.put("fromname", message.getFrom());
		values.put("userid", message.getUserId());
		values.put("groupid", message.getGroupid());
		values.put("message", message.getMessage());
		// A null body stays a NULL column, which parseBody turns back into a null map. Any other
		// map is stored as its JSON text.
		values.put("body", message.getBody() == null ? null : new JSONObject(message.getBody()).toString());
		values.put("timestamp", message.getTimestamp());
		values.put("isread", message.getIsread());
		// With CONFLICT_IGNORE an existing msgid leaves the stored row untouched and the insert
		// returns -1, which becomes false.
		return getWritableDatabase().insertWithOnConflict(TABLE, null, values,
				SQLiteDatabase.CONFLICT_IGNORE) != -1;
	}

	/**
	 * 某个发送者发给当前用户的消息，新的在前
	 */
	public ArrayList<PushMessage> queryMessage(String from, String userId) {
		ArrayList<PushMessage> list = new ArrayList<PushMessage>();
		// Both the sender and the user must match exactly. When nothing matches the result is an
		// empty list, never null.
		Cursor cursor = getReadableDatabase().query(TABLE, null, "fromname = ? AND userid = ?",
				new String[] { from, userId }, null, null, "timestamp DESC");
		try {
			while (cursor.moveToNext()) {
				list.add(read(cursor));
			}
		} finally {
			cursor.close();
		}
		return list;
	}

	public int queryunreadcount(String from, String userId) {
		Cursor cursor = getReadableDatabase().rawQuery("SELECT COUNT(*) FROM " + TABLE
				+ " WHERE fromname = ? AND userid = ? AND isread = '0'", new String[] { from, userId });
		try {
			// COUNT(*) yields one row, so the 0 fallback is reached only if the cursor comes back
			// empty.
			return cursor.moveToFirst() ? cursor.getInt(0) : 0;
		} finally {
			cursor.close();
		}
	}

	/**
	 * 删除一组消息
	 */
	public void deleteMessage(String groupid) {
		// Removes every message of the group, whatever its sender.
		getWritableDatabase().delete(TABLE, "groupid = ?", new String[] { groupid });
	}

	/**
	 * 约会进度消息标为已读
	 */
	public void readProgressMessages(String groupid) {
		markRead(PushMessage.FROM.admin_processmanager, groupid);
	}

	/**
	 * 评论消息标为已读
	 */
	public void readCommentMessages(String groupid) {
		markRead(PushMessage.FROM.admin_comment, groupid);
	}

	private void markRead(PushMessage.FROM from, String groupid) {
		ContentValues values = new ContentValues();
		values.put("isread", "1");
		// Only rows from that sender in that group change. The stored fromname is the constant's
		// name, since FROM does not override toString.
		getWritableDatabase().update(TABLE, values, "fromname = ? AND groupid = ?",
				new String[] { from.toString(), groupid });
	}

	/**
	 * 调试：把所有消息写到日志
	 */
	public void print() {
		// Oldest first, the reverse of queryMessage.
		Cursor cursor = getReadableDatabase().query(TABLE, null, null, null, null, null, "timestamp");
		try {
			while (cursor.moveToNext()) {
				PushMessage m = read(cursor);
				Log.d("PushMessageDao", m.getFrom() + " " + m.getGroupid() + " " + m.getMessage()
						+ " " + m.getBody() + " " + m.getIsread());
			}
		} finally {
			cursor.close();
		}
	}

	private static PushMessage read(Cursor cursor) {
		PushMessage m = new PushMessage();
		// getColumnIndexOrThrow fails at once if a column is missing, instead of reading index -1.
		m.setMsgId(cursor.getString(cursor.getColumnIndexOrThrow("msgid")));
		m.setFrom(cursor.getString(cursor.getColumnIndexOrThrow("fromname")));
		m.setUserId(cursor.getString(cursor.getColumnIndexOrThrow("userid")));
		m.setGroupid(cursor.getString(cursor.getColumnIndexOrThrow("groupid")));
		m.setMessage(cursor.getString(cursor.getColumnIndexOrThrow("message")));
		m.setBody(parseBody(cursor.getString(cursor.getColumnIndexOrThrow("body"))));
		m.setTimestamp(cursor.getLong(cursor.getColumnIndexOrThrow("timestamp")));
		m.setIsread(cursor.getString(cursor.getColumnIndexOrThrow("isread")));
		return m;
	}

	/**
	 * The body is a JSON object; its numbers stay Integer/Long/Double as JSONObject reads them.
	 */
	public static Map<String, Object> parseBody(String json) {
		if (json == null) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		try {
			// On malformed JSON the exception is printed and the map built so far is returned,
			// possibly empty, but not null.
			JSONObject object = new JSONObject(json);
			Iterator<String> keys = object.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				map.put(key, object.get(key));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return map;
	}
}
