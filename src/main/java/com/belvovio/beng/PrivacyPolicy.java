/*
 * Screen that shows a fixed privacy-policy text, written in the code, inside a TextView of the
 * privacy layout.
 */
package com.belvovio.beng;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Has no state and no other callbacks; all of its work happens in onCreate.
 */
public class PrivacyPolicy extends Activity{
	 @Override
	 protected void onCreate(Bundle savedInstanceState) {
		// The superclass call must come first, or the Activity framework throws when onCreate
		// returns.
		super.onCreate(savedInstanceState);
		// The layout must be set before findViewById, because lookups search only the inflated
		// content view.
		setContentView(R.layout.privacy);
		// If the privacy layout has no view with id textView2, this returns null and setText below
		// throws. A view with that id that is not a TextView fails the cast.
		TextView txtview =(TextView)findViewById(R.id.textView2);
		 // The policy lives only in this literal, with \n marking paragraph and heading breaks.
		 // Changing the wording means editing this string, and since it does not come from string
		 // resources, it is shown the same in every locale.
		 String policy = "Northwind Software,('we','us') created this privacy policy as commitment towards privacy of users data. The following outlines our information gathering and use of mobile application(\"Panini Keypad\").\n\nCOLLECTION & USE OF DATA\nPanini Keypad only collects information as feedback from users (each, a \"User\") about  application or software. And this policy applies only to Panini Keypad application offered by Northwind Software Co.\n\nWe doesn't sell, rent or share any personal information shared by you to any other third party ('company' or 'companies') for commercial purposes. We doesn't receives users information with their acceptance or confirmation.\n\nwhen you select this Panini keypad, one warning message popup from system that this keyboard may collect your personal data, card information etc. This is system generated warning for any third party input method. We designed our app as such that we don't colloect any personal data without users consent.\n\nPanini Keyboard is an input method editor(IME) not an application, After installation follow the settings to select 'Panini Keypad' & once you set as a default keyboard, it allows you to type any where inside the phone like sms, facebook, whatsapp etc.\n\nSTANDALONE APPLICATION\n\nPanini Keypad is an standalone application or input method. There is no dependency of internet all the time. You only required internet connection while downloading this application or sending feedback to us. Mean while one can use this application without internet connection. \n\nCOOKIES\nCookies are the pieces of information that a webapp or browser collects time to time. By this they personalised the user experiences & searches. Panini Keypad is a standalone input method which doesn't store any cookies & caches.\n\nTHIRD PARTY ADVERTISERS\nPanini Keypad allows third party ad servers or ad networks to serve advertisement with in application. You should consult the respective privacy polices of these third party ad networks. This privacy statement doesn't apply to and we cann't control the activites of, such other advertisers . We doesn't provide any such information to these third party advertisers without your consent.\n\nSECURITY\nWe have reasonable security meaures in place to protect aganist the loss, misuse by third parties of the information under control. However complete confidentiality & security is not yet possible over internet.\n\nYOUR RESPONSIBILITIES\nWe cann't ensure your privacy is you do not do so yourself. Do not divulge your account no. or password to any third party. You are responsible for maintaining the confidentiality of account no. & password. We cann't be held responsible for any activity in your account which results from your failure to keep your information secured.\n\nHOW WE USE THIS INFORMATION\nThe information collected from users will only used to give security and better user support in future. This information will not be used for any other purposes like promotional SMS or email and it is completely secured.\n\n\nCHANGES\nOur Privacy Policy may change from time to time. We will not reduce your rights under this Privacy Policy without your explicit consent. if the changes are significant, we will provide a more prominent notice (including, for certain services, email notification of privacy policy changes).\n\n\u00a9Northwind Software Co.\n\n\n";
		 // Replaces any text the layout gave the view.
		 txtview.setText(policy);
	}
	
}
