// Stand-in for the Easemob chat SDK: command (transparent) message content, an action name.
package com.easemob.chat;

public class CmdMessageBody extends MessageBody {
	public String action;

	public CmdMessageBody(String action) {
		this.action = action;
	}

	@Override
	public String toString() {
		return "cmd:\"" + action + "\"";
	}
}
