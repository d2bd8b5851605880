/*
 * A fragment whose two factories fill its arguments Bundle in different ways. The tab factory goes
 * through withArguments and adds showShare and the flags but no url, while the url factory starts
 * from a fresh Bundle holding the url and the flags. putFlags writes title, showTitle and isHome
 * for both of them. onCreateView builds a plain WebView, loads the url argument when one is
 * present and returns that WebView as the fragment's root view.
 */
package com.pelvetec.forum.webviewlibrary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.pelvetec.forum.base.BaseHomeFragment;

/**
 * A home tab that shows a WebView loading the url in its arguments.
 */
public class SystemWebViewFragment extends BaseHomeFragment {
    public static SystemWebViewFragment newInstance(int classType, String title, int position, boolean isNative, boolean showTitle, boolean showShare, boolean isHome) {
        // withArguments must attach a Bundle, because the next line writes into getArguments
        // directly.
        SystemWebViewFragment fragment = withArguments(new SystemWebViewFragment(), classType, position, isNative);
        fragment.getArguments().putBoolean("showShare", showShare);
        putFlags(fragment.getArguments(), title, showTitle, isHome);
        return fragment;
    }

    /**
     * The fresh Bundle has no classType, position or isNative keys, so getInt on them returns 0
     * and getBoolean returns false.
     */
    public static SystemWebViewFragment newInstance(String url, String title, boolean showTitle, boolean isHome) {
        SystemWebViewFragment fragment = new SystemWebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        putFlags(bundle, title, showTitle, isHome);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Writes into the given Bundle and replaces any existing title, showTitle or isHome entries.
     */
    public static void putFlags(Bundle bundle, String title, boolean showTitle, boolean isHome) {
        bundle.putString("title", title);
        bundle.putBoolean("showTitle", showTitle);
        bundle.putBoolean("isHome", isHome);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The WebView is created in code with the inflater's context, and no layout is inflated.
        WebView webView = new WebView(inflater.getContext());
        // getArguments must be non-null, which both factories guarantee; an instance made with the
        // bare constructor and no arguments would throw here.
        String url = getArguments().getString("url");
        // Without a url key the fragment shows an empty WebView and nothing is loaded.
        if (url != null) {
            webView.loadUrl(url);
        }
        // The WebView itself is the root view, so getView() returns it, which the home fragment
        // test casts to WebView.
        return webView;
    }
}
