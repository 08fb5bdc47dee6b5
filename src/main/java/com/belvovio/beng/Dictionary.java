/*
 * Keeps the user's word list and an on/off flag in the Dictionary preferences. The screen adds
 * words, clears them all and toggles the flag. The static isOn and words let CleverTexting read
 * both while this screen is closed. Each change is written with apply, and the list is rebuilt
 * from the stored set after every handled click.
 */
package com.belvovio.beng;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;

/**
 * The user's own words, offered above the keypad while the dictionary is on.
 */
public class Dictionary extends Activity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
	static final String PREFS = "Dictionary";
	static final String ON = "on";
	static final String WORDS = "words";
	SharedPreferences prefs;
	EditText etAdd;
	ListView list;

	/**
	 * Off by default, so a fresh install shows no candidates until the box is ticked.
	 */
	static boolean isOn(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(ON, false);
	}

	/**
	 * Copies the stored set into a TreeSet, so callers get the words in sorted order. The copy may
	 * be changed safely, which onClick relies on: it adds to this copy before putting it back,
	 * instead of touching the set that getStringSet returns.
	 */
	static Set<String> words(Context context) {
		return new TreeSet<String>(context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getStringSet(WORDS, Collections.<String>emptySet()));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dict);
		prefs = getSharedPreferences(PREFS, MODE_PRIVATE);
		etAdd = (EditText) findViewById(R.id.etAdd);
		list = (ListView) findViewById(R.id.dictHindi);
		CheckBox on = (CheckBox) findViewById(R.id.cbTurnOnHindiDict);
		on.setChecked(isOn(this));
		on.setOnCheckedChangeListener(this);
		findViewById(R.id.addBtn).setOnClickListener(this);
		findViewById(R.id.llDelAll).setOnClickListener(this);
		showWords();
	}

	private void showWords() {
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new ArrayList<String>(words(this))));
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		prefs.edit().putBoolean(ON, isChecked).apply();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.addBtn:
			// Trimmed, so a blank entry returns early, adding nothing and skipping the redraw at
			// the end.
			String word = etAdd.getText().toString().trim();
			if (word.length() == 0)
				return;
			// A word already in the set stays there once: adding the same word twice leaves one
			// entry.
			Set<String> words = words(this);
			words.add(word);
			prefs.edit().putStringSet(WORDS, words).apply();
			etAdd.setText("");
			break;
		case R.id.llDelAll:
			// With the key removed, words() falls back to the empty set, so the list shows
			// nothing.
			prefs.edit().remove(WORDS).apply();
			break;
		}
		showWords();
	}
}
