/*
 * Lets the user pick one of five radio buttons and saves the checked button's resource id under
 * key "Pref" in the private preferences file "Pref". On creation it reads that id back, checks the
 * matching button and sets the static themePicker to a number from 1 to 5, which other code can
 * read without opening the preferences. A stored value matching none of the ids, including the
 * default 0, checks no button and leaves themePicker as it was. The change listener only saves the
 * id; themePicker catches up in onStop, which reads the stored value again.
 */
package com.belvovio.beng;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class Theme extends Activity{
	RadioButton rb1,rb2,rb3,rb4,rb5;
	RadioGroup rbMain;
	private int itheme;
	private SharedPreferences.Editor sE;
	/**
	 * Static and reassigned in both onCreate and onStop, so it always points at the same "Pref"
	 * file.
	 */
	static SharedPreferences sPref;
	/**
	 * Starts at 1, so it reads 1 before any saved choice has been loaded.
	 */
	public static int themePicker = 1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.theme);
		rbMain = (RadioGroup)findViewById(R.id.rgMain);
		rb1 = (RadioButton)findViewById(R.id.radio1);
		rb2 = (RadioButton)findViewById(R.id.radio2);
		rb3 = (RadioButton)findViewById(R.id.radio3);
		rb4 = (RadioButton)findViewById(R.id.radio4);
		rb5 = (RadioButton)findViewById(R.id.radio5);
		sPref = getSharedPreferences("Pref", MODE_PRIVATE);
		sE = sPref.edit();
		// The stored value is a generated R.id, not 1–5. It is compared against each button id in
		// turn.
		itheme = sPref.getInt("Pref", 0);
	if(itheme==R.id.radio1){
			  			rb1.setChecked(true);
			  			themePicker = 1;
			  		}
		else if(itheme==R.id.radio2){
			rb2.setChecked(true);
			themePicker = 2;
		}
		else if(itheme==R.id.radio3){
			rb3.setChecked(true);
			themePicker = 3;
		}
		else if(itheme==R.id.radio4){
			rb4.setChecked(true);
			themePicker = 4;
		}
		else if(itheme==R.id.radio5){
			rb5.setChecked(true);
			themePicker = 5;
		}
		// Store the checked radio button id as the chosen theme
		rbMain.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
				@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				
				if(checkedId==R.id.radio1){
						// clear() before putInt removes every other key in this file, so "Pref" is
						// the only entry left. apply() writes asynchronously, so the save does not
						// block the UI thread.
						sE.clear();
					sE.putInt("Pref",checkedId);
					sE.apply();				
				}
				else if(checkedId==R.id.radio2){
					sE.clear();
					sE.putInt("Pref", checkedId);
					sE.apply();
				
				}
				else if(checkedId==R.id.radio3){
					sE.clear();
					sE.putInt("Pref", checkedId);
					sE.apply();
				}
				else if(checkedId==R.id.radio4){
					sE.clear();
					sE.putInt("Pref", checkedId);
					sE.apply();
				}
				else if(checkedId==R.id.radio5){
					sE.clear();
					sE.putInt("Pref", checkedId);
					sE.apply();
				}
					
			}
		});
	}
	@Override
	protected void onStop() {
		super.onStop();
		sPref = getSharedPreferences("Pref", MODE_PRIVATE);
		sE = sPref.edit();
		itheme = sPref.getInt("Pref", 0);
		if(itheme==R.id.radio1){
  			rb1.setChecked(true);
  			themePicker = 1;
  		}		
			else if(itheme==R.id.radio2){
				rb2.setChecked(true);
				themePicker = 2;
			}
			else if(itheme==R.id.radio3){
				rb3.setChecked(true);
				themePicker = 3;
			}
			else if(itheme==R.id.radio4){
				rb4.setChecked(true);
				themePicker = 4;
			}
			else if(itheme==R.id.radio5){
				rb5.setChecked(true);
				themePicker = 5;
			}			
	}
	
}
