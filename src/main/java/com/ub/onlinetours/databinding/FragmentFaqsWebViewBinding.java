/*
 * Turns the fragment_faqs_web_view layout into an object holding its toolbar and WebView. inflate
 * builds the tree and hands its root to bind. bind finds each view under that root and throws if
 * one is absent.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class FragmentFaqsWebViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewToolbarBinding toolbar;

  @NonNull
  public final WebView webView;

  public FragmentFaqsWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull ViewToolbarBinding toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqsWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqsWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false, so a given parent only supplies layout params. Adding to
    // the parent is done by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_faqs_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqsWebViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it still names the first missing view for the
    // exception message.
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // ViewToolbarBinding.bind is called before web_view is looked up, so anything it throws
      // surfaces first. The binding it returns, not the raw view, is what gets stored.
      ViewToolbarBinding binding_toolbar = ViewToolbarBinding.bind(toolbar);

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentFaqsWebViewBinding((LinearLayout) rootView, binding_toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
