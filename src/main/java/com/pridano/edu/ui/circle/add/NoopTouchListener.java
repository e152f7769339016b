package com.pridano.edu.ui.circle.add;

import android.view.MotionEvent;
import android.view.View;

// Consumes every touch so the views under the loading overlay stay inactive.
class NoopTouchListener implements View.OnTouchListener {
	final FamilyCustomDialog dialog;

	NoopTouchListener(FamilyCustomDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning true marks the event handled, so the view's own touch handling never runs.
		return true;
	}
}
