/*
 * Binds the web layout: a LinearLayout root holding an included header, bound as
 * ItemHeaderBinding, and a WebView. bind resolves the header before the WebView, so the nested
 * binding is built even when web_view turns out to be missing. Any missing id ends in an exception
 * naming it.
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

public final class WebBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final    android.widget.LinearLayout rootLayout;

    @androidx.annotation.NonNull
    public final    ItemHeaderBinding containerBinding;

    @androidx.annotation.NonNull
    public final    android.webkit.WebView webView;

    public WebBinding(@NonNull    android.widget.LinearLayout rootLayout,
                      @NonNull    ItemHeaderBinding containerBinding,
                      @NonNull    android.webkit.WebView webView) {
        this.rootLayout = rootLayout;
        this.containerBinding = containerBinding;
        this.webView = webView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

  @NonNull
  public static WebBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.web, parent, false);
    // Needs a non-null parent when true; the view is attached before bind runs, so a failed lookup
    // leaves it in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container_binding;
      View containerBinding = ViewBindings.findChildViewById(rootView, id);
      if (containerBinding == null) {
        break missingId;
      }
      // Binding of the header's own children is handed to ItemHeaderBinding here, before web_view
      // is looked up.
      ItemHeaderBinding binding_containerBinding = ItemHeaderBinding.bind(containerBinding);

      id = R.id.web_view;
      android.webkit.WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new WebBinding((android.widget.LinearLayout) rootView, binding_containerBinding, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
