/*
 * Shows a screen with two rows, and each row starts another screen through a custom action string.
 */
package com.belvovio.beng;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

public class Template extends Activity{

	 LinearLayout tempHindi,tempEnglish;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.template);
		// Both ids must exist in R.layout.template as LinearLayouts; otherwise the
		// setOnClickListener calls below throw NullPointerException.
		tempHindi=(LinearLayout)findViewById(R.id.tempHindi);
        tempEnglish=(LinearLayout)findViewById(R.id.tempEnglish);
        tempHindi.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// If no activity declares this action in an intent filter, startActivity throws
				// ActivityNotFoundException.
				Intent tintent = new Intent("com.belvovio.beng.HINDITEMPLATE");
				startActivity(tintent);
			}
		});
        tempEnglish.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent tintent = new Intent("com.belvovio.beng.ENGLISHTEMPLATE");
				startActivity(tintent);
			}
		});
	}

}
