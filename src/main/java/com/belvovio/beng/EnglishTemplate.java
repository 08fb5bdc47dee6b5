package com.belvovio.beng;

/**
 * Ready-made English messages, handed on as HindiTemplate does.
 */
public class EnglishTemplate extends HindiTemplate {
	@Override
	String[] messages() {
		// Six messages, like HindiTemplate's; a tap sends the one at the tapped position.
		return new String[]{"Good morning!", "Happy birthday!", "Thank you.", "I will call you later.", "I am on my way.", "Happy New Year!"};
	}
}
