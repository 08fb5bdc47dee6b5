package com.belvovio.beng;

import android.content.Intent;
import android.content.SharedPreferences;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Vibrator;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.util.List;

/**
 * The keyboard. Its 11 letter keys show the likeliest next letters of the word being typed, which
 * Pridict works out and hands back through switchArray and setMode; Next List pages through the
 * six pages of switchArray.
 */
public class CleverTexting extends InputMethodService implements KeyboardView.OnKeyboardActionListener {
	static final int NEXT_LIST = -10;
	static final int SIGNATURE = -11;
	static final int[] INPUT_LAYOUTS = {R.layout.input1, R.layout.input2, R.layout.input3, R.layout.input4, R.layout.input5};
	/**
	 * Pridict fills this on every prediction; it is static, so its pages belong to whichever
	 * keyboard predicted last. NEXT_LIST needs at least one page, or the modulo divides by zero.
	 */
	static char[][] switchArray;
	/** The keyboard whose keypad is shown, or null while none is. */
	private static CleverTexting shown;
	KeyboardView kv;
	Keyboard keyboard;
	LinearLayout candidates;
	int theme;
	ToneGenerator click;
	int clickVolume;
	final StringBuilder word = new StringBuilder();
	/**
	 * Index of the switchArray page shown on the keys; each prediction resets it to 0.
	 */
	int page;

	@Override
	public void onCreate() {
		super.onCreate();
		// Read once per service. CustomSignatureActivity writes StringFile.mSignature directly
		// when it saves, so later changes reach the Signature key without reading the prefs again.
		StringFile.mSignature = getSharedPreferences(CustomSignatureActivity.PREFS, MODE_PRIVATE).getString(CustomSignatureActivity.SIGNATURE, "");
	}

	@Override
	public View onCreateInputView() {
		// Kept so onStartInputView can notice a changed Theme.themePicker; the value is 1-based,
		// and INPUT_LAYOUTS allows only 1 to 5.
		theme = Theme.themePicker;
		kv = (KeyboardView) getLayoutInflater().inflate(INPUT_LAYOUTS[theme - 1], null);
		keyboard = new Keyboard(this, R.xml.qwerty);
		kv.setKeyboard(keyboard);
		kv.setOnKeyboardActionListener(this);
		candidates = new LinearLayout(this);
		HorizontalScrollView strip = new HorizontalScrollView(this);
		strip.addView(candidates);
		LinearLayout view = new LinearLayout(this);
		view.setOrientation(LinearLayout.VERTICAL);
		view.addView(strip);
		view.addView(kv);
		// Set before newWord because the prediction reaches the keys through setMode, which does
		// nothing while shown is null.
		shown = this;
		newWord();
		return view;
	}

	/** Each editor starts a new word, on a keypad redrawn when the theme has changed. */
	@Override
	public void onStartInputView(EditorInfo info, boolean restarting) {
		super.onStartInputView(info, restarting);
		if (theme != Theme.themePicker)
			setInputView(onCreateInputView());
		else
			newWord();
	}

