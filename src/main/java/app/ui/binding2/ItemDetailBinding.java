/*
 * Binds a detail screen in one of two shapes, chosen by kind. Kind 0 is a LinearLayout with
 * frames, images and two texts. Kind 1 is a ConstraintLayout with three nested card rows, a
 * RecyclerView, four texts and a tertiary button. bind and inflate produce only kind 1, from the
 * item_detail layout, and pass each row to CardRowBinding.bind. Fields shared by both shapes have
 * broad types, so code that reads them must cast according to kind.
 */
package app.ui.binding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.views.buttons.ButtonTertiary;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.ub.onlinetours.R;

public final class ItemDetailBinding implements ViewBinding {
    // Layout variant this binding was created for; selects the root view.
    public final int kind;
    public final ViewGroup rootView;
    public final TextView btnRemoveSeat;
    /**
     * Holds a FrameLayout in kind 0 and a CardRowBinding in kind 1, so it is typed Object.
     * bibalTrain and train follow the same pattern, with an ImageView in kind 0.
     */
    public final Object bibalTool;
    public final Object bibalTrain;
    /**
     * Holds a FrameLayout in kind 0 and a RecyclerView in kind 1.
     */
    public final ViewGroup contentGroup;
    public final Object train;
    public final View flightView;
    public final View actionView;
    public final View extraView;
    public final TextView railegView;

    /**
     * Builds kind 0 from views the caller already holds; no lookup happens here.
     */
    public ItemDetailBinding(LinearLayout rootView, TextView btnRemoveSeat, FrameLayout bibalTool, ImageView bibalTrain, FrameLayout contentGroup, ImageView train, FrameLayout flightView, ImageView actionView, FrameLayout extraView, TextView railegView) {
        this.kind = 0;
        this.rootView = rootView;
        this.btnRemoveSeat = btnRemoveSeat;
        this.bibalTool = bibalTool;
        this.bibalTrain = bibalTrain;
        this.contentGroup = contentGroup;
        this.train = train;
        this.flightView = flightView;
        this.actionView = actionView;
        this.extraView = extraView;
        this.railegView = railegView;
    }

    /**
     * Used by bind; every Object field receives a CardRowBinding here.
     */
    public ItemDetailBinding(ConstraintLayout rootView, CardRowBinding bibalTool, RecyclerView contentGroup, TextView btnRemoveSeat, TextView railegView, TextView flightView, TextView extraView, CardRowBinding bibalTrain, CardRowBinding train, ButtonTertiary actionView) {
        this.kind = 1;
        this.rootView = rootView;
        this.bibalTool = bibalTool;
        this.contentGroup = contentGroup;
        this.btnRemoveSeat = btnRemoveSeat;
        this.railegView = railegView;
        this.flightView = flightView;
        this.extraView = extraView;
        this.bibalTrain = bibalTrain;
        this.train = train;
        this.actionView = actionView;
    }

    @Override
    public final View getRoot() {
        // The casts follow the constructors: kind 0 stores a LinearLayout root and kind 1 a
        // ConstraintLayout.
        switch (this.kind) {
            case 0:
                return (LinearLayout) this.rootView;
            default:
                return (ConstraintLayout) this.rootView;
        }
    }

    /**
     * Walks ten IDs in order and keeps i on the one being tried, so the exception names the first
     * missing view. Each row view is bound as soon as it is found. A row missing its own
     * seat_subtitle or title throws from CardRowBinding.bind, naming that inner ID instead. For
     * example, if third_text is absent, i is R.id.third_text when the throw runs.
     */
    public static ItemDetailBinding bind(View rootView) {
        int i = R.id.first_row_view;
        View firstRowView = ViewBindings.findChildViewById(rootView, R.id.first_row_view);
        if (firstRowView != null) {
            CardRowBinding firstRow = CardRowBinding.bind(firstRowView);
            i = R.id.list_view3;
            RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.list_view3);
            if (listView != null) {
                i = R.id.view_3102;
                // view_3102 must be present but is not stored.
                if (((LinearLayout) ViewBindings.findChildViewById(rootView, R.id.view_3102)) != null) {
                    i = R.id.title_text2;
                    TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_text2);
                    if (firstText != null) {
                        i = R.id.second_text;
                        TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, R.id.second_text);
                        if (secondText != null) {
                            i = R.id.third_text;
                            TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, R.id.third_text);
                            if (thirdText != null) {
                                i = R.id.fourth_text;
                                TextView fourthText = (TextView) ViewBindings.findChildViewById(rootView, R.id.fourth_text);
                                if (fourthText != null) {
                                    i = R.id.second_row_view;
                                    View secondRowView = ViewBindings.findChildViewById(rootView, R.id.second_row_view);
                                    if (secondRowView != null) {
                                        CardRowBinding secondRow = CardRowBinding.bind(secondRowView);
                                        i = R.id.third_row_view;
                                        View thirdRowView = ViewBindings.findChildViewById(rootView, R.id.third_row_view);
                                        if (thirdRowView != null) {
                                            CardRowBinding thirdRow = CardRowBinding.bind(thirdRowView);
                                            i = R.id.action_button2;
                                            ButtonTertiary actionButton = (ButtonTertiary) ViewBindings.findChildViewById(rootView, R.id.action_button2);
                                            if (actionButton != null) {
                                                // Mapping: the first, second and third rows go to
                                                // bibalTool, bibalTrain and train. title_text2,
                                                // second_text, third_text and fourth_text go to
                                                // btnRemoveSeat, railegView, flightView and
                                                // extraView. list_view3 goes to contentGroup and
                                                // action_button2 to actionView.
                                                return new ItemDetailBinding((ConstraintLayout) rootView, firstRow, listView, firstText, secondText, thirdText, fourthText, secondRow, thirdRow, actionButton);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

  @NonNull
  public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only for layout params. A true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
