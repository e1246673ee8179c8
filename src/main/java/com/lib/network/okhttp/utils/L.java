/*
 * Logs error messages under the OkHttp tag only when debug is true; nothing in this class changes
 * it from false.
 */
package com.lib.network.okhttp.utils;

import android.util.Log;

public class L
{
	private static boolean debug = false;


	public static void e(String msg)
	{
		if(debug)
			Log.e("OkHttp", msg);
	}
}
