/*
 * Takes the completed PIN from PinEntryEditText and passes it as a String to
 * BabyScanFragment.submitPin. A null value is ignored.
 */
package com.pridano.edu.ui.scan;

import com.alimuzaffar.lib.pin.PinEntryEditText;

class PinEnteredListener implements PinEntryEditText.OnPinEnteredListener {
  final BabyScanFragment fragment;

  PinEnteredListener(BabyScanFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPinEntered(CharSequence str) {
    if (str != null) {
      fragment.submitPin(str.toString());
    }
  }
}
