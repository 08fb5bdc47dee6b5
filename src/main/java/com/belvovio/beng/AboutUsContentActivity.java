/*
 * Shows a fixed About text in the about_us layout; the text is set in code, so rewording it means
 * editing the string below.
 */
package com.belvovio.beng;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * A few lines on this keypad and its maker.
 */
public class AboutUsContentActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_us);
		TextView txtview = (TextView) findViewById(R.id.about_us_content);
		// This replaces whatever the layout gave the view. ScreensTest looks for part of this
		// wording, so change the two together.
		txtview.setText("This keypad is a Bengali input method by Northwind Software. While you type a word it shows the letters most likely to come next on eleven keys, so that a word takes few presses.\n\nWrite to us from the Feedback screen with your questions and suggestions.\n\n\u00a9Northwind Software Co.");
	}
}
