/*
 * A bare View subclass with only the context constructor; it adds no drawing, layout or input
 * handling of its own.
 */
package com.lantavel;

import android.content.Context;
import android.view.View;

/** The game's own view that setupViews(0) puts on the screen; the engine draws the game. */
public class DefineV extends View {
	public DefineV(Context context) {
		super(context);
	}
}
