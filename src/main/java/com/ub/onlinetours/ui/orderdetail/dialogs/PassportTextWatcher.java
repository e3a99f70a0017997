/*
 * TextWatcher shared by two input fields of PassportDetailsBottomSheet, told apart by kind. After
 * each edit, afterTextChanged sends the whole current text to the sheet's presenter, as passport
 * data or as a date. beforeTextChanged and onTextChanged only forward their arguments, reordered,
 * to private helpers and never reach the presenter.
 */
package com.ub.onlinetours.ui.orderdetail.dialogs;

import android.text.Editable;
import android.text.TextWatcher;

public final class PassportTextWatcher implements TextWatcher {
  public PassportTextWatcher(PassportDetailsBottomSheet fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  // 0 watches the passport data field, any other value the date field
  public final int kind;

  public final PassportDetailsBottomSheet fragment;

  private final void notifyFirstChange(int start, int count, int after, CharSequence text) {
  }

  private final void notifySecondChange(int start, int before, int count, CharSequence text) {
  }

  private final void notifyThirdChange(int start, int count, int after, CharSequence text) {
  }

  private final void notifyFourthChange(int start, int before, int count, CharSequence text) {
  }

  @Override
  public final void afterTextChanged(Editable editable){
    switch (kind) {
      // String.valueOf turns a null Editable into the text "null" rather than throwing. The
      // presenter receives the full field contents, not just the changed part.
      case 0: fragment.getPresenter().onPassportDataChanged(String.valueOf(editable)); break;
      default: fragment.getPresenter().onDateChanged(String.valueOf(editable)); break;
    }
  }

  @Override
  public final void beforeTextChanged(CharSequence text, int start, int count, int after){
    switch (kind) {
      // The helpers receive the arguments in the order start, count, after, text, which is not the
      // order of the callback parameters.
      case 0: notifyFirstChange(start, count, after, text); break;
      default: notifyThirdChange(start, count, after, text); break;
    }
  }

  @Override
  public final void onTextChanged(CharSequence text, int start, int before, int count){
    switch (kind) {
      case 0: notifySecondChange(start, before, count, text); break;
      default: notifyFourthChange(start, before, count, text); break;
    }
  }
}
