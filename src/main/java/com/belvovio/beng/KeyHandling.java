/*
 * A settings screen for key feedback: two seek bars set the click volume and the vibration length,
 * and a box sets the key popup. Each value is written to the KeyHandling preferences as soon as it
 * changes. CleverTexting.onPress reads the same keys and defaults on every press, so a change
 * takes effect on the next key without restarting the keyboard.
 */
package com.belvovio.beng;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Key-click volume, vibration length and key popup, saved as they change; the keyboard reads them
 * on each key press.
 */
public class KeyHandling extends Activity implements SeekBar.OnSeekBarChangeListener, CompoundButton.OnCheckedChangeListener {
	static final String PREFS = "KeyHandling";
	static final String SOUND = "sound";
	static final String VIBRATION = "vibration";
	static final String POPUP = "popup";
	/**
	 * These defaults are used both here and in onPress when nothing is saved, so a fresh install
	 * shows the same values on this screen as the keypad uses.
	 */
	static final int DEFAULT_SOUND = 50;
	static final int DEFAULT_VIBRATION = 20;
	SharedPreferences prefs;
	SeekBar sbSound, sbVibration;
	TextView tvState1, tvState2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.keyhandling);
		prefs = getSharedPreferences(PREFS, MODE_PRIVATE);
		sbSound = (SeekBar) findViewById(R.id.sbSound);
		sbVibration = (SeekBar) findViewById(R.id.sbVibration);
		tvState1 = (TextView) findViewById(R.id.tvState1);
		tvState2 = (TextView) findViewById(R.id.tvState2);
		CheckBox popup = (CheckBox) findViewById(R.id.checkboxPopup);
		// Saved values are restored before the listeners are attached, so restoring them does not
		// write them back.
		sbSound.setProgress(prefs.getInt(SOUND, DEFAULT_SOUND));
		sbVibration.setProgress(prefs.getInt(VIBRATION, DEFAULT_VIBRATION));
		popup.setChecked(prefs.getBoolean(POPUP, true));
		sbSound.setOnSeekBarChangeListener(this);
		sbVibration.setOnSeekBarChangeListener(this);
		popup.setOnCheckedChangeListener(this);
		// The labels are drawn here because the listeners were not attached while progress was
		// restored.
		showState();
	}

	private void showState() {
		// Zero means off on both bars, matching onPress, which skips the tone or the vibration
		// unless the value is above zero. For example, 40 on the vibration bar shows "Vibration:
		// 40 ms".
		tvState1.setText("Key sound volume: " + (sbSound.getProgress() == 0 ? "off" : sbSound.getProgress() + "%"));
		tvState2.setText("Vibration: " + (sbVibration.getProgress() == 0 ? "off" : sbVibration.getProgress() + " ms"));
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Both bars share this listener, and any bar that is not sbSound is taken as the vibration
		// bar. A write happens on every step of a drag, not only on release.
		prefs.edit().putInt(seekBar == sbSound ? SOUND : VIBRATION, progress).apply();
		showState();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		prefs.edit().putBoolean(POPUP, isChecked).apply();
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
