/*
 * Removes every cookie held by the WebView CookieManager and ignores the result.
 */
package com.callador.momentum.legacy.utils.cache

import android.webkit.CookieManager

class CacheWebview {
    companion object {
        fun clear() {
            CookieManager.getInstance().removeAllCookies { }
        }

    }
}
