/*
 * Binds a card row made of a CardView with two TextViews. bind finds them by ID and builds a
 * kind-1 binding, and inflate creates the card_row layout first. ItemDetailBinding reuses bind for
 * each of its three included rows.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.ub.onlinetours.R;

public final class CardRowBinding implements ViewBinding {
    // Layout variant this binding was created for.
    public final int kind;
    public final CardView rootView;
    public final TextView train;
    public final TextView btnRemoveSeat;

    public CardRowBinding(CardView rootView, TextView train, TextView btnRemoveSeat, int kind) {
        this.kind = kind;
        this.rootView = rootView;
        this.train = train;
        this.btnRemoveSeat = btnRemoveSeat;
    }

    @Override
    public final View getRoot() {
        switch (this.kind) {
            case 0:
                return this.rootView;
            default:
                return this.rootView;
        }
    }

    /**
     * Checks seat_subtitle, then title. i tracks the ID in progress, so the exception names the
     * first missing view; for example, a row lacking title fails with the resource name of
     * R.id.title.
     */
    public static CardRowBinding bind(View rootView) {
        int i = R.id.seat_subtitle;
        TextView seatSubtitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.seat_subtitle);
        if (seatSubtitle != null) {
            i = R.id.title;
            TextView seatTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
            if (seatTitle != null) {
                // seat_subtitle is stored as train and title as btnRemoveSeat. The root must be a
                // CardView or the cast throws.
                return new CardRowBinding((CardView) rootView, seatSubtitle, seatTitle, 1);
            }
        }
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

  @NonNull
  public static CardRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching still gives the root layout params taken from
    // parent.
    View root = inflater.inflate(R.layout.card_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
