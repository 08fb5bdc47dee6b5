/*
 * Lists ready-made messages and, on a tap, offers the chosen one through the system chooser to any
 * app that takes plain text. A subclass replaces only messages(), as EnglishTemplate does, and
 * inherits the list and the sending.
 */
package com.belvovio.beng;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Ready-made Bengali messages; a tap hands one on to another app.
 */
public class HindiTemplate extends ListActivity {
	/**
	 * Builds a new array on each call; onListItemClick indexes a fresh copy by the tapped
	 * position, so the order must stay the same between calls.
	 */
	String[] messages() {
		return new String[]{"\u09b6\u09c1\u09ad \u09b8\u0995\u09be\u09b2", "\u09b6\u09c1\u09ad \u099c\u09a8\u09cd\u09ae\u09a6\u09bf\u09a8", "\u09a7\u09a8\u09cd\u09af\u09ac\u09be\u09a6", "\u0986\u09ae\u09bf \u09aa\u09b0\u09c7 \u09ab\u09cb\u09a8 \u0995\u09b0\u09ac", "\u0986\u09ae\u09bf \u09b0\u09be\u09b8\u09cd\u09a4\u09be\u09af\u09bc \u0986\u099b\u09bf", "\u09b6\u09c1\u09ad \u09a8\u09ac\u09ac\u09b0\u09cd\u09b7"};
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listtemplate);
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, messages()));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_TEXT, messages()[position]);
		// The chooser wraps the send intent, which is why ScreensTest reads it back from
		// EXTRA_INTENT.
		startActivity(Intent.createChooser(send, "Send with"));
	}
}
