/*
 * Robolectric tests for the settings app's screens: SettingScreen's entries and prompt, Custom,
 * the text screens, Theme, the templates, the feedback form and Registration. Most tests click a
 * view and then inspect the next intent the shadow application recorded, resolving it to an
 * activity name when this app handles it. settingScreen sets the system's default input method
 * first, because SettingScreen's prompt and keyboard entry depend on it.
 */
package com.belvovio.beng;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings app's screens, each reached from the launcher's SettingScreen. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	final Application app = RuntimeEnvironment.getApplication();

	private SettingScreen settingScreen(String defaultIme) {
		// This is set before the activity is set up, because whether the prompt appears is decided
		// during setup.
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, defaultIme);
		return Robolectric.setupActivity(SettingScreen.class);
	}

	/** The activity that Android opens for the last intent started, or the intent's action and data when none of this app's does. */
	private String opened() {
		// Takes the next started intent off the queue, so each call checks exactly one click.
		Intent intent = shadowOf(app).getNextStartedActivity();
		ResolveInfo screen = app.getPackageManager().resolveActivity(intent, 0);
		// Outside links are compared as action plus URL, because no activity in this app resolves
		// them.
		return screen != null ? screen.activityInfo.name : intent.getAction() + " " + intent.getDataString();
	}

	@Test
	public void settingScreenEntriesOpenTheirScreens() {
		// This keyboard is the default, so no prompt is shown.
		SettingScreen screen = settingScreen("com.belvovio.beng/.CleverTexting");
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		Object[][] entries = {{R.id.Sig, CustomSignatureActivity.class}, {R.id.Handling, KeyHandling.class},
				{R.id.Dict, Dictionary.class}, {R.id.Template, Template.class}, {R.id.Tuts, Help.class},
				{R.id.PrivacyPolicy, PrivacyPolicy.class}, {R.id.About, AboutUsContentActivity.class},
				{R.id.Con, Conjuncts.class}, {R.id.Theme, Theme.class}, {R.id.Feedback, InputFormActivity.class},
				{R.id.Vid, "android.intent.action.VIEW https://www.youtube.com/watch?v=F-a-q3inUFs"},
				{R.id.Rate, "android.intent.action.VIEW https://play.google.com/store/apps/details?id=com.belvovio.beng"},
				{R.id.Like, "android.intent.action.VIEW https://www.facebook.com/SampleTypingApp"}};
		// Each entry pairs a view id with either the activity it should open or the action and URL
		// of an outside link.
		for (Object[] entry : entries) {
			screen.findViewById((Integer) entry[0]).performClick();
			assertEquals(entry[1] instanceof Class ? ((Class<?>) entry[1]).getName() : entry[1], opened());
		}
		// the keyboard entry only says that the keyboard is already enabled
		screen.findViewById(R.id.lKeyBoard).performClick();
		// When this keyboard is already the default, the keyboard entry starts nothing and only
		// shows a toast.
		assertNull(shadowOf(app).getNextStartedActivity());
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Keyboard already Enabled"));
	}

	@Test
	public void promptAndKeyboardEntryOpenCustomWhenNotSelected() {
		// another keyboard is the default, or no default input method is set at all
		for (String ime : new String[]{"com.example/.OtherKeyboard", null}) {
			SettingScreen screen = settingScreen(ime);
			AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(prompt.isShowing());
			prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			// The main looper is idled so the work posted by the dialog's click runs before the
			// started intent is checked.
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(Custom.class.getName(), opened());
			screen.findViewById(R.id.lKeyBoard).performClick();
			assertEquals(Custom.class.getName(), opened());
		}
	}

	@Test
	public void customOpensTheSystemsInputMethodSettings() {
		Custom custom = Robolectric.setupActivity(Custom.class);
		custom.findViewById(R.id.sIme).performClick();
		// dIme only raises the system picker and starts no activity, so after it only done's
		// finish is checked.
		assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
		custom.findViewById(R.id.dIme).performClick();
		custom.findViewById(R.id.done).performClick();
		assertTrue(custom.isFinishing());
	}

	@Test
	public void textScreensShowTheirTexts() {
		// Each text screen is checked for one fixed phrase from its text.
		assertTrue(text(Robolectric.setupActivity(PrivacyPolicy.class), R.id.textView2).contains("COLLECTION & USE OF DATA"));
		assertTrue(text(Robolectric.setupActivity(Help.class), R.id.textView2).contains("press Next List"));
		assertTrue(text(Robolectric.setupActivity(Conjuncts.class), R.id.tv).contains("\u0995\u09cd\u09b7 = \u0995 + \u09cd + \u09b7"));
		assertTrue(text(Robolectric.setupActivity(AboutUsContentActivity.class), R.id.about_us_content).contains("Northwind Software"));
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void themeIsSavedRestoredAndDrawnOnTheKeypad() {
		ActivityController<Theme> chosen = Robolectric.buildActivity(Theme.class).setup();
		// The radio button's id itself is stored under "Pref", and only after pause and stop, so
		// those lifecycle calls come before the check.
		chosen.get().findViewById(R.id.radio3).performClick();
		chosen.pause().stop();
		assertEquals(R.id.radio3, app.getSharedPreferences("Pref", Context.MODE_PRIVATE).getInt("Pref", 0));
		Theme again = Robolectric.setupActivity(Theme.class);
		assertTrue(((RadioButton) again.findViewById(R.id.radio3)).isChecked());
		// A new keyboard inflates the layout for the chosen theme, and that layout's background
		// colour is checked.
		CleverTexting keyboard = Start.startKeyboard(new EditText(app));
		assertEquals(0xFF880E4F, ((ColorDrawable) keyboard.kv.getBackground()).getColor());
		// themePicker is static; resetting it to 1 keeps later tests on the first layout.
		Theme.themePicker = 1;
	}

	@Test
	public void templatesHandOnAMessage() {
		Template template = Robolectric.setupActivity(Template.class);
		Object[][] entries = {{R.id.tempHindi, HindiTemplate.class}, {R.id.tempEnglish, EnglishTemplate.class}};
		for (Object[] entry : entries) {
			template.findViewById((Integer) entry[0]).performClick();
			Intent intent = shadowOf(app).getNextStartedActivity();
			assertEquals(((Class<?>) entry[1]).getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
			// The list is built from the captured intent and its second message is tapped; the
			// send intent is read from the chooser's EXTRA_INTENT.
			HindiTemplate list = Robolectric.buildActivity(((Class<?>) entry[1]).asSubclass(HindiTemplate.class), intent).setup().get();
			shadowOf(list.getListView()).performItemClick(1);
			Intent send = shadowOf(list).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(Intent.ACTION_SEND, send.getAction());
			assertEquals("text/plain", send.getType());
			assertEquals(list.getListAdapter().getItem(1), send.getStringExtra(Intent.EXTRA_TEXT));
		}
	}

	@Test
	public void feedbackIsMailedAndAnEmptyOneIsNot() {
		InputFormActivity form = Robolectric.setupActivity(InputFormActivity.class);
		// An empty form only shows the toast and starts no activity.
		form.findViewById(R.id.send).performClick();
		assertEquals("Please write your feedback first.", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(app).getNextStartedActivity());
		((EditText) form.findViewById(R.id.out_text2)).setText("Works well");
		form.findViewById(R.id.send).performClick();
		Intent mail = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto:feedback@keyboard-vendor.example", mail.getDataString());
		assertEquals("Works well", mail.getStringExtra(Intent.EXTRA_TEXT));
		form.findViewById(R.id.nothanks).performClick();
		assertTrue(form.isFinishing());
	}

	@Test
	public void registrationRefusesWhatItCannotVerify() throws InterruptedException {
		shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("356938035643809");
		Registration screen = Robolectric.setupActivity(Registration.class);
		TextView msg = (TextView) screen.findViewById(R.id.msg);
		assertEquals("", msg.getText().toString());
		// The challenge has the 14-digit shape but is refused by checkChallengeNo.
		register(screen, "12345678901200", "");
		assertEquals("Wrong Challenge Number", msg.getText().toString());
		// The challenge passes, but the typed reply does not verify.
		register(screen, "12345678901295", "1234567890");
		assertEquals("Wrong Reply Number", msg.getText().toString());
		// An empty reply starts the server request. The loop polls up to 300 times at 100 ms,
		// about 30 seconds, idling the main looper so the message posted by runOnUiThread is
		// delivered.
		register(screen, "12345678901295", "");
		for (int i = 0; i < 300 && msg.getText().toString().startsWith("Asking"); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// The unreachable message must be shown, and the keypad stays unregistered.
		assertTrue(msg.getText().toString().contains("could not be reached"));
		assertFalse(Validation.isSucessfullyRegistered(app));
	}

	private static void register(Registration screen, String challenge, String reply) {
		((EditText) screen.findViewById(R.id.challenge)).setText(challenge);
		((EditText) screen.findViewById(R.id.reply)).setText(reply);
		screen.findViewById(R.id.register).performClick();
	}
}
