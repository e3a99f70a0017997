/*
 * Binds the layout that inflate loads, R.layout.dialog_rich_content, under a ConstraintLayout
 * root. bind finds a RecyclerView, two ImageView, a ConstraintLayout with the id root, a TextView
 * and a top bar container, and throws with the first missing id. The child bound to the field root
 * is a descendant and never the object that getRoot returns, because lookups search only below
 * rootView.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

/** A view binding object for a view of the {@code dialog_rich_content_root} layout. */
public final class DialogRichContentRootBinding implements ViewBinding {
  /**
   * The top view of the tree, returned by getRoot; distinct from the root field, which is one of
   * its descendants.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /** The {@code block_container} view. */
  @NonNull
  public final RecyclerView blockContainer;

  /** The {@code close_button} view. */
  @NonNull
  public final ImageView closeButton;

  /** The {@code divider2} view. */
  @NonNull
  public final ImageView divider2;

  /** The {@code root} view. */
  @NonNull
  public final ConstraintLayout root;

  /** The {@code textView2} view. */
  @NonNull
  public final TextView textView2;

  /** The {@code top_bar_container} view. */
  @NonNull
  public final ConstraintLayout topBarContainer;

  public DialogRichContentRootBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView blockContainer, @NonNull ImageView closeButton,
      @NonNull ImageView divider2, @NonNull ConstraintLayout root, @NonNull TextView textView2,
      @NonNull ConstraintLayout topBarContainer) {
    this.rootView = rootView;
    this.blockContainer = blockContainer;
    this.closeButton = closeButton;
    this.divider2 = divider2;
    this.root = root;
    this.textView2 = textView2;
    this.topBarContainer = topBarContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRichContentRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRichContentRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Loads R.layout.dialog_rich_content detached, so the return value is that layout's top view.
    View root = inflater.inflate(R.layout.dialog_rich_content, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRichContentRootBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.block_container;
      RecyclerView blockContainer = ViewBindings.findChildViewById(rootView, id);
      if (blockContainer == null) {
        break missingId;
      }

      id = R.id.closeButton;
      // Found by R.id.closeButton.
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.divider2;
      ImageView divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.root;
      // Because the search starts below rootView, this never returns rootView itself, even if both
      // carried the id root.
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      ConstraintLayout topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      // All six lookups passed; the cast then requires a ConstraintLayout at the top of the tree.
      return new DialogRichContentRootBinding((ConstraintLayout) rootView, blockContainer, closeButton, divider2, root, textView2, topBarContainer);
    }
    // Example: if divider2 is absent, the first two lookups pass and id is R.id.divider2 here, so
    // that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
