/*
 * Shows the typing instructions as a fixed text in the help layout.
 */
package com.belvovio.beng;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * How to type on this keypad.
 */
public class Help extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);
		TextView txtview = (TextView) findViewById(R.id.textView2);
		// Describes what CleverTexting does: eleven letter keys, Next List cycling through six
		// lists, space and enter each starting a new word, and delete shrinking the word. If the
		// page count or key count changes, update this text and ScreensTest's check for "press
		// Next List" together.
		txtview.setText("How to type with this keypad\n\nThe eleven letter keys show the letters that most likely come next in the word you are typing. Press a letter to type it; the keys then change to the likeliest letters after it.\n\nWhen the letter you want is not shown, press Next List: the keys show the next eleven letters, six lists in all, and after the sixth the first again.\n\nSpace types a space and starts a new word: the keys show the letters that words most often begin with. Enter starts a new line and a new word the same way.\n\nDelete removes the letter before the cursor, and the keys show the likeliest letters for the shorter word.\n\nThe Signature key types your signature, which you set in the Signature screen.");
	}
}
