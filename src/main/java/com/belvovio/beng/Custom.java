/*
 * Gives three buttons that lead the user to turn this keyboard on. One opens the system's
 * input-method settings, one raises the system picker for the active input method, and one closes
 * the screen.
 */
package com.belvovio.beng;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows how to enable this keyboard in the system's settings and choose it in the system's picker.
 */
public class Custom extends Activity implements View.OnClickListener {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custom);
		findViewById(R.id.sIme).setOnClickListener(this);
		findViewById(R.id.dIme).setOnClickListener(this);
		findViewById(R.id.done).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Branches on the clicked view's id; a view with any other id does nothing.
		switch (v.getId()) {
		case R.id.sIme:
			// The intent carries no extras, so the user still has to find and enable this keyboard
			// in the system list.
			startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS));
			break;
		case R.id.dIme:
			((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showInputMethodPicker();
			break;
		case R.id.done:
			finish();
			break;
		}
	}
}
