/*
 * Binds the button_panel layout. inflate creates the view tree, and bind looks up each required
 * child by ID and passes the views to the kind-1 constructor. getRoot returns the LinearLayout
 * root. The kind-0 constructor takes the same fields in another order, with a ShapeableImageView
 * and a plain TextView in the image and action slots, and bind does not use it.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.ub.onlinetours.views.buttons.ButtonTertiary;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.ub.onlinetours.R;

public final class ButtonPanelBinding implements ViewBinding {
    // Layout variant this binding was created for.
    public final int kind;
    public final LinearLayout rootView;
    public final TextView bibalTool;
    public final ImageView imageView;
    public final TextView toolbar;
    public final TextView addCarReser;
    /**
     * Typed as View so it can hold either a TextView (kind 0) or a ButtonTertiary (kind 1).
     */
    public final View actionView;
    public final RecyclerView bibalTrain;
    public final LinearLayout train;

    public ButtonPanelBinding(LinearLayout rootView, TextView bibalTool, ShapeableImageView imageView, TextView toolbar, TextView addCarReser, TextView actionView, RecyclerView bibalTrain, LinearLayout train) {
        this.kind = 0;
        this.rootView = rootView;
        this.bibalTool = bibalTool;
        this.imageView = imageView;
        this.toolbar = toolbar;
        this.addCarReser = addCarReser;
        this.actionView = actionView;
        this.bibalTrain = bibalTrain;
        this.train = train;
    }

    /**
     * Used by bind. Its argument order differs from the kind-0 constructor, and several slots
     * share the type TextView, so swapped arguments still compile.
     */
    public ButtonPanelBinding(LinearLayout rootView, ButtonTertiary actionView, ImageView imageView, TextView bibalTool, RecyclerView bibalTrain, LinearLayout train, TextView toolbar, TextView addCarReser) {
        this.kind = 1;
        this.rootView = rootView;
        this.actionView = actionView;
        this.imageView = imageView;
        this.bibalTool = bibalTool;
        this.bibalTrain = bibalTrain;
        this.train = train;
        this.toolbar = toolbar;
        this.addCarReser = addCarReser;
    }

    @Override
    public final View getRoot() {
        // Both kinds keep the root in rootView, so every branch returns the same field.
        switch (this.kind) {
            case 0:
                return this.rootView;
            default:
                return this.rootView;
        }
    }

    /**
     * Looks up seven children in a fixed order, each lookup nested inside the previous success. i
     * always holds the ID being tried, so when a lookup returns null the exception names that
     * view. For example, if icon_view is absent, i is R.id.icon_view when the throw runs.
     */
    public static ButtonPanelBinding bind(View rootView) {
        int i = R.id.action_button;
        ButtonTertiary actionButton = (ButtonTertiary) ViewBindings.findChildViewById(rootView, R.id.action_button);
        if (actionButton != null) {
            i = R.id.icon_view;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon_view);
            if (iconView != null) {
                i = R.id.title_text2;
                TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_text2);
                if (titleText != null) {
                    i = R.id.list_view2;
                    RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.list_view2);
                    if (listView != null) {
                        i = R.id.container2;
                        LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.container2);
                        if (container != null) {
                            i = R.id.first_label;
                            TextView firstLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.first_label);
                            if (firstLabel != null) {
                                i = R.id.second_label;
                                TextView secondLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.second_label);
                                if (secondLabel != null) {
                                    // Mapping: action_button to actionView, icon_view to
                                    // imageView, title_text2 to bibalTool, list_view2 to
                                    // bibalTrain, container2 to train, first_label to toolbar,
                                    // second_label to addCarReser. The root must be a LinearLayout
                                    // or the cast throws.
                                    return new ButtonPanelBinding((LinearLayout) rootView, actionButton, iconView, titleText, listView, container, firstLabel, secondLabel);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; getResourceName turns the numeric ID into a readable
        // name for the message.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

  @NonNull
  public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without adding
    // the view. bind then always receives the inflated root itself.
    View root = inflater.inflate(R.layout.button_panel, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
