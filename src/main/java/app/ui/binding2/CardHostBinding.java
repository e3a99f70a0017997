/*
 * Binds a ConstraintLayout root that contains one CardView, either by inflating card_host or by
 * binding a view that is already inflated. Both inflate overloads end in bind, which finds the
 * card by id and throws with the id's resource name when it is missing.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class CardHostBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final    androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @androidx.annotation.NonNull
    public final    androidx.cardview.widget.CardView cardView;

    public CardHostBinding(@NonNull    androidx.constraintlayout.widget.ConstraintLayout rootLayout,
                           @NonNull    androidx.cardview.widget.CardView cardView) {
        this.rootLayout = rootLayout;
        this.cardView = cardView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

  @NonNull
  public static CardHostBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_host, parent, false);
    // The view is inflated detached and added here instead; attachToParent true requires a
    // non-null parent, or the addView call on null fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardHostBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardView;
      androidx.cardview.widget.CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, otherwise this cast throws.
      return new CardHostBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, cardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
