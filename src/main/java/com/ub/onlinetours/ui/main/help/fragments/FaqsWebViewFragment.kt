package com.ub.onlinetours.ui.main.help.fragments

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import app.account.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.FragmentFaqsWebViewBinding
import viewutils.applyInsets

class FaqsWebViewFragment : BaseFragment() {

    private val binding by viewBinding(FragmentFaqsWebViewBinding::bind)
    /**
     * The getter always returns false and the setter ignores any value, so this page never shows
     * the bottom navigation panel.
     */
    override var showBottomNavPanel: Boolean
        get() = false
        set(value) {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_faqs_web_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyInsets(binding.root)
        setupWebView()
        setToolbar()
    }

    private fun setToolbar() {
        val titleFromArgs = arguments?.getString(TITLE)

        // A missing or empty title falls back to R.string.toolbar_title_faqs.
        if (!titleFromArgs.isNullOrEmpty()) {
            binding.toolbar.title.text = titleFromArgs
        } else {
            binding.toolbar.title.setText(R.string.toolbar_title_faqs)
        }
        binding.toolbar.back.setOnClickListener { parentFragmentManager.popBackStack() }
        binding.toolbar.subtitle.isVisible = false
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        binding.webView.settings.apply {
            javaScriptEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            domStorageEnabled = true
            setSupportZoom(false)
        }

        // Without a "url" argument nothing is loaded and the WebView stays blank.
        val url = arguments?.getString(URL)
        if (url != null) binding.webView.loadUrl(url)

        binding.webView.webChromeClient = WebChromeClient()
        binding.webView.webViewClient = object : WebViewClient() {

            // Returning true tells the WebView the request was handled elsewhere, and false lets
            // it load the page itself. A null view or request means false.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?,
            ): Boolean {
                view ?: return false
                request ?: return false
                return handleExternalUri(request.url)
            }

            // The older string-based callback does the same routing by parsing the string into a
            // Uri.
            @Suppress("DEPRECATION")
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String?,
            ): Boolean {
                view ?: return false
                url ?: return false
                return handleExternalUri(Uri.parse(url))
            }
        }
    }

    fun handleExternalUri(uri: Uri): Boolean {
        // The scheme is lowercased before comparison. A missing scheme becomes an empty string and
        // falls through to the else branch, which opens it with ACTION_VIEW.
        val scheme = uri.scheme?.lowercase() ?: ""
        val uriString = uri.toString()

        return when {
            scheme == "tel" -> {
                openExternal(Intent(Intent.ACTION_DIAL, uri))
                true
            }

            scheme == "mailto" -> {
                openExternal(Intent(Intent.ACTION_SENDTO, uri))
                true
            }

            isTelegramUrl(scheme, uriString) -> {
                val tgUri = convertToTelegramScheme(uri)
                openExternal(
                    intent = Intent(Intent.ACTION_VIEW, tgUri),
                    onError = {
                        openExternal(
                            intent = Intent(Intent.ACTION_VIEW, uri),
                            onError = { showAppNotInstalled("Telegram") },
                        )
                    },
                )
                true
            }

            // Ordinary web links return false so that the WebView navigates to them itself.
            scheme == "http" || scheme == "https" -> {
                false
            }

            else -> {
                openExternal(Intent(Intent.ACTION_VIEW, uri))
                true
            }
        }
    }

    private fun isTelegramUrl(scheme: String, uriString: String): Boolean =
        scheme == "tg"
                || uriString.startsWith("https://t.me/")
                || uriString.startsWith("http://t.me/")
                || uriString.startsWith("https://telegram.me/")
                || uriString.startsWith("http://telegram.me/")

    private fun convertToTelegramScheme(uri: Uri): Uri {
        if (uri.scheme == "tg") return uri
        val path = uri.path ?: return uri
        val username = path.substringAfter("/")
        return "tg://resolve?domain=$username".toUri()
    }

    /**
     * Starts the intent if the fragment is attached; on failure calls onError, if given.
     */
    private fun openExternal(intent: Intent, onError: (() -> Unit)? = null) {
        // startActivity needs an attached fragment, so a detached fragment does nothing here, and
        // onError is not called.
        if (!isAdded) return
        // Any exception is caught, such as ActivityNotFoundException when no app handles the
        // intent. Without onError, the failure is silently ignored.
        try {
            startActivity(intent)
        } catch (_: Exception) {
            if (onError != null) onError()
        }
    }

    private fun showAppNotInstalled(appName: String) {
        // If the fragment has no context, no toast is shown. The Russian message includes the app
        // name.
        val ctx = context ?: return
        val msg = "Не удалось открыть приложение $appName"
        Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show()
    }

    companion object {
        const val TAG = "FaqsWebViewFragment"
        private const val URL = "url"
        private const val TITLE = "title"
    }
}
