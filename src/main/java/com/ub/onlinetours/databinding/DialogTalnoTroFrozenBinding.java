package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.views.buttons.OLTButton;

public final class DialogTalnoTroFrozenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView talnoTroGetsTitle;

  @NonNull
  public final TextView talnoTroGetsTitle2;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout modalHeader;

  @NonNull
  public final OLTButton okButton;

  @NonNull
  public final RecyclerView recycler;

  /**
   * rootView and modalHeader are both ConstraintLayout, and talnoTroGetsTitle and
   * talnoTroGetsTitle2 are both TextView. Swapping either pair compiles and binds the wrong
   * view.
   */
  public DialogTalnoTroFrozenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView talnoTroGetsTitle, @NonNull TextView talnoTroGetsTitle2,
      @NonNull ImageView close, @NonNull ConstraintLayout modalHeader, @NonNull OLTButton okButton,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.talnoTroGetsTitle = talnoTroGetsTitle;
    this.talnoTroGetsTitle2 = talnoTroGetsTitle2;
    this.close = close;
    this.modalHeader = modalHeader;
    this.okButton = okButton;
    this.recycler = recycler;
  }

  /**
   * Returns the outer rootView, never modalHeader.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
