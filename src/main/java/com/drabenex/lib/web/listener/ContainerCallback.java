/*
 * Declares the callbacks a WebView container exposes: a teardown notice, an argument string and a
 * fragment manager.
 */
package com.drabenex.lib.web.listener;

import androidx.fragment.app.FragmentManager;

public interface ContainerCallback {
    void onWebViewDestory();

    String getArgumentParam();

    FragmentManager getMyFragmentManager();
}
