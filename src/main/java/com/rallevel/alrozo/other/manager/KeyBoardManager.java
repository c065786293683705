/*
 * Drives an in-app KeyboardView that edits one EditText, switching between letter, symbol and
 * digit layouts. The constructor finds the view in the activity and picks the starting layout. The
 * listener's onKey then either edits the text at the cursor or swaps layouts. changeKey flips
 * letter case in place, and randomNumKey shuffles the digit keys each time the digit layout is
 * chosen. showKeyboard hides the system input method so the two keyboards do not overlap.
 */
package com.rallevel.alrozo.other.manager;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.Keyboard.Key;
import android.inputmethodservice.KeyboardView;
import android.inputmethodservice.KeyboardView.OnKeyboardActionListener;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.rallevel.alrozo.R;

import java.util.List;
import java.util.Random;

public class KeyBoardManager {

	EditText input;
	Keyboard charKey;
	Keyboard simbolKey;
	KeyboardView mKeyView;
	Keyboard numKey;
	public boolean isNum = true;
	public boolean isSupper = false;
	/**
	 * When true, the manager stays on the digit layout and ignores the mode-change key.
	 */
	boolean IsNumNoChange = false;
	private Activity mActivity;
	private Context mContext;

	private OnKeyboardActionListener listener = new OnKeyboardActionListener() {

		@Override
		public void swipeUp() {

		}

		@Override
		public void swipeRight() {

		}

		@Override
		public void swipeLeft() {

		}

		@Override
		public void swipeDown() {

		}

		@Override
		public void onText(CharSequence text) {

		}

		@Override
		public void onRelease(int primaryCode) {

		}

		@Override
		public void onPress(int primaryCode) {
		}

		@Override
		public void onKey(int primaryCode, int[] keyCodes) {
			Editable editable = input.getText();
			int start = input.getSelectionStart();
			if (primaryCode == Keyboard.KEYCODE_CANCEL) {
				hideKeyboard();
			} else if (primaryCode == Keyboard.KEYCODE_DELETE) {
				// Deletes the single character before the selection start; with the cursor at 0
				// nothing happens.
				if (editable != null && editable.length() > 0) {
					if (start > 0) {
						editable.delete(start - 1, start);
					}
				}
			} else if (primaryCode == Keyboard.KEYCODE_SHIFT) {
				// The letter layout is set again after its labels change so the view picks up the
				// new case.
				changeKey();
				mKeyView.setKeyboard(charKey);
			} else if (primaryCode == -2) {
				if (IsNumNoChange) {
					// A digit-only keyboard ignores the mode-change key.
				} else if (isNum) {
					isNum = false;
					mKeyView.setKeyboard(charKey);
				} else {
					isNum = true;
					mKeyView.setKeyboard(numKey);
					randomNumKey();
				}
			// custom codes from the keyboard layouts: switch to symbols, letters, digits, move cursor left/right
			} else if (primaryCode == 57403) {
				mKeyView.setKeyboard(simbolKey);
			} else if (primaryCode == 57401) {
				isNum = false;
				mKeyView.setKeyboard(charKey);
			} else if (primaryCode == 57402) {
				isNum = true;
				mKeyView.setKeyboard(numKey);
				randomNumKey();
			} else if (primaryCode == 57419) {
				if (start > 0)
					input.setSelection(start - 1);
			} else if (primaryCode == 57421) {
				if (start < input.length())
					input.setSelection(start + 1);
			} else {
				// Any other code is inserted as a character, so letter keys insert lower or upper
				// case according to the codes changeKey last set.
				editable.insert(start, Character.toString((char) primaryCode));
			}
		}
	};

	public KeyBoardManager(Activity mActivity ,Context context, EditText editText,
			boolean isNumKey) {
		super();
		this.mActivity = mActivity;
		this.mContext = context;
		this.input = editText;
		IsNumNoChange = isNumKey;
		// A locked numeric keyboard starts on digits; otherwise it starts on letters with isNum
		// false. The first digit layout keeps its layout order until a later switch reshuffles it.
		this.isNum = IsNumNoChange;
		charKey = new Keyboard(mContext, R.xml.qwerty);
		numKey = new Keyboard(mContext, R.xml.number);
		simbolKey = new Keyboard(mContext, R.xml.symbol);

		// The activity layout must contain keyboard_view, or the setKeyboard call below throws.
		mKeyView = (KeyboardView) mActivity.findViewById(R.id.keyboard_view);
		if (IsNumNoChange) {
			mKeyView.setKeyboard(numKey);
		} else {
			mKeyView.setKeyboard(charKey);
		}
		mKeyView.setEnabled(true);
		mKeyView.setPreviewEnabled(false);

		mKeyView.setOnKeyboardActionListener(listener);
	}


	final void changeKey() {
		List<Key> keylist = charKey.getKeys();
		if (isSupper) {
			isSupper = false;
			for (Key key : keylist) {
				if (key.label != null && ischar(key.label.toString())) {
					key.label = key.label.toString().toLowerCase();
					// ASCII letter codes differ by 32 between cases, so 'A' at 65 becomes 'a' at
					// 97 here, and the branch below turns it back.
					key.codes[0] = key.codes[0] + 32;
				}
			}
		} else {
			isSupper = true;
			for (Key key : keylist) {
				if (key.label != null && ischar(key.label.toString())) {
					key.label = key.label.toString().toUpperCase();
					key.codes[0] = key.codes[0] - 32;
				}
			}
		}
	}

	// random permutation of 0..length-1: each step picks from the not yet used values
	private int[] getRandomSequence(int length) {
		int[] seq = new int[length];
		int[] rd = new int[length];
		for (int j = 0; j < length; j++) {
			rd[j] = j;
		}
		int j = length - 1;
		Random rand = new Random();
		// Example with length 3: rd starts as [0,1,2]. Picking i=0 gives seq[0]=0 and rd[0]=2;
		// picking i=0 again gives seq[1]=2 and rd[0]=1; the last step gives seq[2]=1, leaving seq
		// [0,2,1].
		for (int k = 0; k < length; k++) {
			int i = rand.nextInt(j + 1);
			seq[k] = rd[i];
			rd[i] = rd[j];
			j--;
		}
		return seq;
	}

	private void hideSystemKeyboard() {
		InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(input.getApplicationWindowToken(), 0);
	}

	private boolean ischar(String s) {
		return "abcdefghijklmnopqrstuvwxyz".indexOf(s.toLowerCase()) > -1;
	}

	final void randomNumKey() {
		List<Key> keylist = numKey.getKeys();
		int[] seq = getRandomSequence(10);
		int i = 0;
		for (Key key : keylist) {
			// Codes 48 to 57 are '0' to '9', so only digit keys are relabelled, each taking the
			// next shuffled digit, and the layout must hold at most ten of them. The codes stay
			// digits, so later calls find the same keys.
			if (key.label != null && key.codes[0] > 47 && key.codes[0] < 58) {
				key.label = String.valueOf(seq[i]);
				key.codes[0] = seq[i] + 48;
				i++;
			}
		}
	}

	public boolean IsKeyboard() {
		if (mKeyView.getVisibility() == View.VISIBLE)
			return true;
		else
			return false;
	}

	public void hideKeyboard() {
		if (mKeyView.getVisibility() == View.VISIBLE) {
			mKeyView.setVisibility(View.GONE);
		}
	}

	public void showKeyboard() {
		int visibility = mKeyView.getVisibility();
		if (visibility == View.GONE || visibility == View.INVISIBLE) {
			mKeyView.setVisibility(View.VISIBLE);
			hideSystemKeyboard();
		}
	}

}
