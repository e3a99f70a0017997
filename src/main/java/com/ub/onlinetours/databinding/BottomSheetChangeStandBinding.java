/*
 * Holds typed references to the thirteen child views of the sheet that switches the backend stand,
 * found once under a given root so that callers skip repeated lookups. bind walks a fixed id
 * array, looks up each id below the root, and stops with an exception at the first one it cannot
 * find. It then casts the found views by array position and passes them to the private
 * constructor. The order of the id array and the order of the casts must match, so adding,
 * removing or reordering a view means editing both together.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.onlinetours.R;

/**
 * The debug sheet that switches the backend stand (bottom_sheet_change_stand).
 */
public final class BottomSheetChangeStandBinding implements ViewBinding {
  /**
   * Typed as LinearLayout; bind casts the view it is given to this type, so a root of any other
   * type throws ClassCastException there.
   */
  @NonNull public final LinearLayout rootView;
  @NonNull public final FrameLayout topBarContainer;
  @NonNull public final ImageView ivClose;
  @NonNull public final TextView headerStands;
  @NonNull public final RecyclerView rvOuterBannerInfo;
  @NonNull public final TextView sslPinningHeader;
  @NonNull public final RadioGroup rgSslPinning;
  @NonNull public final TextView headerToken;
  @NonNull public final EditText changeTokenArea;
  @NonNull public final Button btnChangeTokenApply;
  @NonNull public final SwitchCompat switchTestCaptcha;
  @NonNull public final Button btnApply;
  @NonNull public final Button btnConfirm;
  @NonNull public final Button btnClose;

  private BottomSheetChangeStandBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout topBarContainer,
      @NonNull ImageView ivClose, @NonNull TextView headerStands, @NonNull RecyclerView rvOuterBannerInfo,
      @NonNull TextView sslPinningHeader, @NonNull RadioGroup rgSslPinning, @NonNull TextView headerToken,
      @NonNull EditText changeTokenArea, @NonNull Button btnChangeTokenApply,
      @NonNull SwitchCompat switchTestCaptcha, @NonNull Button btnApply, @NonNull Button btnConfirm,
      @NonNull Button btnClose) {
    this.rootView = rootView;
    this.topBarContainer = topBarContainer;
    this.ivClose = ivClose;
    this.headerStands = headerStands;
    this.rvOuterBannerInfo = rvOuterBannerInfo;
    this.sslPinningHeader = sslPinningHeader;
    this.rgSslPinning = rgSslPinning;
    this.headerToken = headerToken;
    this.changeTokenArea = changeTokenArea;
    this.btnChangeTokenApply = btnChangeTokenApply;
    this.switchTestCaptcha = switchTestCaptcha;
    this.btnApply = btnApply;
    this.btnConfirm = btnConfirm;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetChangeStandBinding bind(@NonNull View rootView) {
    // Each id's position here is the index the constructor call reads: top_bar_container becomes
    // views[0] and btn_close becomes views[12], so thirteen ids fill thirteen slots.
    int[] ids = {R.id.top_bar_container, R.id.iv_close, R.id.header_stands, R.id.rv_outer_banner_info,
        R.id.ssl_pinning_header, R.id.rg_ssl_pinning, R.id.header_token, R.id.change_token_area,
        R.id.btn_change_token_apply, R.id.switch_test_captcha, R.id.btn_apply, R.id.btn_confirm, R.id.btn_close};
    // Sized from the id array, so the array length and the view count can't drift apart.
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // The first missing id ends the loop and the method; no id after it is looked up.
      if (views[i] == null) {
        // The full resource name of the missing id goes into the message, so the failure names the
        // view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // Each cast assumes the view at that position has the named type; a mismatch, such as a
    // TextView where the RadioGroup is expected, throws ClassCastException here.
    return new BottomSheetChangeStandBinding((LinearLayout) rootView, (FrameLayout) views[0],
        (ImageView) views[1], (TextView) views[2], (RecyclerView) views[3], (TextView) views[4],
        (RadioGroup) views[5], (TextView) views[6], (EditText) views[7], (Button) views[8],
        (SwitchCompat) views[9], (Button) views[10], (Button) views[11], (Button) views[12]);
  }
}
