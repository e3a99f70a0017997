/*
 * WebViewClient shared by two kinds of hosting fragment; the mode chosen at construction decides
 * which cast and behavior apply. For URL loading, it turns the requested URL into a Uri and
 * returns the host's handleExternalUri result, where true stops the WebView from loading the page
 * itself. When a page finishes in mode 1, it schedules the premium host's showWebViewRunnable
 * after a fixed delay. Other modes hand page-finished handling to the superclass.
 */
package com.ub.onlinetours.ui.main.help.fragments;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import app.account.BaseFragment;
import app.account.PinnedWebViewClient;
import com.ub.onlinetours.ui.webview.PremiumWebViewFragment;

public final class HelpWebViewClient extends PinnedWebViewClient {

    // 0: host is a FaqsWebViewFragment, otherwise a PremiumWebViewFragment
    public final int mode;
    public final BaseFragment host;

    public HelpWebViewClient(BaseFragment baseFragment, int i) {
        this.mode = i;
        this.host = baseFragment;
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        int i = this.mode;
        BaseFragment baseFragment = this.host;
        // Only mode 1 takes the premium path here; mode 0 and any other value go to the
        // superclass. The URL handlers differ: there, every non-zero mode is treated as premium.
        switch (i) {
            case 1:
                PremiumWebViewFragment premiumWebViewFragment = (PremiumWebViewFragment) baseFragment;
                // A detached fragment, or one without a view, gets nothing scheduled.
                if (premiumWebViewFragment.isAdded() && premiumWebViewFragment.getView() != null) {
                    if (webView != null) {
                        // Removing any pending copy first keeps at most one scheduled runnable, so
                        // a later page finish restarts the delay instead of adding a second run.
                        webView.removeCallbacks(premiumWebViewFragment.showWebViewRunnable);
                    }
                    if (webView != null) {
                        webView.postDelayed(premiumWebViewFragment.showWebViewRunnable, PremiumWebViewFragment.WEB_VIEW_PAGE_FINISHED_DELAY);
                        return;
                    }
                    return;
                }
                return;
            default:
                super.onPageFinished(webView, str);
                return;
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        switch (this.mode) {
            case 0:
                // A null URL string, or a null result from Uri.parse, returns false, so the
                // WebView loads the URL itself.
                if (str != null) {
                    Uri parse = Uri.parse(str);
                    if (parse != null) {
                        return ((FaqsWebViewFragment) this.host).handleExternalUri(parse);
                    }
                }
                return false;
            default:
                if (str != null) {
                    Uri parse2 = Uri.parse(str);
                    if (parse2 != null) {
                        return ((PremiumWebViewFragment) this.host).handleExternalUri(parse2);
                    }
                }
                return false;
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        int i = this.mode;
        BaseFragment baseFragment = this.host;
        switch (i) {
            case 0:
                // A null request, or a request with no URL, returns false and leaves loading to
                // the WebView.
                Uri url = webResourceRequest != null ? webResourceRequest.getUrl() : null;
                if (url != null) {
                    return ((FaqsWebViewFragment) baseFragment).handleExternalUri(url);
                }
                return false;
            default:
                PremiumWebViewFragment premiumWebViewFragment = (PremiumWebViewFragment) baseFragment;
                boolean z = true;
                // When the premium fragment is detached or has no view, returning true stops the
                // WebView from loading anything.
                if (!premiumWebViewFragment.isAdded() || premiumWebViewFragment.getView() == null) {
                    return true;
                }
                Uri url2 = webResourceRequest != null ? webResourceRequest.getUrl() : null;
                if (url2 == null) {
                    return false;
                }
                // z is always true, so both returns give handleExternalUri's own result: true when
                // the host handled the URI, false otherwise.
                boolean handleExternalUri = premiumWebViewFragment.handleExternalUri(url2);
                if (!handleExternalUri) {
                    return handleExternalUri;
                }
                return z;
        }
    }
}
