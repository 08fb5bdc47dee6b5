/*
 * Runs the app end to end under Robolectric and prints what a user would see and type. It sets the
 * default input method, launches the package's launch activity and prints its texts and any
 * showing dialog. It then starts the keyboard service by hand on a new editor. For each letter of
 * the word, it taps the next-list key until the letter is on the page, taps the letter, and
 * finally prints the editor's text.
 */
package com.belvovio.beng;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app in its host, Robolectric, doing only the system's part and a user's keys.
 * mvn -B test -Dtest=Start [-Dime=package/.Service] [-Dtype=word]
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// Written before the launch, as the system would already hold it; -Dime replaces the
		// default service name.
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
				System.getProperty("ime", "com.belvovio.beng/.CleverTexting"));
		Activity screen = show(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		// The latest dialog may already be dismissed, so only one still showing is printed.
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("== dialog");
			printTexts(dialog.getWindow().getDecorView());
		}

		EditText editor = new EditText(screen);
		CleverTexting keyboard = startKeyboard(editor);
		// Null when nothing was started while the keyboard came up; then no second screen is
		// shown.
		Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (opened != null)
			show(opened);
		String type = System.getProperty("type", "\u0986\u09ae\u09bf");
		System.out.println("== typing " + type);
		for (char letter : type.toCharArray()) {
			// Stops after six page turns; a letter still not found then makes press throw
			// IllegalArgumentException, since press only looks for a key whose first code is that
			// char.
			for (int pages = 0; pages < 6 && letters(keyboard).indexOf(letter) < 0; pages++) {
				System.out.println("page: " + letters(keyboard) + " -> Next List");
				press(keyboard.kv, CleverTexting.NEXT_LIST);
			}
			System.out.println("page: " + letters(keyboard) + " -> " + letter);
			press(keyboard.kv, letter);
		}
		System.out.println("== editor: " + editor.getText());
	}

	/** Launches the activity that the intent names, as Android does, and prints the texts on it. */
	static Activity show(Intent intent) throws Exception {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		System.out.println("== " + type.getSimpleName());
		printTexts(activity.getWindow().getDecorView());
		return activity;
	}

	/** Starts the keyboard on the editor and shows it, as the system does when the editor has the focus. */
	static CleverTexting startKeyboard(EditText editor) {
		CleverTexting keyboard = Robolectric.buildService(CleverTexting.class).create().get();
		// The input method window gets a token, as the system gives one before the window is
		// shown.
		ReflectionHelpers.callInstanceMethod(keyboard.getWindow(), "setToken", ClassParameter.from(IBinder.class, new Binder()));
		EditorInfo info = new EditorInfo();
		// Fills info from the editor, so the service receives the same editor details a real focus
		// change would pass.
		InputConnection connection = editor.onCreateInputConnection(info);
		// false asks for a fresh start of input, not a restart.
		ReflectionHelpers.callInstanceMethod(keyboard, "doStartInput",
				ClassParameter.from(InputConnection.class, connection),
				ClassParameter.from(EditorInfo.class, info),
				ClassParameter.from(boolean.class, false));
		keyboard.showWindow(true);
		// Runs the work posted on the main thread, so the keyboard is laid out before keys are
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		return keyboard;
	}

	/** The labels of the 11 letter keys. */
	static String letters(CleverTexting keyboard) {
		StringBuilder labels = new StringBuilder();
		List<Keyboard.Key> keys = keyboard.keyboard.getKeys();
		// Requires at least 11 keys, otherwise get throws IndexOutOfBoundsException; a null label
		// appends "null".
		for (int i = 0; i < 11; i++)
			labels.append(keys.get(i).label);
		return labels.toString();
	}

	/** Touches the key with the given code and lets go, as a finger does. */
	static void press(KeyboardView view, int code) {
		for (Keyboard.Key key : view.getKeyboard().getKeys()) {
			if (key.codes[0] == code) {
				// Key positions are inside the padding; with left padding 0, x 100 and width 60,
				// the touch lands at 130.
				float x = view.getPaddingLeft() + key.x + key.width / 2f;
				float y = view.getPaddingTop() + key.y + key.height / 2f;
				long now = SystemClock.uptimeMillis();
				view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
				// The up comes 50 ms after the down, making a plain tap.
				view.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
				return;
			}
		}
		throw new IllegalArgumentException("no key " + code);
	}

	/**
	 * Walks views depth first, printing each non-empty text, or the hint in brackets; an invisible
	 * or gone view hides its whole subtree.
	 */
	static void printTexts(View view) {
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			if (text.length() > 0 || text.getHint() != null)
				System.out.println(text.length() > 0 ? text.getText() : "[" + text.getHint() + "]");
		}
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				printTexts(((ViewGroup) view).getChildAt(i));
	}
}
