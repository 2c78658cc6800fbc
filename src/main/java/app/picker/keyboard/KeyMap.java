/*
 * Maps keypad view ids to the labels they show. The ten digit ids map to 0 through 9 in
 * CODE_TO_INDEX, while back and next have no entry. An instance wraps one key id, and getLabel
 * returns its digit as text, or null for any id not in the table; for example, DIGIT_7 yields "7".
 */
package app.picker.keyboard;

import android.util.SparseIntArray;

import app.dialog2.ViewIds;

public class KeyMap {
	public static final int DIGIT_0 = ViewIds.key_0;
	public static final int DIGIT_1 = ViewIds.key_1;
	public static final int DIGIT_2 = ViewIds.key_2;
	public static final int DIGIT_3 = ViewIds.key_3;
	public static final int DIGIT_4 = ViewIds.key_4;
	public static final int DIGIT_5 = ViewIds.key_5;
	public static final int DIGIT_6 = ViewIds.key_6;
	public static final int DIGIT_7 = ViewIds.key_7;
	public static final int DIGIT_8 = ViewIds.key_8;
	public static final int DIGIT_9 = ViewIds.key_9;
	public static final int KEY_BACK = ViewIds.key_back;
	public static final int KEY_NEXT = ViewIds.key_next;

	public static SparseIntArray CODE_TO_INDEX = new SparseIntArray();
	static {
		CODE_TO_INDEX.put(DIGIT_0, 0);
		CODE_TO_INDEX.put(DIGIT_1, 1);
		CODE_TO_INDEX.put(DIGIT_2, 2);
		CODE_TO_INDEX.put(DIGIT_3, 3);
		CODE_TO_INDEX.put(DIGIT_4, 4);
		CODE_TO_INDEX.put(DIGIT_5, 5);
		CODE_TO_INDEX.put(DIGIT_6, 6);
		CODE_TO_INDEX.put(DIGIT_7, 7);
		CODE_TO_INDEX.put(DIGIT_8, 8);
		CODE_TO_INDEX.put(DIGIT_9, 9);
	}

	public int keyCode;

	public KeyMap(int keyCode) {
		this.keyCode = keyCode;
	}

	public String getLabel() {
		String label = null;
		// indexOfKey tells a missing id apart from one mapped to 0, which get alone cannot do,
		// since get returns 0 for absent keys.
		int i = CODE_TO_INDEX.indexOfKey(keyCode);
		if (i >= 0) {
			label = String.valueOf(CODE_TO_INDEX.get(keyCode));
		}
		return label;
	}
}
