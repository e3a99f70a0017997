/*
 * Wraps the dialog_auth_alredy_reg layout. inflate builds the view tree from that layout and
 * passes its root to bind. bind looks up the two OLTButtons, the shimmer container and the two
 * text views by id and stores them, with the root, in final fields. It checks the ids in a fixed
 * order and throws on the first one it cannot find, so a caller gets either a fully populated
 * object or an exception. getRoot hands back the root ConstraintLayout to use as the dialog's
 * content.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ub.onlinetours.views.buttons.OLTButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class DialogAuthAlredyRegBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final OLTButton btnAuth;

  @NonNull
  public final OLTButton btnAuth2;

  @NonNull
  public final ShimmerFrameLayout shimmerFlTourView;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  /**
   * Stores the views exactly as passed and checks none of them; the non-null guarantee on the
   * fields comes from bind, which calls this only after every lookup has succeeded.
   */
  public DialogAuthAlredyRegBinding(@NonNull ConstraintLayout rootView,
      @NonNull OLTButton btnAuth, @NonNull OLTButton btnAuth2,
      @NonNull ShimmerFrameLayout shimmerFlTourView, @NonNull TextView textView15,
      @NonNull TextView textView16) {
    this.rootView = rootView;
    this.btnAuth = btnAuth;
    this.btnAuth2 = btnAuth2;
    this.shimmerFlTourView = shimmerFlTourView;
    this.textView15 = textView15;
    this.textView16 = textView16;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthAlredyRegBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthAlredyRegBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated with attachToParent false, so parent only supplies layout params and
    // the tree stays detached until the addView below; when attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_auth_alredy_reg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthAlredyRegBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, and a null result breaks out of this labeled block, so
    // the code after the block runs only on failure.
    missingId: {
      id = R.id.btn_auth;
      OLTButton btnAuth = ViewBindings.findChildViewById(rootView, id);
      if (btnAuth == null) {
        break missingId;
      }

      id = R.id.btn_auth2;
      OLTButton btnAuth2 = ViewBindings.findChildViewById(rootView, id);
      if (btnAuth2 == null) {
        break missingId;
      }

      id = R.id.shimmer_fl_tour_view;
      ShimmerFrameLayout shimmerFlTourView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFlTourView == null) {
        break missingId;
      }

      id = R.id.text_view15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.text_view16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      return new DialogAuthAlredyRegBinding((ConstraintLayout) rootView, btnAuth, btnAuth2, shimmerFlTourView, textView15, textView16);
    }
    // id still holds the lookup that failed. If btn_auth2 is absent, the message names it with a
    // name of the form com.ub.onlinetours:id/btn_auth2, and the views checked after it are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
