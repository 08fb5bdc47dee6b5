/*
 * Robolectric tests that start CleverTexting on an EditText through Start's helpers, press keys as
 * a finger would, and then read the editor's text and the key labels. They also open KeyHandling,
 * CustomSignatureActivity and Dictionary to change settings, and check that the keyboard reacts on
 * its next press. Static state such as switchArray and StringFile.mSignature is shared, so a test
 * sets what it depends on before asserting.
 */
package com.belvovio.beng;

import android.app.Application;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.os.Vibrator;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToneGenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The keyboard on a focused editor, pressed as a finger does, and the screens whose settings it reads. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardTest {
	final Application app = RuntimeEnvironment.getApplication();
	/**
	 * JUnit makes a new instance for each test, so each test types into its own empty editor.
	 */
	final EditText editor = new EditText(app);

	@Test
	public void lettersNextListDeleteSpaceAndEnter() {
		CleverTexting keyboard = Start.startKeyboard(editor);
		String wordStart = Start.letters(keyboard);
		// At a word start the keys show the fixed order of initial letters, the same for every new
		// word.
		assertEquals("\u0995\u09ac\u09aa\u09b8\u0986\u09a8\u09a6\u098f\u09ae\u0985\u09b9", wordStart);
		Start.press(keyboard.kv, '\u09ac');
		assertEquals("\u09ac", editor.getText().toString());
		String afterB = Start.letters(keyboard);
		// A typed letter reorders the keys from the data, so the page after it differs from the
		// word-start page.
		assertNotEquals(wordStart, afterB);
		// Six presses of Next List visit every page of switchArray in order and then wrap to page
		// 0, which the check after the loop confirms.
		for (int i = 0; i < 6; i++) {
			assertEquals(new String(CleverTexting.switchArray[i]), Start.letters(keyboard));
			Start.press(keyboard.kv, CleverTexting.NEXT_LIST);
		}
		assertEquals(afterB, Start.letters(keyboard));
		// Typing a letter and deleting it leaves the single letter, and the keys are recomputed
		// for the shorter word, giving the same page as after the first letter.
		Start.press(keyboard.kv, afterB.charAt(0));
		Start.press(keyboard.kv, Keyboard.KEYCODE_DELETE);
		assertEquals("\u09ac", editor.getText().toString());
		assertEquals(afterB, Start.letters(keyboard));
		// Space commits a space and starts a new word, so the keys go back to the word-start
		// order.
		Start.press(keyboard.kv, ' ');
		assertEquals(wordStart, Start.letters(keyboard));
		Start.press(keyboard.kv, '\u0995');
		Start.press(keyboard.kv, '\n');
		// Both space and enter are committed as characters, between and after the two typed
		// letters.
		assertEquals("\u09ac \u0995\n", editor.getText().toString());
		assertEquals(wordStart, Start.letters(keyboard));
	}

	@Test
	public void keyPressesClickVibrateAndPopUpAsSet() {
		// Settings are changed on one screen and read back from a second instance, proving they
		// were saved and not only shown.
		KeyHandling screen = Robolectric.setupActivity(KeyHandling.class);
		((SeekBar) screen.findViewById(R.id.sbSound)).setProgress(0);
		((SeekBar) screen.findViewById(R.id.sbVibration)).setProgress(40);
		((CheckBox) screen.findViewById(R.id.checkboxPopup)).setChecked(false);
		KeyHandling again = Robolectric.setupActivity(KeyHandling.class);
		assertEquals(0, ((SeekBar) again.findViewById(R.id.sbSound)).getProgress());
		assertEquals("Vibration: 40 ms", ((TextView) again.findViewById(R.id.tvState2)).getText().toString());
		assertFalse(((CheckBox) again.findViewById(R.id.checkboxPopup)).isChecked());

		// With sound 0, vibration 40 and popups off, one press plays no tone, vibrates for 40 ms
		// and turns the key preview off.
		CleverTexting keyboard = Start.startKeyboard(editor);
		Start.press(keyboard.kv, CleverTexting.NEXT_LIST);
		assertTrue(ShadowToneGenerator.getPlayedTones().isEmpty());
		assertEquals(40, shadowOf(app.getSystemService(Vibrator.class)).getMilliseconds());
		assertFalse(keyboard.kv.isPreviewEnabled());

		((SeekBar) again.findViewById(R.id.sbSound)).setProgress(70);
		((CheckBox) again.findViewById(R.id.checkboxPopup)).setChecked(true);
		// Settings changed while the keyboard is up apply on the next press, because onPress
		// rereads the preferences each time.
		Start.press(keyboard.kv, CleverTexting.NEXT_LIST);
		assertEquals(1, ShadowToneGenerator.getPlayedTones().size());
		assertTrue(keyboard.kv.isPreviewEnabled());
	}

	@Test
	public void signatureKeyTypesTheSavedSignature() {
		CustomSignatureActivity screen = Robolectric.setupActivity(CustomSignatureActivity.class);
		((EditText) screen.findViewById(R.id.editText1)).setText("Rahim");
		screen.findViewById(R.id.button1).performClick();
		assertEquals("Rahim", ((TextView) screen.findViewById(R.id.tvSig)).getText().toString());
		// Cleared so that the assertion below depends on the saved preference, not on the value
		// the screen just set in memory.
		StringFile.mSignature = "";
		Start.press(Start.startKeyboard(editor).kv, CleverTexting.SIGNATURE);
		assertEquals("Rahim", editor.getText().toString());
	}

	@Test
	public void dictionaryWordsAreOfferedWhileItIsOn() {
		Dictionary screen = Robolectric.setupActivity(Dictionary.class);
		EditText add = (EditText) screen.findViewById(R.id.etAdd);
		ListView words = (ListView) screen.findViewById(R.id.dictHindi);
		// Add with an empty field adds nothing, so the list stays empty.
		screen.findViewById(R.id.addBtn).performClick();
		assertEquals(0, words.getAdapter().getCount());
		for (String word : new String[]{"\u0986\u09ae\u09be\u09b0", "\u09ac\u09be\u0982\u09b2\u09be"}) {
			add.setText(word);
			screen.findViewById(R.id.addBtn).performClick();
		}
		assertEquals(2, words.getAdapter().getCount());

		CleverTexting keyboard = Start.startKeyboard(editor);
		String wordStart = Start.letters(keyboard);
		Start.press(keyboard.kv, '\u0986');
		// The dictionary is off by default, so typing offers no candidates.
		assertEquals(0, keyboard.candidates.getChildCount());
		((CheckBox) screen.findViewById(R.id.cbTurnOnHindiDict)).setChecked(true);
		// Deleting and retyping makes the keyboard recompute candidates now that the dictionary is
		// on; only the stored word that starts with the typed letter is offered.
		Start.press(keyboard.kv, Keyboard.KEYCODE_DELETE);
		Start.press(keyboard.kv, '\u0986');
		assertEquals(1, keyboard.candidates.getChildCount());
		keyboard.candidates.getChildAt(0).performClick();
		// Picking a candidate commits the rest of the word plus a space, and starts a new word.
		assertEquals("\u0986\u09ae\u09be\u09b0 ", editor.getText().toString());
		assertEquals(wordStart, Start.letters(keyboard));

		screen.findViewById(R.id.llDelAll).performClick();
		assertEquals(0, words.getAdapter().getCount());
	}

	@Test
	public void registrationOpensOnceADayWhileUnregistered() {
		// A service has no task of its own, so Registration is opened as a new task. A second
		// start on the same day opens nothing.
		Start.startKeyboard(editor);
		Intent opened = shadowOf(app).getNextStartedActivity();
		assertEquals(Registration.class.getName(), opened.getComponent().getClassName());
		assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		Start.startKeyboard(editor);
		assertNull(shadowOf(app).getNextStartedActivity());
	}
}
