// Stand-in for the Mob tools resource lookup: finds the app's resources by name (0 when missing).
package com.mob.tools.utils;

import android.content.Context;

public class R {
	public static int getLayoutRes(Context context, String name) {
		return find(context, name, "layout");
	}

	public static int getIdRes(Context context, String name) {
		return find(context, name, "id");
	}

	public static int getStringRes(Context context, String name) {
		return find(context, name, "string");
	}

	public static int getStyleRes(Context context, String name) {
		return find(context, name, "style");
	}

	private static int find(Context context, String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
