/*
 * A settings menu screen. onCreate finds fourteen rows in the layout and makes this activity the
 * click listener for every one. onClick then tells the rows apart by view id and starts another
 * screen, either by explicit class, by a custom action string or by a view intent for a web page.
 * onResume reads the system's default input method each time the screen comes to the front. If
 * that is not this app's keyboard component, it shows a Yes/No dialog whose Yes button opens
 * Custom. The keyboard row runs the same check but shows a toast when the keyboard is already
 * selected.
 */
package com.belvovio.beng;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

/**
 * Marks the class for lint as using Honeycomb-level APIs; the dialog theme constant is still
 * guarded by the runtime SDK check in onResume.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class SettingScreen extends Activity implements View.OnClickListener{
	/**
	 * Holds the most recently shown prompt; each onResume that finds another keyboard selected
	 * replaces it with a new dialog.
	 */
	AlertDialog alert11;
	Button bnt;
	AlertDialog.Builder builder1;
	/**
	 * Set only through setService; no code in this class reads it.
	 */
	public CleverTexting mService;
	LinearLayout llSignature,llKeyhandling,llDict,llTemplate,llHelp,llVid,llPrivacy,llRate,llLike,llAbout,llConj,llTheme,llFeedBack,llKeyboard;
	boolean enFlag = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting);
		// Each cast assumes the id exists in R.layout.setting as a LinearLayout; a missing id
		// yields null, and the setOnClickListener call below then throws NullPointerException.
		llSignature=(LinearLayout)findViewById(R.id.Sig);
		llKeyhandling=(LinearLayout)findViewById(R.id.Handling);
		llDict=(LinearLayout)findViewById(R.id.Dict);
		llTemplate=(LinearLayout)findViewById(R.id.Template);
		llHelp=(LinearLayout)findViewById(R.id.Tuts);
		llVid=(LinearLayout)findViewById(R.id.Vid);
		llPrivacy=(LinearLayout)findViewById(R.id.PrivacyPolicy);
		llRate=(LinearLayout)findViewById(R.id.Rate);
		llLike=(LinearLayout)findViewById(R.id.Like);
		llAbout=(LinearLayout)findViewById(R.id.About);
		llConj=(LinearLayout)findViewById(R.id.Con);
		llTheme=(LinearLayout)findViewById(R.id.Theme);
		llFeedBack=(LinearLayout)findViewById(R.id.Feedback);
		llKeyboard=(LinearLayout)findViewById(R.id.lKeyBoard);
		// All rows share this one listener, so every tap arrives in onClick, and the switch there
		// picks the action.
		llSignature.setOnClickListener(this);
		llKeyhandling.setOnClickListener(this);
		llDict.setOnClickListener(this);
		llTemplate.setOnClickListener(this);
		llHelp.setOnClickListener(this);
		llVid.setOnClickListener(this);
		llPrivacy.setOnClickListener(this);
		llRate.setOnClickListener(this);
		llLike.setOnClickListener(this);
		llAbout.setOnClickListener(this);
		llConj.setOnClickListener(this);
		llTheme.setOnClickListener(this);
		llFeedBack.setOnClickListener(this);
		llKeyboard.setOnClickListener(this);
	}
	/**
	 * onResume runs after onCreate and again whenever the user comes back, for example from the
	 * keyboard picker. So the prompt keeps reappearing until the keyboard is the default.
	 */
	protected void onResume() {
		super.onResume();

		// Ask the user to pick this keyboard when it is not the default input method
		String ime = Settings.Secure.getString(getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
			System.out.println("ime" + ime);
		 // The setting holds a flattened component name in "package/.Class" form. Calling equals
		 // on the literal means a null setting, when no default is stored, takes the dialog branch
		 // instead of throwing.
		 if ("com.belvovio.beng/.CleverTexting".equals(ime)) {
			System.out.println("ime" +ime);
				}
		 else {
			 // THEME_HOLO_LIGHT exists only from Honeycomb onward, so older devices get a builder
			 // with the default theme.
			 if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
					builder1 = new AlertDialog.Builder(SettingScreen.this,AlertDialog.THEME_HOLO_LIGHT);
				}

			 else
			 {
				 builder1 = new AlertDialog.Builder(SettingScreen.this);
			 }
			 builder1.setMessage("Bengali Panini Keypad is not selected.\n(\u09aa\u09be\u09a8\u09bf\u09a8\u09bf \u0995\u09bf\u09ac\u09cb\u09b0\u09cd\u09a1 \u09b8\u09bf\u09b2\u09c7\u0995\u09cd\u099f \u09b9\u09df \u09a8\u09bf\u0964)\nPlease select Panini Keypad.\n(\u09a6\u09df\u09be \u0995\u09b0\u09c7 \u09aa\u09be\u09a8\u09bf\u09a8\u09bf \u0995\u09bf\u09ac\u09cb\u09b0\u09cd\u09a1 \u09b8\u09bf\u09b2\u09c7\u0995\u09cd\u099f \u0995\u09b0\u09c1\u09a8\u0964)");
			 // Being cancelable lets Back or an outside tap dismiss the prompt without starting
			 // Custom.
			 builder1.setCancelable(true);

			 builder1.setPositiveButton(
			         "Yes(\u09b9\u09be\u0981)",
			         new DialogInterface.OnClickListener() {
			             public void onClick(DialogInterface dialog, int id) {
			            	 // Custom opens on top of this screen; when the user returns, onResume
			            	 // runs the check again.
			            	 Intent intent = new Intent(SettingScreen.this, Custom.class);
			     			startActivity(intent);

			             }
			         });

			 builder1.setNegativeButton(
			         "No(\u09a8\u09be)",
			         new DialogInterface.OnClickListener() {
			             public void onClick(DialogInterface dialog, int id) {
			            	 dialog.cancel();
			             }
			         });

			 // create must come before show; the dialog belongs to this activity's window.
			 alert11 = builder1.create();
			 alert11.show();
				            }


	}
	@Override
	public void onClick(View v) {
		Intent cintent;
		Intent uintent;
		Intent thintent;
		Intent youintent;
		Intent dintent;
		// Each case starts exactly one activity, and an id not listed does nothing. An
		// action-string intent needs a matching intent filter declared in the app, or
		// startActivity throws ActivityNotFoundException.
		switch (v.getId()) {
		case R.id.lKeyBoard:
			// This repeats onResume's default-input-method comparison, but when the keyboard is
			// already selected it only shows a long toast.
			String ime = Settings.Secure.getString(getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
			if ("com.belvovio.beng/.CleverTexting".equals(ime)) {
				 Toast toast = Toast.makeText(getApplicationContext(),"Keyboard already Enabled.\nExplore How to Type Section!\nor Start Typing SMS, WhatsApp, Facebook, Twitter etc.", Toast.LENGTH_LONG);
				  // Gravity.CENTER with zero x and y offsets places the toast in the middle of the
				  // screen.
				  toast.setGravity(Gravity.CENTER,0,0);
				  toast.show();
			}
            else{
            	Intent intent = new Intent(SettingScreen.this, Custom.class);
				startActivity(intent);
            }
			break;
		case R.id.Con:
			cintent = new Intent("com.belvovio.beng.CONJUNCTS");
			startActivity(cintent);
			break;
		case R.id.Tuts:
			uintent = new Intent("com.belvovio.beng.HELP");
			startActivity(uintent);

			break;
		case R.id.Vid:
						// ACTION_VIEW with a web URI lets the system choose a browser or a
						// matching app to handle the page.
						youintent=new Intent(Intent.ACTION_VIEW,Uri.parse("https://www.youtube.com/watch?v=F-a-q3inUFs"));

					startActivity(youintent);
			break;
		case R.id.Dict:
			dintent=new Intent("com.belvovio.beng.DICTIONARY");
			startActivity(dintent);

			break;
		case R.id.Handling:
		Intent hintent=new Intent("com.belvovio.beng.KEYHANDLING");
		startActivity(hintent);
		break;
		case R.id.Theme:
		thintent = new Intent("com.belvovio.beng.THEME");
		startActivity(thintent);
		break;
		case R.id.Template:
		// Template, like InputFormActivity below, is started by explicit class, so it needs no
		// intent filter.
		Intent tintent = new Intent(SettingScreen.this, Template.class);
		startActivity(tintent);
		break;
		case R.id.Sig:
		Intent sintent = new Intent("com.belvovio.beng.CUSTOMSIGNATUREACTIVITY");
		startActivity(sintent);
		break;
		case R.id.About:
		Intent aintent = new Intent("com.belvovio.beng.ABOUTUSCONTENTACTIVITY");
		startActivity(aintent);
		break;
		case R.id.Rate:
		Intent rintent=new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id=com.belvovio.beng"));
		startActivity(rintent);
		break;
		case R.id.Like:
		Intent lintent=new Intent(Intent.ACTION_VIEW,Uri.parse("https://www.facebook.com/SampleTypingApp"));
		startActivity(lintent);
		break;
		case R.id.Feedback:
		Intent fintent = new Intent(SettingScreen.this,InputFormActivity.class);
		startActivity(fintent);
		break;
		case R.id.PrivacyPolicy:
		Intent pintent=new Intent("com.belvovio.beng.PRIVACYPOLICY");
		startActivity(pintent);

		break;
		}

	}

	/**
	 * Stores the given CleverTexting reference, replacing any earlier one.
	 */
	public void setService(CleverTexting listener)
    {
		mService=listener;
    }
}
