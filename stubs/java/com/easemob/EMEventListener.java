// Stand-in for the Easemob chat SDK: receives chat events (new messages, commands, ...).
package com.easemob;

public interface EMEventListener {
	void onEvent(EMNotifierEvent event);
}
