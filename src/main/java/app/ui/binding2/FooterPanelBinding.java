/*
 * Binds the footer_panel layout: a ConstraintLayout root, a LinearLayout promotion price view, and
 * an included view under list_view. ItemCardBinding.bind wraps the included view into a nested
 * binding. inflate creates the tree and defers to bind, and getRoot returns the root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class FooterPanelBinding implements ViewBinding {
    /**
     * A nested binding for the included list_view layout, not a plain view.
     */
    public final ItemCardBinding listView;
    public final LinearLayout promotionPriceView;
    public final ConstraintLayout rootView;

    public FooterPanelBinding(ConstraintLayout rootView, LinearLayout promotionPriceView, ItemCardBinding listView) {
        this.rootView = rootView;
        this.promotionPriceView = promotionPriceView;
        this.listView = listView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static FooterPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterPanelBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order promotion_price_view, then list_view. A null result breaks out with
    // id still set, so the exception names the first missing view.
    missingId: {
      id = R.id.promotion_price_view;
      LinearLayout promotionPriceView = ViewBindings.findChildViewById(rootView, id);
      if (promotionPriceView == null) {
        break missingId;
      }

      id = R.id.list_view;
      View listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }
      // The included view goes to ItemCardBinding.bind, which resolves its own children; that call
      // does not update id.
      ItemCardBinding binding_listView = ItemCardBinding.bind(listView);

      return new FooterPanelBinding((ConstraintLayout) rootView, promotionPriceView, binding_listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
