/*
 * Binds the contacts block of the help screen: a LinearLayout root holding one RecyclerView of
 * contact cards. bind has no inflate step; it checks the one id and throws, naming it, when the
 * list is missing.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.onlinetours.R;

/**
 * The contacts block of the help screen (item_help_contacts): a list of contact cards.
 */
public final class ItemHelpContactsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The list that shows the contact cards; this class itself sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerContacts;

  private ItemHelpContactsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerContacts) {
    this.rootView = rootView;
    this.recyclerContacts = recyclerContacts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpContactsBinding bind(@NonNull View rootView) {
    int id = R.id.recycler_contacts;
    RecyclerView recyclerContacts = ViewBindings.findChildViewById(rootView, id);
    // The one lookup needs no labelled block; its failure throws right away with the id's resource
    // name.
    if (recyclerContacts == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast to LinearLayout; a root of any other type throws ClassCastException here.
    return new ItemHelpContactsBinding((LinearLayout) rootView, recyclerContacts);
  }
}
