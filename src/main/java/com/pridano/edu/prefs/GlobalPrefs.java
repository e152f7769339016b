/*
 * Returns the Prefs store named "global" for the given context.
 */
package com.pridano.edu.prefs;

import app.core.prefs.Prefs;

import android.content.Context;

public class GlobalPrefs {
	public static Prefs getGlobalPrefs(Context context){
		return Prefs.getNamed(context, "global");
	}
}
