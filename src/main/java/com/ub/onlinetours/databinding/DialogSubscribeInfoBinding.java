/*
 * Binds the price-tracking info sheet as three groups: a header and two items that share one row
 * shape. bind finds each group's root by id under the sheet root, then looks up the inner views
 * under that group's own root. This lets ids such as title_text occur in the header and in both
 * items without clashing. Every lookup goes through required, which throws at the first view it
 * cannot find.
 */
package com.ub.onlinetours.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.onlinetours.R;

/** The price-tracking info sheet: its header and the two ways to track prices. */
public final class DialogSubscribeInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Header header;

  @NonNull
  public final Item itemMessage;

  @NonNull
  public final Item itemSnishka;

  /** The sheet's header row: its title and close button. */
  public static final class Header {
    @NonNull
    public final View root;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final TextView titleText;

    Header(View root, ImageView closeButton, TextView titleText) {
      this.root = root;
      this.closeButton = closeButton;
      this.titleText = titleText;
    }
  }

  /** One way to track prices: icon, title and text. */
  public static final class Item {
    @NonNull
    public final View root;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    Item(View root, ImageView icon, TextView titleText, TextView subtitleText) {
      this.root = root;
      this.icon = icon;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
    }
  }

  private DialogSubscribeInfoBinding(LinearLayout rootView, Header header, Item itemMessage, Item itemSnishka) {
    this.rootView = rootView;
    this.header = header;
    this.itemMessage = itemMessage;
    this.itemSnishka = itemSnishka;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubscribeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated without attaching, and is added to the parent only when asked; with
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_subscribe_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubscribeInfoBinding bind(@NonNull View rootView) {
    // The three group roots are found before any of their contents, so a missing group is reported
    // by its own id rather than by an inner one.
    View header = required(rootView, R.id.header);
    View message = required(rootView, R.id.item_message);
    View snishka = required(rootView, R.id.item_snishka);
    // The header's close_button and title_text are searched for only inside the header view, so
    // the items' own title_text views can't be picked up by mistake.
    return new DialogSubscribeInfoBinding((LinearLayout) rootView,
        new Header(header, required(header, R.id.close_button), required(header, R.id.title_text)),
        item(message), item(snishka));
  }

  /**
   * Scoped to the given item root, so calling it once for each item finds that item's own icon,
   * title and subtitle.
   */
  private static Item item(View root) {
    return new Item(root, required(root, R.id.icon), required(root, R.id.title_text), required(root, R.id.subtitle_text));
  }

  /**
   * The cast to T is unchecked: the result is cast to the type the call site expects, so a type
   * mismatch throws ClassCastException where required is called, not inside it.
   */
  @SuppressWarnings("unchecked")
  private static <T extends View> T required(View parent, int id) {
    View view = ViewBindings.findChildViewById(parent, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + parent.getResources().getResourceName(id));
    }
    return (T) view;
  }
}
