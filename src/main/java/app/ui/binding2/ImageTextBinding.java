/*
 * Binds the item_summary_feature layout: a ConstraintLayout root holding an ImageView icon and a
 * TextViewWithIcons. inflate creates the view detached, adds it to parent if asked, and then hands
 * it to bind. bind finds both children by id in a fixed order and builds the holder. A missing
 * child ends the lookup with an exception naming its id.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.views.texticon.TextViewWithIcons;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.ub.onlinetours.R;

public final class ImageTextBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final    androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @androidx.annotation.NonNull
    public final    android.widget.ImageView iconImage;

    @androidx.annotation.NonNull
    public final    TextViewWithIcons textWithIcons;

    public ImageTextBinding(@NonNull    androidx.constraintlayout.widget.ConstraintLayout rootLayout,
                            @NonNull    android.widget.ImageView iconImage,
                            @NonNull    TextViewWithIcons textWithIcons) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.textWithIcons = textWithIcons;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ImageTextBinding bind(@NonNull View rootView) {

        int id;
        // id is overwritten before each lookup, so after a break it names the first child not
        // found; the icon is checked before the text.
        missingId:
        {
            id = R.id.iv_feature_icon;
            ImageView imageIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageIcon == null) {
                break missingId;
            }

            id = R.id.text;
            TextViewWithIcons textWithIcons = (TextViewWithIcons) ViewBindings.findChildViewById(rootView, id);
            if (textWithIcons == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout; a root of any other type throws
            // ClassCastException.
            return new ImageTextBinding((ConstraintLayout) rootView, imageIcon, textWithIcons);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

  @NonNull
  public static ImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_summary_feature, parent, false);
    // Adding the view by hand after inflating with attachToRoot false keeps root as the inflated
    // view itself rather than parent; true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
