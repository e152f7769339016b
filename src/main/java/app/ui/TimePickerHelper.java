/*
 * Helpers that reach into the internal views of platform NumberPicker and TimePicker widgets:
 * finding the hour, minute and AM/PM pickers by id name, replacing a picker's divider drawable via
 * reflection, making a picker's text field non-editable, and hiding the soft keyboard. Each id
 * lookup tries the android package first and then com.android.internal, and returns null or does
 * nothing when neither yields a view.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import java.lang.reflect.Field;

@SuppressWarnings("deprecation")
final public class TimePickerHelper {
	
	/*
	 * Methods for TimePicker 
	 */


	public static void setDividerDrawable(NumberPicker np, Drawable drawable) {
		try {
			// mSelectionDivider is a private field, so it is set by reflection; if the field is
			// absent or cannot be accessed the picker is left unchanged and nothing is thrown.
			Field divider = np.getClass().getDeclaredField("mSelectionDivider");
			divider.setAccessible(true);
			divider.set(np, drawable);
			np.invalidate();
		} catch (NoSuchFieldException e) {
		} catch (IllegalAccessException e) {
		}
	}

	public static NumberPicker getHourPicker(TimePicker tp) {
		int hourId = tp.getContext().getResources().getIdentifier("hour", "id", "android");
		View v = tp.findViewById(hourId);
		if (v == null) {
			// When the android id finds no view, the same name is tried under
			// com.android.internal.
			hourId = tp.getContext().getResources().getIdentifier("hour", "id", "com.android.internal");
			v = tp.findViewById(hourId);
		}
		// The instanceof check keeps a view that has this id but is not a NumberPicker from being
		// returned.
		if (v != null && v instanceof NumberPicker) {
			return (NumberPicker) v;
		}
		return null;
	}

	public static NumberPicker getMinutePicker(TimePicker tp) {
		int minuteId = tp.getContext().getResources().getIdentifier("minute", "id", "android");
		View v = tp.findViewById(minuteId);
		if (v == null) {
			minuteId = tp.getContext().getResources().getIdentifier("minute", "id", "com.android.internal");
			v = tp.findViewById(minuteId);
		}
		if (v != null && v instanceof NumberPicker) {
			return (NumberPicker) v;
		}
		return null;
	}

	public static NumberPicker getAmPmPicker(TimePicker tp) {
		int amPmId = tp.getContext().getResources().getIdentifier("amPm", "id", "android");
		View v = tp.findViewById(amPmId);
		if (v == null) {
			amPmId = tp.getContext().getResources().getIdentifier("amPm", "id", "com.android.internal");
			v = tp.findViewById(amPmId);
		}
		if (v != null && v instanceof NumberPicker) {
			return (NumberPicker) v;
		}
		return null;
	}

	/*
	 * Methods NumberPicker and TimePicker 
	 */
	public static void disableTextInput(NumberPicker np) {
		// numberpicker_input is the picker's inner text field, looked up by name with the same
		// two-package fallback as the picker getters.
		int idEt = np.getResources().getIdentifier("numberpicker_input", "id", "android");
		View view = np.findViewById(idEt);
		if (view == null) {
			idEt = np.getResources().getIdentifier("numberpicker_input", "id", "com.android.internal");
			view = np.findViewById(idEt);
		}
		if (view != null) {
			EditText et = (EditText) view;
			et.setFocusable(false);
			// With focus turned off the text cannot be typed into, and an empty filter array
			// removes any input filters set on the field.
			et.setFilters(new InputFilter[0]);
		}
	}

	public static void hideKeyboard(Context context, View view) {
		if (context == null || view == null)
			return;
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED on screen.
		imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}

}
