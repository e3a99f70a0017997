/*
 * Binds the tourists' photos screen: the toolbar's three views, the photo grid, the price panel
 * with its buy button and texts, and a nested state binding for progress_bottom_lay. All lookups
 * run in the private constructor through findViewById, and they make no presence check of their
 * own. bind only wraps the constructor, and inflate adds the attach step in front of it.
 */
package com.ub.onlinetours.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ub.onlinetours.R;
import com.ub.onlinetours.views.buttons.OLTButton;

/** The tourists' photos screen: its toolbar, the photo grid and the price panel below it. */
public final class FragmentReviewGalleryBinding implements ViewBinding {
  /**
   * Private, so callers reach it only through getRoot.
   */
  @NonNull
  private final View rootView;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final RecyclerView gallery;
  @NonNull
  public final View panelPriceButton;
  @NonNull
  public final ItemStateErrorBinding progressBottomLay;
  @NonNull
  public final OLTButton btnBuyTickets;
  @NonNull
  public final TextView ticketBottomLayPriceTv;
  @NonNull
  public final TextView tvBuyHotelFrozenMiles;

  /** The screen's toolbar: back button, title and subtitle. */
  public static final class Toolbar {
    @NonNull
    public final View backButton;
    @NonNull
    public final TextView toolbarTitle;
    @NonNull
    public final TextView subtitle;

    /**
     * Looks up back, title and subtitle only inside the toolbar view, so those ids may also occur
     * elsewhere on the screen.
     */
    Toolbar(@NonNull View root) {
      this.backButton = root.findViewById(R.id.back);
      this.toolbarTitle = root.findViewById(R.id.title);
      this.subtitle = root.findViewById(R.id.subtitle);
    }
  }

  private FragmentReviewGalleryBinding(@NonNull View rootView) {
    this.rootView = rootView;
    // If no view has the toolbar id, root is null here and the Toolbar constructor's first
    // findViewById call throws NullPointerException.
    this.toolbar = new Toolbar(rootView.findViewById(R.id.toolbar));
    this.gallery = rootView.findViewById(R.id.gallery);
    this.panelPriceButton = rootView.findViewById(R.id.panel_price_button);
    // progress_bottom_lay gets its own binding instead of a plain view, so its inner views come
    // already resolved.
    this.progressBottomLay = ItemStateErrorBinding.bind(rootView.findViewById(R.id.progress_bottom_lay));
    this.btnBuyTickets = rootView.findViewById(R.id.btn_buy_tickets);
    this.ticketBottomLayPriceTv = rootView.findViewById(R.id.ticket_bottom_lay_price_tv);
    this.tvBuyHotelFrozenMiles = rootView.findViewById(R.id.tv_buy_hotel_frozen_miles);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated without attaching and added only when asked; with attachToParent true
    // and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_review_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewGalleryBinding bind(@NonNull View rootView) {
    return new FragmentReviewGalleryBinding(rootView);
  }
}
