/*
 * Routes clicks on PassportDetailsBottomSheet by kind. kind 0 dismisses the sheet, and any other
 * value saves the entered passport date, with the clicked view passed along in both cases.
 */
package com.ub.onlinetours.ui.orderdetail.dialogs;

import android.view.View;

public final class PassportDetailsClickListener implements View.OnClickListener {
  public PassportDetailsClickListener(PassportDetailsBottomSheet fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  public final int kind;

  public final PassportDetailsBottomSheet fragment;

  @Override
  public final void onClick(View view){
    switch (kind) {
      case 0: PassportDetailsBottomSheet.dismissOnClick(fragment, view); break;
      default: PassportDetailsBottomSheet.savePassportDateOnClick(fragment, view); break;
    }
  }
}
