// Stand-in for the Easemob chat SDK: keeps the logged-in user, conversations and messages in
// memory; no network. Tests drive it with notifyDisconnected, receiveMessage and
// receiveOfflineMessages.
package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.EMNotifierEvent.Event;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
	private static final EMChatManager instance = new EMChatManager();

	private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<EMConnectionListener>();
	private final Map<EMEventListener, Set<Event>> eventListeners = new LinkedHashMap<EMEventListener, Set<Event>>();
	private final Hashtable<String, EMConversation> conversations = new Hashtable<String, EMConversation>();
	private EMChatOptions options = new EMChatOptions();
	private volatile String currentUser;

	public static EMChatManager getInstance() {
		return instance;
	}

	/** Succeeds when user and password are both non-empty; the callback runs on the caller's thread. */
	public void login(String user, String password, EMCallBack callback) {
		if (user == null || user.isEmpty() || password == null || password.isEmpty()) {
			if (callback != null) {
				callback.onError(1, "invalid user name or password");
			}
			return;
		}
		// No server checks the password and no connection is made: the user is recorded, and every
		// connection listener hears onConnected at once, while the real SDK logs in over the
		// network.
		currentUser = user;
		if (callback != null) {
			callback.onSuccess();
		}
		for (EMConnectionListener l : connectionListeners) {
			l.onConnected();
		}
	}

	public void logout() {
		// Only in-memory state is cleared; no server is contacted, unlike the real SDK's logout.
		currentUser = null;
		conversations.clear();
	}

	public String getCurrentUser() {
		return currentUser;
	}

	/** True while a user is logged in (the nick itself is not kept). */
	public boolean updateCurrentUserNick(String nick) {
		return currentUser != null;
	}

	public void addConnectionListener(EMConnectionListener listener) {
		if (listener != null && !connectionListeners.contains(listener)) {
			connectionListeners.add(listener);
		}
	}

	public void removeConnectionListener(EMConnectionListener listener) {
		connectionListeners.remove(listener);
	}

	/** Registers for all events. */
	public void registerEventListener(EMEventListener listener) {
		synchronized (eventListeners) {
			eventListeners.put(listener, EnumSet.allOf(Event.class));
		}
	}

	public void registerEventListener(EMEventListener listener, Event[] events) {
		synchronized (eventListeners) {
			Set<Event> set = EnumSet.noneOf(Event.class);
			set.addAll(Arrays.asList(events));
			eventListeners.put(listener, set);
		}
	}

	public void unregisterEventListener(EMEventListener listener) {
		synchronized (eventListeners) {
			eventListeners.remove(listener);
		}
	}

	public EMConversation getConversation(String user) {
		synchronized (conversations) {
			EMConversation c = conversations.get(user);
			if (c == null) {
				c = new EMConversation(user);
				conversations.put(user, c);
			}
			return c;
		}
	}

	public Hashtable<String, EMConversation> getAllConversations() {
		return conversations;
	}

	public void sendMessage(EMMessage message) {
		if (message.getFrom() == null) {
			message.setFrom(currentUser);
		}
		// Nothing is sent over the network: the message is only added to the receiver's
		// conversation, so no other user ever gets it, whereas the real SDK sends it to the
		// server.
		getConversation(message.getTo()).addMessage(message);
	}

	public EMChatOptions getChatOptions() {
		return options;
	}

	public void setChatOptions(EMChatOptions options) {
		this.options = options;
	}

	/** Reports a dropped connection to every connection listener; -1014 = logged in elsewhere. */
	public void notifyDisconnected(int error) {
		for (EMConnectionListener l : connectionListeners) {
			l.onDisconnected(error);
		}
	}

	/**
	 * Delivers an incoming message on the caller's thread. A chat message is stored in the
	 * sender's conversation (unread +1) and sent as EventNewMessage; a command message (body
	 * CmdMessageBody) is not stored and is sent as EventNewCMDMessage.
	 */
	public void receiveMessage(EMMessage message) {
		if (message.getBody() instanceof CmdMessageBody) {
			dispatch(Event.EventNewCMDMessage, message);
		} else {
			store(message);
			dispatch(Event.EventNewMessage, message);
		}
	}

	/**
	 * Delivers messages kept while offline: stores the chat messages (not the commands) and sends
	 * one EventOfflineMessage with the whole list.
	 */
	public void receiveOfflineMessages(List<EMMessage> messages) {
		for (EMMessage m : messages) {
			if (!(m.getBody() instanceof CmdMessageBody)) {
				store(m);
			}
		}
		dispatch(Event.EventOfflineMessage, new ArrayList<EMMessage>(messages));
	}

	private void store(EMMessage message) {
		EMConversation c = getConversation(message.getFrom());
		c.addMessage(message);
		c.addUnread();
	}

	private void dispatch(Event event, Object data) {
		List<EMEventListener> targets = new ArrayList<EMEventListener>();
		synchronized (eventListeners) {
			for (Map.Entry<EMEventListener, Set<Event>> e : eventListeners.entrySet()) {
				if (e.getValue().contains(event)) {
					targets.add(e.getKey());
				}
			}
		}
		EMNotifierEvent notifierEvent = new EMNotifierEvent(event, data);
		for (EMEventListener l : targets) {
			l.onEvent(notifierEvent);
		}
	}
}
