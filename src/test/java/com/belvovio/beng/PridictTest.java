/*
 * Checks Pridict.newBigramArray against an order rebuilt straight from the asset n-gram files.
 * expectedPages reads the INIT and MID files itself through Pridict.findValue and removes
 * duplicates, so the test shares with the code under test only the file lists, findValue and
 * getUnicodeString.
 */
package com.belvovio.beng;

import android.app.Application;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;

/** Pridict's pages, checked against the n-gram files that ship in the assets. */
@RunWith(RobolectricTestRunner.class)
public class PridictTest {
	final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void typingReordersTheKeypadFromTheData() throws IOException {
		EditText editor = new EditText(app);
		CleverTexting keyboard = Start.startKeyboard(editor);
		Start.press(keyboard.kv, '\u09ac');
		// One press should show the first 11 letters of the expected order for the one-letter word
		// as the data spells it.
		assertEquals(expectedPages("W").substring(0, 11), Start.letters(keyboard));
	}

	@Test
	public void aWordStartGetsTheFixedOrder() {
		// A space, a full stop and the empty string all count as a word start and give the fixed
		// INITIAL_CHAR order.
		for (String start : new String[]{" ", ".", ""}) {
			Pridict.newBigramArray(start, app);
			assertEquals(Pridict.getUnicodeString(Resources.INITIAL_CHAR.substring(0, 11)), new String(CleverTexting.switchArray[0]));
		}
	}

	@Test
	public void wholeWordFirstThenLongestSuffixWithoutDuplicatesInSixRowsOf11() throws IOException {
		Pridict.newBigramArray("\u0995\u09be", app);
		StringBuilder rows = new StringBuilder();
		assertEquals(6, CleverTexting.switchArray.length);
		for (char[] row : CleverTexting.switchArray) {
			assertEquals(11, row.length);
			rows.append(row);
		}
		// For the two-letter word, the six rows joined together must equal the 66-character
		// expected order.
		assertEquals(expectedPages("wz"), rows.toString());
	}

	/**
	 * The order the data gives the word (in the keypad's codes): its whole-word INIT letters, then
	 * the MID letters of each suffix, longest first, then every character; each once, then the
	 * punctuation; 66 in all.
	 */
	private String expectedPages(String word) throws IOException {
		// Whole-word letters come first, from the file whose n-gram length matches the word's
		// length.
		StringBuilder order = new StringBuilder(lookup(Resources.INIT_GRAMS, word));
		for (int i = 0; i < word.length(); i++)
			order.append(lookup(Resources.MID_GRAMS, word.substring(i)));
		order.append(Resources.TOTAL_CHAR);
		StringBuilder once = new StringBuilder();
		// Keeps the first occurrence of each character, so earlier sources win.
		for (char c : order.toString().toCharArray())
			if (once.indexOf(String.valueOf(c)) < 0)
				once.append(c);
		// Punctuation is added after the mapping, and the result is cut to 66 characters, which is
		// six pages of 11.
		return (Pridict.getUnicodeString(once.toString()) + "\u0964\u0965,?!*").substring(0, 66);
	}

	private String lookup(String[][] grams, String key) throws IOException {
		for (String[] file : grams) {
			// The fourth character of file[1] is read as the n-gram length digit; files for other
			// lengths are skipped.
			if (file[1].charAt(3) - '0' != key.length())
				continue;
			try (InputStream in = app.getAssets().open(file[0])) {
				String letters = Pridict.findValue(new String(in.readAllBytes(), StandardCharsets.UTF_8), "\n", key);
				if (letters != null)
					return letters;
			}
		}
		// When no file of the right length holds the key, this source adds nothing to the order.
		return "";
	}
}
