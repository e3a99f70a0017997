/*
 * Bridges content committed by an input method into the view's content-receiving path.
 * commitContent wraps the InputContentInfo, asks for URI read permission when flag bit 1 is set,
 * and builds a clip from the content's description and URI, plus its link URI and extras. It
 * offers the resulting ContentPayload to the listener's view through ViewCompat2.receiveContent. A
 * null result means the view took the content, so true is returned; otherwise, or when the
 * permission request throws, the call falls through to the wrapped connection.
 */
package app.bridge;

import app.viewcompat.ContentInfoBuilder;
import app.viewcompat.ContentPayload;
import app.viewcompat.LegacyContentInfoBuilder;
import app.viewcompat.ViewCompat2;

import app.hotels.ui.InsetsListener;
import app.proxy.ProxyHandler;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentInputConnection extends InputConnectionWrapper {
    public final InsetsListener listener;

    public ContentInputConnection(InputConnection inputConnection, InsetsListener insetsListener) {
        // The false flag is passed straight to InputConnectionWrapper as its mutable argument.
        super(inputConnection, false);
        this.listener = insetsListener;
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean commitContent(InputContentInfo inputContentInfo, int i, Bundle bundle) {
        ProxyHandler proxyHandler;
        if (inputContentInfo == null) {
            proxyHandler = null;
        } else {
            proxyHandler = new ProxyHandler(26, new CallbackAdapter(inputContentInfo));
        }
        InsetsListener insetsListener = this.listener;
        // Throws NullPointerException here if the listener is null, before any permission is
        // requested.
        insetsListener.getClass();
        Bundle extras;
        // Flag bit 1: the IME asks for read permission on the content URI
        if ((i & 1) != 0) {
            try {
                ((CallbackAdapter) proxyHandler.target).requestContentPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return super.commitContent(inputContentInfo, i, bundle);
            }
            InputContentInfo contentInfo = (InputContentInfo) ((CallbackAdapter) proxyHandler.target).target;
            // Copies the caller's bundle rather than writing into it, then adds the
            // InputContentInfo under the extras key so the receiving view can reach it.
            extras = bundle == null ? new Bundle() : new Bundle(bundle);
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo);
        } else {
            extras = bundle;
        }
        CallbackAdapter callbackAdapter = (CallbackAdapter) proxyHandler.target;
        ClipData clipData = new ClipData(((InputContentInfo) callbackAdapter.target).getDescription(), new ClipData.Item(((InputContentInfo) callbackAdapter.target).getContentUri()));
        ContentInfoBuilder contentInfoBuilder;
        // From API 31 the ProxyHandler builder is used; older releases get
        // LegacyContentInfoBuilder with its clip and source set directly as fields.
        if (Build.VERSION.SDK_INT >= 31) {
            contentInfoBuilder = new ProxyHandler(clipData, 2);
        } else {
            LegacyContentInfoBuilder legacyBuilder = new LegacyContentInfoBuilder();
            contentInfoBuilder = legacyBuilder;
            legacyBuilder.clip = clipData;
            legacyBuilder.source = 2;
        }
        contentInfoBuilder.setLinkUri(((InputContentInfo) callbackAdapter.target).getLinkUri());
        contentInfoBuilder.setExtras(extras);
        ContentPayload contentPayload = contentInfoBuilder.build();
        if (ViewCompat2.receiveContent(insetsListener.view, contentPayload) == null) {
            return true;
        }
        return super.commitContent(inputContentInfo, i, bundle);
    }
}
