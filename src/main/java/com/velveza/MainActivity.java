/*
 * Keeps the running Unity activity in a static field so other classes can use it as a context.
 */
package com.velveza;

import android.os.Bundle;

import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity
{
    private static MainActivity _inst;

	public static MainActivity get() {
	    return _inst;
    }

    @Override
    protected void onCreate(Bundle state) {
        // Until this runs, get() returns null.
        _inst = this;
        super.onCreate(state);
    }
}
