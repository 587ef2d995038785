// Stand-in for AgentWeb's WebViewClient (com.just.agentweb, library not served here): the platform client, so it can
// also be handed to a plain WebView.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
