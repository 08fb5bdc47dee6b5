/*
 * Shows a fixed text on how conjuncts are typed, with worked examples, in the shared textview
 * layout.
 */
package com.belvovio.beng;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * How a conjunct is typed, with common ones written out as their parts.
 */
public class Conjuncts extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.textview);
		TextView txtview = (TextView) findViewById(R.id.tv);
		// Each example line has the form: conjunct = first consonant + hasanta + second consonant,
		// which follows the rule stated in English above them. ScreensTest checks for the first
		// example line exactly, so edit that line together with the test.
		txtview.setText("How to type a conjunct\n\nType the first consonant, then the hasanta \u09cd, then the next consonant: the two join into one conjunct.\n\n\u0995\u09cd\u09b7 = \u0995 + \u09cd + \u09b7\n\u0995\u09cd\u09a4 = \u0995 + \u09cd + \u09a4\n\u09a8\u09cd\u09a4 = \u09a8 + \u09cd + \u09a4\n\u09a8\u09cd\u09a6 = \u09a8 + \u09cd + \u09a6\n\u09b8\u09cd\u09a4 = \u09b8 + \u09cd + \u09a4\n\u09ae\u09cd\u09ac = \u09ae + \u09cd + \u09ac\n\u09aa\u09cd\u09b0 = \u09aa + \u09cd + \u09b0\n\u0999\u09cd\u0997 = \u0999 + \u09cd + \u0997");
	}
}
