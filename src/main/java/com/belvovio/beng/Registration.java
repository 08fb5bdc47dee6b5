/*
 * Registers the keypad with a 14-digit challenge number and a reply. A typed reply is checked at
 * once; an empty one is first fetched from the registration server on a background thread and then
 * goes through the same check. Validation does all the number checks; this screen routes the
 * inputs and turns each outcome into a message.
 */
package com.belvovio.beng;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Registration: the challenge number with a reply typed in, or asked of the vendor's server,
 * checked by Validation.
 */
public class Registration extends Activity implements View.OnClickListener {
	final Validation validation = new Validation();
	EditText challenge, reply;
	TextView msg;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.challengereplyonline);
		challenge = (EditText) findViewById(R.id.challenge);
		reply = (EditText) findViewById(R.id.reply);
		msg = (TextView) findViewById(R.id.msg);
		findViewById(R.id.register).setOnClickListener(this);
		// This only sets a status line; the fields stay usable when the keypad is already
		// registered.
		if (Validation.isSucessfullyRegistered(this))
			msg.setText("This keypad is registered.");
	}

	@Override
	public void onClick(View v) {
		final String challengeNo = challenge.getText().toString().trim();
		String replyNo = reply.getText().toString().trim();
		// The shape is checked first, so anything but exactly 14 digits is refused without calling
		// checkChallengeNo.
		if (!challengeNo.matches("\\d{14}") || !validation.checkChallengeNo(challengeNo)) {
			msg.setText("Wrong Challenge Number");
		} else if (replyNo.length() > 0) {
			check(challengeNo, replyNo);
		} else {
			msg.setText("Asking the registration server...");
			// The server call runs off the main thread, and its answer is posted back with
			// runOnUiThread because msg may be touched only there.
			new Thread(new Runnable() {
				@Override
				public void run() {
					final String answer = validation.getReplyFromURL(challengeNo, Registration.this);
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// "0" means the server was not reached. Any other all-digit answer is
							// checked as a reply, and any other text is shown as it came.
							if (answer.equals("0"))
								msg.setText("The registration server could not be reached. Try again later, or type in the reply number.");
							else if (answer.matches("\\d+"))
								check(challengeNo, answer);
							else
								msg.setText(answer);
						}
					});
				}
			}).start();
		}
	}

	/** checkReplyNo, then verify: 1 registered, 2 wrong reply, 3 wrong challenge. */
	private void check(String challengeNo, String replyNo) {
		int result;
		try {
			// A reply that fails checkReplyNo counts as wrong (2) without calling verify.
			result = validation.checkReplyNo(replyNo) ? validation.verify(challengeNo, replyNo, this) : 2;
		} catch (RuntimeException e) {
			// a reply too short or with a zero divisor in it is not a reply to this challenge
			result = 2;
		}
		if (result == 1)
			msg.setText("Registered successfully. Thank you!");
		else if (result == 2)
			msg.setText("Wrong Reply Number");
		else
			msg.setText("Wrong Challenge Number");
	}
}
