/*
 * Binds the header_content layout: a ConstraintLayout root whose children include a button, a
 * nested ConstraintLayout, a LinearLayout and two TextViews. It also holds three included
 * sub-layouts, bound through ItemDetailBinding, CardBinding and ItemCardBinding. inflate creates
 * the view tree and hands it to bind, which resolves every child in a fixed order and throws a
 * NullPointerException naming the first missing id. Each nested binding is built as soon as its
 * view is found, so its own failure surfaces before later children of this layout are checked.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ub.onlinetours.views.buttons.OLTButton;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class HeaderContentBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final OLTButton cardView;

  public final ConstraintLayout containerLayout;

  /**
   * Binding for the subtree found under include_view, built by ItemDetailBinding.bind.
   */
  public final ItemDetailBinding includeView;

  public final LinearLayout fareRuleContainer;

  /**
   * CardBinding for include_view1. It carries variant 2 and exposes only that subtree's root.
   */
  public final CardBinding includeView1;

  /**
   * Binding for the subtree found under include_view2, built by ItemCardBinding.bind.
   */
  public final ItemCardBinding includeView2;

  public final TextView startTitleText;

  public final TextView endTitleText;

  public HeaderContentBinding(ConstraintLayout rootView, OLTButton cardView,
      ConstraintLayout containerLayout, ItemDetailBinding includeView,
      LinearLayout fareRuleContainer, CardBinding includeView1,
      ItemCardBinding includeView2, TextView startTitleText,
      TextView endTitleText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.containerLayout = containerLayout;
    this.includeView = includeView;
    this.fareRuleContainer = fareRuleContainer;
    this.includeView1 = includeView1;
    this.includeView2 = includeView2;
    this.startTitleText = startTitleText;
    this.endTitleText = endTitleText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives the root layout parameters from the
    // parent. It still returns the inflated root itself, which is what bind needs.
    View root = inflater.inflate(R.layout.header_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup, so when a break fires it already holds the id that was
      // not found. A new lookup added without its own assignment would report the previous id
      // instead.
      id = R.id.cardView;
      OLTButton cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.container_layout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.include_view;
      View includeView = ViewBindings.findChildViewById(rootView, id);
      if (includeView == null) {
        break missingId;
      }
      // The include is bound immediately. Any exception from ItemDetailBinding.bind leaves this
      // method directly, ahead of the missing-id message below.
      ItemDetailBinding binding_includeView = ItemDetailBinding.bind(includeView);

      id = R.id.fare_rule_container;
      LinearLayout fareRuleContainer = ViewBindings.findChildViewById(rootView, id);
      if (fareRuleContainer == null) {
        break missingId;
      }

      id = R.id.include_view1;
      View includeView1 = ViewBindings.findChildViewById(rootView, id);
      if (includeView1 == null) {
        break missingId;
      }
      // CardBinding.bind also requires cardView_price2 inside this include. A tree where
      // include_view1 exists but lacks that child still throws, naming cardView_price2.
      CardBinding binding_includeView1 = CardBinding.bind(includeView1);

      id = R.id.include_view2;
      View includeView2 = ViewBindings.findChildViewById(rootView, id);
      if (includeView2 == null) {
        break missingId;
      }
      ItemCardBinding binding_includeView2 = ItemCardBinding.bind(includeView2);

      id = R.id.start_title_text;
      TextView startTitleText = ViewBindings.findChildViewById(rootView, id);
      if (startTitleText == null) {
        break missingId;
      }

      id = R.id.end_title_text;
      TextView endTitleText = ViewBindings.findChildViewById(rootView, id);
      if (endTitleText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root cast requires a ConstraintLayout.
      return new HeaderContentBinding((ConstraintLayout) rootView, cardView, containerLayout, binding_includeView, fareRuleContainer, binding_includeView1, binding_includeView2, startTitleText, endTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
