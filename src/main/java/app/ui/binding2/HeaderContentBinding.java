package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ub.onlinetours.views.buttons.OLTButton;

import viewbinding.ViewBinding;

/**
 * Holds views plus three nested binding objects under a ConstraintLayout root.
 */
public final class HeaderContentBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final OLTButton cardView;

  public final ConstraintLayout containerLayout;

  /**
   * This and the other two include fields are binding objects; their views are reached through
   * them.
   */
  public final ItemDetailBinding includeView;

  public final LinearLayout fareRuleContainer;

  public final CardBinding includeView1;

  public final ItemCardBinding includeView2;

  public final TextView startTitleText;

  public final TextView endTitleText;

  /**
   * Several parameters share the TextView type, so swapped arguments still compile. Nothing here
   * checks for null, so callers must pass the views they found.
   */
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

}
