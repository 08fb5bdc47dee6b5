/*
 * Lets the user type a signature, saves it under the SIGNATURE key of the Signature preferences,
 * and shows the saved value. CleverTexting loads the same key into StringFile.mSignature when its
 * service is created.
 */
package com.belvovio.beng;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * The signature that the keyboard's Signature key types.
 */
public class CustomSignatureActivity extends Activity implements View.OnClickListener {
	static final String PREFS = "Signature";
	static final String SIGNATURE = "signature";
	SharedPreferences prefs;
	TextView tvSig;
	EditText editText1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custom_signature);
		prefs = getSharedPreferences(PREFS, MODE_PRIVATE);
		tvSig = (TextView) findViewById(R.id.tvSig);
		editText1 = (EditText) findViewById(R.id.editText1);
		tvSig.setText(prefs.getString(SIGNATURE, ""));
		findViewById(R.id.button1).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The in-memory value is set as well as saved, so a keyboard already running types the new
		// signature on its next Signature press without rereading preferences.
		StringFile.mSignature = editText1.getText().toString();
		prefs.edit().putString(SIGNATURE, StringFile.mSignature).apply();
		tvSig.setText(StringFile.mSignature);
	}
}
