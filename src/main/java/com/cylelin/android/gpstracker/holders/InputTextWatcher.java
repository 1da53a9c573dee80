/*
 * Forwards each completed edit of a text field to DialogCommonAttributesHolder.inputText, and only
 * afterTextChanged does anything.
 */
package com.cylelin.android.gpstracker.holders;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hands the value text to the holder's inputText once it has changed.
 */
class InputTextWatcher implements TextWatcher {
  final DialogCommonAttributesHolder_ViewBinding binding;

  final DialogCommonAttributesHolder target;

  InputTextWatcher(DialogCommonAttributesHolder_ViewBinding binding, DialogCommonAttributesHolder target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable s) {
    // The Editable handed on is the field's live text, so a caller that keeps it sees later edits
    // unless it copies the text with toString().
    target.inputText(s);
  }
}
