/*
 * Holds the views of a toolbar layout or of one of two filter-list rows in one ViewBinding type,
 * with classId recording which constructor filled the shared fields. Six constructors each set a
 * fixed classId from 0 to 5 and accept different widget types for back, rightIcon and textBlock,
 * which is why those fields are plain View. bind maps a toolbar's children through the classId 0
 * constructor, inflate maps rv_filter_checkbox through classId 2, and inflateBoolList maps
 * rv_filter_type_bool_list through classId 3. getRoot then returns rootView or textBlock according
 * to that id.
 */
package com.ub.onlinetours.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ub.onlinetours.R;

import androidx.viewbinding.ViewBindings;

public final class ViewToolbarBinding implements ViewBinding {
  // Tells which of the shared layouts this instance holds; getRoot() depends on it.
  public final int classId;

  /**
   * Plain View because classId 5 stores a LottieAnimationView here; for classIds 3 and 5 this is
   * not the view getRoot returns.
   */
  public final View rootView;

  public final View back;

  public final View rightIcon;

  public final TextView subtitle;

  /**
   * For classIds 3 and 5 this LinearLayout is the binding's root per getRoot; for classId 2 it
   * holds a Space instead.
   */
  public final View textBlock;

  public final TextView title;

  /**
   * Sets classId 1 and takes TextViews for all five child fields, so in this variant back and
   * rightIcon are TextViews rather than images.
   */
  public ViewToolbarBinding(ConstraintLayout rootView, TextView subtitle, TextView title,
      TextView back, TextView rightIcon, TextView textBlock) {
    this.classId = 1;
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.title = title;
    this.back = back;
    this.rightIcon = rightIcon;
    this.textBlock = textBlock;
  }

  public ViewToolbarBinding(ConstraintLayout rootView, ImageView back, ImageView rightIcon,
      TextView subtitle, LinearLayout textBlock, TextView title) {
    this.classId = 0;
    this.rootView = rootView;
    this.back = back;
    this.rightIcon = rightIcon;
    this.subtitle = subtitle;
    this.textBlock = textBlock;
    this.title = title;
  }

  public ViewToolbarBinding(ConstraintLayout rootView, ConstraintLayout textBlock, ImageView back,
      ImageView rightIcon, TextView subtitle, TextView title) {
    this.classId = 4;
    this.rootView = rootView;
    this.textBlock = textBlock;
    this.back = back;
    this.rightIcon = rightIcon;
    this.subtitle = subtitle;
    this.title = title;
  }

  /**
   * classId 5: getRoot returns textBlock here, not the animation view stored in rootView.
   */
  public ViewToolbarBinding(LinearLayout textBlock, ImageView back, LottieAnimationView rootView,
      TextView subtitle, ImageView rightIcon, TextView title) {
    this.classId = 5;
    this.textBlock = textBlock;
    this.back = back;
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.rightIcon = rightIcon;
    this.title = title;
  }

  /**
   * Used by inflateBoolList: the inflated LinearLayout arrives as textBlock and the header
   * ConstraintLayout as rootView, which is why getRoot returns textBlock for classId 3.
   */
  public ViewToolbarBinding(LinearLayout textBlock, ConstraintLayout rootView,
      RecyclerView rightIcon, ImageView back, TextView subtitle, TextView title) {
    this.classId = 3;
    this.textBlock = textBlock;
    this.rootView = rootView;
    this.rightIcon = rightIcon;
    this.back = back;
    this.subtitle = subtitle;
    this.title = title;
  }

  /**
   * Used by inflate for the checkbox row: the checkbox goes to back, the info icon to rightIcon
   * and the Space to textBlock.
   */
  public ViewToolbarBinding(ConstraintLayout rootView, ImageView back, ImageView rightIcon,
      Space textBlock, TextView subtitle, TextView title) {
    this.classId = 2;
    this.rootView = rootView;
    this.back = back;
    this.rightIcon = rightIcon;
    this.textBlock = textBlock;
    this.subtitle = subtitle;
    this.title = title;
  }

  /** The back arrow, which TouristsDetailsFragment calls the left icon. */
  public View getLeftIcon() {
    return back;
  }

  @Override
  public final View getRoot() {
    // classId 3 and the default branch (classId 5) return textBlock; ids 0, 1, 2 and 4 return
    // rootView. The casts change only the static type.
    switch (classId) {
      case 0:
        return (ConstraintLayout) rootView;
      case 1:
        return (ConstraintLayout) rootView;
      case 2:
        return (ConstraintLayout) rootView;
      case 3:
        return (LinearLayout) textBlock;
      case 4:
        return (ConstraintLayout) rootView;
      default:
        return (LinearLayout) textBlock;
    }
  }

  public static ViewToolbarBinding bind(View rootView) {
    int id;
    // The first lookup that comes back null breaks out of this block with id naming that view,
    // skipping the return and reaching the throw.
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.text_block;
      LinearLayout textBlock = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (textBlock == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Resolves to the classId 0 constructor because textBlock is a LinearLayout, not a Space, so
      // getRoot hands back the same view that was bound.
      return new ViewToolbarBinding((ConstraintLayout) rootView, back, rightIcon, subtitle,
          textBlock, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // attachToRoot is false and nothing attaches the row afterwards, so parent only supplies
    // layout params and the caller must add the returned root itself.
    View view = inflater.inflate(R.layout.rv_filter_checkbox, parent, false);
    int id;
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = (ImageView) ViewBindings.findChildViewById(view, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.icon_info;
      ImageView iconInfo = (ImageView) ViewBindings.findChildViewById(view, id);
      if (iconInfo == null) {
        break missingId;
      }

      // This is android.widget.Space, matching the fourth parameter of the classId 2 constructor.
      id = R.id.space;
      Space space = (Space) ViewBindings.findChildViewById(view, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(view, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(view, id);
      if (title == null) {
        break missingId;
      }

      // Every id checked here, title_block included, must exist in the row or the method throws.
      id = R.id.title_block;
      LinearLayout titleBlock = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (titleBlock == null) {
        break missingId;
      }

      // Resolves to the classId 2 constructor, the only one whose fourth parameter is a Space.
      return new ViewToolbarBinding((ConstraintLayout) view, checkbox, iconInfo, space, subtitle,
          title);
    }
    // Same failure path as bind: id holds whichever lookup came back null, e.g. R.id.space if
    // checkbox and icon_info were found.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewToolbarBinding inflateBoolList(LayoutInflater inflater, ViewGroup parent) {
    View view = inflater.inflate(R.layout.rv_filter_type_bool_list, parent, false);
    int id;
    missingId: {
      id = R.id.header;
      ConstraintLayout header = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.line;
      // Looked up as a plain View, so any widget type with this id satisfies the check.
      View line = ViewBindings.findChildViewById(view, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.other_checkboxes;
      RecyclerView otherCheckboxes = (RecyclerView) ViewBindings.findChildViewById(view, id);
      if (otherCheckboxes == null) {
        break missingId;
      }

      id = R.id.overall_checkbox;
      ImageView overallCheckbox = (ImageView) ViewBindings.findChildViewById(view, id);
      if (overallCheckbox == null) {
        break missingId;
      }

      id = R.id.overall_title;
      TextView overallTitle = (TextView) ViewBindings.findChildViewById(view, id);
      if (overallTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(view, id);
      if (title == null) {
        break missingId;
      }

      // Resolves to the classId 3 constructor; casting view to LinearLayout throws
      // ClassCastException if the layout's root is another type.
      return new ViewToolbarBinding((LinearLayout) view, header, otherCheckboxes,
          overallCheckbox, overallTitle, title);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
