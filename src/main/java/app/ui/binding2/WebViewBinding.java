package app.ui.binding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.ViewBinding;

/**
 * Holds the views of one layout. getRoot returns the outermost ConstraintLayout.
 */
public final class WebViewBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView imageView;

  public final WebView webView;

  public WebViewBinding(ConstraintLayout rootView, ImageView imageView,
      WebView webView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.webView = webView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
