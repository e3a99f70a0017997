/*
 * Binds the reviews screen's rating header to an already inflated view by looking up each view by
 * id once, in the private constructor that bind calls. The three rating rows share the nested
 * RatingRow holder, which finds a title, a score and a bar from the id triple it is given, so the
 * rows differ only in their ids. getRoot returns the view that was passed to bind.
 */
package databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.ub.onlinetours.R;
import com.ub.onlinetours.views.buttons.OLTButton;

/**
 * The rating header of the reviews screen: the hotel's score badge, its title (with the hint
 * balloon when there is a hint), the review count, the three rating rows, the miles line and the
 * add-review button.
 */
public final class RatingHintBinding implements ViewBinding {
  @NonNull
  private final View rootView;
  @NonNull
  public final TextView ratingBadge;
  @NonNull
  public final TextView reviewTitle;
  @NonNull
  public final TextView reviewsCountText;
  @NonNull
  public final View ratingsContainer;
  @NonNull
  public final RatingRow foodRating;
  @NonNull
  public final RatingRow serviceRating;
  @NonNull
  public final RatingRow accommodationRating;
  @NonNull
  public final TextView milesDescription;
  @NonNull
  public final OLTButton addReviewButton;

  /** One rating row: its title, its score and its bar. */
  public static final class RatingRow {
    @NonNull
    public final TextView ratingTitle;
    @NonNull
    public final View ratingValue;
    @NonNull
    public final View ratingProgress;

    /**
     * The caller chooses the row through the three ids, so this one class serves the food, service
     * and room rows.
     */
    RatingRow(@NonNull View root, int title, int value, int progress) {
      this.ratingTitle = root.findViewById(title);
      this.ratingValue = root.findViewById(value);
      this.ratingProgress = root.findViewById(progress);
    }
  }

  /**
   * Each field is looked up once and is final, so views added to or replaced in the tree later are
   * not seen through this binding.
   */
  private RatingHintBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.ratingBadge = rootView.findViewById(R.id.tv_rating);
    this.reviewTitle = rootView.findViewById(R.id.review_title);
    this.reviewsCountText = rootView.findViewById(R.id.reviews_count_text);
    this.ratingsContainer = rootView.findViewById(R.id.ratings_container);
    this.foodRating = new RatingRow(rootView, R.id.block_food_title, R.id.block_food_value, R.id.block_food_progress);
    this.serviceRating = new RatingRow(rootView, R.id.block_service_title, R.id.block_service_value, R.id.block_service_progress);
    // The accommodation row reads the block_room ids.
    this.accommodationRating = new RatingRow(rootView, R.id.block_room_title, R.id.block_room_value, R.id.block_room_progress);
    this.milesDescription = rootView.findViewById(R.id.miles_description);
    this.addReviewButton = rootView.findViewById(R.id.add_review_button);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Wraps the given view without inflating anything; the layout must already be inflated.
   */
  @NonNull
  public static RatingHintBinding bind(@NonNull View rootView) {
    return new RatingHintBinding(rootView);
  }
}
