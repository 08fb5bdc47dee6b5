/*
 * The feedback form. Send hands the trimmed text to a mail app through a mailto intent with a
 * fixed subject, and No Thanks closes the screen.
 */
package com.belvovio.beng;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * The feedback form: the message goes to the vendor by mail.
 */
public class InputFormActivity extends Activity implements View.OnClickListener {
	static final String MAIL = "feedback@keyboard-vendor.example";
	EditText message;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		message = (EditText) findViewById(R.id.out_text2);
		findViewById(R.id.send).setOnClickListener(this);
		findViewById(R.id.nothanks).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.send:
			String text = message.getText().toString().trim();
			// Blank or whitespace-only text shows a toast and starts nothing.
			if (text.length() == 0) {
				Toast.makeText(this, "Please write your feedback first.", Toast.LENGTH_SHORT).show();
				break;
			}
			// ACTION_SENDTO with a mailto URI limits the choice to mail apps; the recipient comes
			// from MAIL and the body is the trimmed text.
			Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + MAIL));
			mail.putExtra(Intent.EXTRA_SUBJECT, "Feedback on the Bengali keypad");
			mail.putExtra(Intent.EXTRA_TEXT, text);
			startActivity(mail);
			break;
		case R.id.nothanks:
			finish();
			break;
		}
	}
}
