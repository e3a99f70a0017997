/*
 * Fragment that shows a titled WebView for a URL taken from its arguments. The WebView stays
 * hidden until it is faded in, at the latest by a delayed fallback runnable. The web view client
 * built in createWebViewClient receives this fragment, and handleExternalUri decides which links
 * leave the WebView. Phone, mail, Telegram and MAX links and any non-web scheme go to other apps
 * through openExternal, with fallbacks when no app can handle them. onDestroyView stops loading,
 * swaps the client and drops the webView reference, so pending callbacks do nothing.
 */
package com.ub.onlinetours.ui.webview

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import by.kirich1409.viewbindingdelegate.viewBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.webkit.WebView
import android.widget.Toast

import com.ub.onlinetours.R
import app.ui.binding2.FragmentPremiumWebViewBinding
import com.ub.onlinetours.ui.main.help.fragments.HelpWebViewClient

import app.account.BaseFragment
import app.account.PinnedWebViewClient

import java.util.Locale

import viewutils.applyInsets

class PremiumWebViewFragment : BaseFragment() {

    companion object {
        const val TAG = "PremiumWebViewFragment"
        const val URL = "url"
        const val TITLE = "title"
        private const val WEB_VIEW_FALLBACK_DELAY = 3000L
        const val WEB_VIEW_PAGE_FINISHED_DELAY = 500L
    }

    override var showBottomNavPanel: Boolean = false

    /**
     * Set in onViewCreated and cleared in onDestroyView; the runnable and setupWebView check it
     * for null rather than using the binding.
     */
    private var webView: WebView? = null

    /** Запасной показ WebView, если он всё ещё скрыт. */
    @JvmField
    val showWebViewRunnable =
        Runnable {
            val wv = webView ?: return@Runnable
            // Fades in only while the fragment is attached with a view and the WebView is still
            // fully transparent, so a WebView that is already shown is left alone.
            if (isAdded && view != null && wv.alpha == 0f) {
                wv.animate()
                    .alpha(1f)
                    .setDuration(300L)
                    .setInterpolator(DecelerateInterpolator())
                    .start()
            }
        }
    private val binding: FragmentPremiumWebViewBinding by viewBinding(FragmentPremiumWebViewBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_premium_web_view, container, false)
    }

    override fun onDestroyView() {
        // The pending fallback and any running fade are cancelled first; loading about:blank halts
        // the current page, and a plain PinnedWebViewClient replaces the client that was built
        // with this fragment.
        webView?.apply {
            removeCallbacks(showWebViewRunnable)
            animate().cancel()
            stopLoading()
            loadUrl("about:blank")
            setWebViewClient(PinnedWebViewClient())
            setWebChromeClient(null)
            clearHistory()
        }
        // With the reference cleared, a runnable that still fires returns early.
        webView = null
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        applyInsets(binding.root)
        webView = binding.webView

        val title = arguments?.getString(TITLE)
        // A missing title argument leaves the title text empty.
        binding.titleText.text = title

        binding.backButton.setOnClickListener {
            if (isAdded) parentFragmentManager.popBackStack()
        }

        // WebView скрыт, пока не будет показан
        binding.webView.alpha = 0f

        setupWebView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        val wv = webView ?: return

        wv.settings.javaScriptEnabled = true
        wv.settings.setSupportZoom(false)
        wv.settings.domStorageEnabled = true

        wv.webViewClient = createWebViewClient()

        val url = arguments?.getString(URL)
        // A null or empty URL loads nothing, but the fallback below still reveals the blank
        // WebView after 3000 ms.
        if (!url.isNullOrEmpty()) {
            wv.loadUrl(url)
        }

        // Запасной показ WebView по таймауту
        wv.postDelayed(showWebViewRunnable, WEB_VIEW_FALLBACK_DELAY)
    }

    private fun createWebViewClient(): PinnedWebViewClient {
        return HelpWebViewClient(this, 1)
    }

    /**
     * Возвращает true, если навигация обработана нативно (tel / mailto / tg / t.me).
     * Возвращает false, если URL нужно загрузить во WebView.
     */
    fun handleExternalUri(uri: Uri): Boolean {
        // A URI without a scheme becomes an empty string, fails the http/https test and is sent to
        // an external app.
        val scheme = uri.scheme?.lowercase(Locale.ROOT) ?: ""
        val urlStr = uri.toString()

        when {
            scheme == "tel" ->
                openExternal(Intent(Intent.ACTION_DIAL, uri))
            scheme == "mailto" ->
                openExternal(Intent(Intent.ACTION_SENDTO, uri))
            isTelegramUrl(scheme, urlStr) -> {
                val tgUri = convertToTelegramScheme(uri)
                openExternal(
                    Intent(Intent.ACTION_VIEW, tgUri),
                ) { openExternal(Intent(Intent.ACTION_VIEW, uri)) { showAppNotInstalled("Telegram") } }
            }
            isMaxUrl(urlStr) ->
                openExternal(Intent(Intent.ACTION_VIEW, uri)) { showAppNotInstalled("MAX") }
            scheme != "http" && scheme != "https" ->
                openExternal(Intent(Intent.ACTION_VIEW, uri))
            else -> return false
        }
        // Returns true even when openExternal did nothing because the fragment is detached, so the
        // WebView does not load the link.
        return true
    }

    /** Конвертирует HTTPS Telegram-ссылку в tg:// схему для нативного клиента. */
    private fun convertToTelegramScheme(uri: Uri): Uri {
        if (uri.scheme == "tg") return uri
        val path = uri.path?.removePrefix("/") ?: return uri
        return when {
            path.startsWith("joinchat/") ->
                Uri.parse("tg://join?invite=${path.removePrefix("joinchat/")}")
            path.startsWith("addstickers/") ->
                Uri.parse("tg://addstickers?set=${path.removePrefix("addstickers/")}")
            else ->
                Uri.parse("tg://resolve?domain=$path")
        }
    }

    /**
     * Case-sensitive prefix match on the whole URL string.
     */
    private fun isMaxUrl(url: String) = url.startsWith("https://max.ru/") || url.startsWith("http://max.ru/")

    private fun isTelegramUrl(scheme: String, url: String) = scheme == "tg" ||
        url.startsWith("https://t.me/") || url.startsWith("http://t.me/") ||
        url.startsWith("https://telegram.me/") || url.startsWith("http://telegram.me/")

    /**
     * Any exception from startActivity, such as ActivityNotFoundException when no app handles the
     * intent, runs onFailure; with no callback the failure is ignored. Nested onFailure lambdas
     * form the fallback chains above.
     */
    private fun openExternal(intent: Intent, onFailure: (() -> Unit)? = null) {
        if (!isAdded) return
        try {
            startActivity(intent)
        } catch (e: Exception) {
            onFailure?.invoke()
        }
    }

    private fun showAppNotInstalled(appName: String) {
        // Skips the toast when the fragment no longer has a context.
        val context = context ?: return
        Toast.makeText(context, "Не удалось открыть приложение $appName", Toast.LENGTH_SHORT).show()
    }
}
