package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

/**
 * A class to hold the references of all views in a layout xml
 *
 * This is a view binding class
 * <p>it is a good practice to use this in place of reference to views
 */
public final class CardItemBinding implements ViewBinding {
    /**
     * The CardView is the layout root and is what getRoot returns.
     */
    public final CardView rootView;
    public final ImageView image;
    public final TextView title;

    /**
     * References are stored as given; nothing is checked or looked up here.
     */
    public CardItemBinding(
            CardView rootView,
            ImageView image,
            TextView title
    ) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
    }

    /**
     * to allow the holder to have the rootview property
     *
     * @return the rootview
     */
    @androidx.annotation.NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CardItemBinding((CardView) rootView, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
