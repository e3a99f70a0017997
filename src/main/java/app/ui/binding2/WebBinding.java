package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * LinearLayout root holding a WebView and a child ItemHeaderBinding. getRoot returns the
 * LinearLayout, not the root of the child binding.
 */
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

}