	@Override
	public void onStartInput(EditorInfo attribute, boolean restarting) {
		super.onStartInput(attribute, restarting);
		try {
			// On the first start the date is set to none, so that isTodaysDate holds once today.
			if (Validation.isStatusExist(this)) {
				Validation.writestatus(this);
				Validation.writeDate(this, 0);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// A service has no task of its own, so starting an activity from it needs
		// FLAG_ACTIVITY_NEW_TASK.
		if (!Validation.isSucessfullyRegistered(this) && Validation.isTodaysDate(this)) {
			startActivity(new Intent(this, Registration.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		}
	}

	@Override
	public void onDestroy() {
		// Cleared only while it still points here, so the registration of a newer keyboard is
		// kept.
		if (shown == this)
			shown = null;
		if (click != null)
			click.release();
		super.onDestroy();
	}

	/** Puts the given 11 characters on the letter keys, the first 11 keys of the keypad. */
	static void setMode(char[] keys) {
		if (shown == null)
			return;
		List<Keyboard.Key> all = shown.keyboard.getKeys();
		// Relabels one key per character given, so keys must not outnumber the keypad's keys. Each
		// code becomes the character itself, so onKey receives it as primaryCode.
		for (int i = 0; i < keys.length; i++) {
			all.get(i).label = String.valueOf(keys[i]);
			all.get(i).codes = new int[]{keys[i]};
		}
		// Without this, the changed labels are not redrawn.
		shown.kv.invalidateAllKeys();
	}

	@Override
	public void onKey(int primaryCode, int[] keyCodes) {
		InputConnection ic = getCurrentInputConnection();
		switch (primaryCode) {
		case NEXT_LIST:
			// Wraps after the last page: with six pages, page 5 goes to page 0.
			page = (page + 1) % switchArray.length;
			setMode(switchArray[page]);
			break;
		case Keyboard.KEYCODE_DELETE:
			// Deletes from the editor even when word is already empty, for example after a space;
			// predict then gets "", which yields the word-start order.
			ic.deleteSurroundingText(1, 0);
			if (word.length() > 0)
				word.setLength(word.length() - 1);
			predict(word.toString());
			break;
		case SIGNATURE:
			ic.commitText(StringFile.mSignature, 1);
			break;
		case ' ':
		case '\n':
			// The space or newline is committed before the word resets, so the keys go back to
			// word-start letters.
			ic.commitText(String.valueOf((char) primaryCode), 1);
			newWord();
			break;
		default:
			ic.commitText(String.valueOf((char) primaryCode), 1);
			word.append((char) primaryCode);
			predict(word.toString());
		}
	}

	void newWord() {
		word.setLength(0);
		// A space as the typed text asks Pridict for the fixed word-start order, as "." or "" also
		// do.
		predict(" ");
	}

	private void predict(String typed) {
		// Every new prediction starts on the first page.
		page = 0;
		Pridict.newBigramArray(typed, this);
		showCandidates();
	}

	/** Fills the strip above the keypad with the dictionary's words that begin with the word being typed. */
	private void showCandidates() {
		candidates.removeAllViews();
		if (word.length() == 0 || !Dictionary.isOn(this))
			return;
		for (final String entry : Dictionary.words(this)) {
			// Only entries that begin with the typed letters are offered. With no match the strip
			// stays empty.
			if (!entry.startsWith(word.toString()))
				continue;
			TextView candidate = new TextView(this);
			candidate.setText(entry);
			candidate.setTextSize(20);
			candidate.setPadding(24, 12, 24, 12);
			candidate.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The typed letters are already in the editor, so only the rest goes in. For
					// example, 2 letters typed of a 4-letter entry commits its last 2 letters and
					// a space.
					getCurrentInputConnection().commitText(entry.substring(word.length()) + " ", 1);
					newWord();
				}
			});
			candidates.addView(candidate);
		}
	}

	/** Clicks and vibrates as KeyHandling has set them, and shows the key popup while it is on. */
	@Override
	public void onPress(int primaryCode) {
		SharedPreferences prefs = getSharedPreferences(KeyHandling.PREFS, MODE_PRIVATE);
		int volume = prefs.getInt(KeyHandling.SOUND, KeyHandling.DEFAULT_SOUND);
		if (volume > 0) {
			// A ToneGenerator's volume is fixed when it is built, so it is rebuilt only when the
			// volume setting changes, and the old one is released.
			if (click == null || clickVolume != volume) {
				if (click != null)
					click.release();
				click = new ToneGenerator(AudioManager.STREAM_SYSTEM, volume);
				clickVolume = volume;
			}
			click.startTone(ToneGenerator.TONE_PROP_BEEP, 20);
		}
		int vibration = prefs.getInt(KeyHandling.VIBRATION, KeyHandling.DEFAULT_VIBRATION);
		if (vibration > 0)
			((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(vibration);
		// Read on each press, so changes made in KeyHandling apply to the next key without
		// restarting the keyboard.
		kv.setPreviewEnabled(prefs.getBoolean(KeyHandling.POPUP, true));
	}

	@Override
	public void onRelease(int primaryCode) {
	}

	@Override
	public void onText(CharSequence text) {
	}

	@Override
	public void swipeLeft() {
	}

	@Override
	public void swipeRight() {
	}

	@Override
	public void swipeDown() {
	}

	@Override
	public void swipeUp() {
	}
}
