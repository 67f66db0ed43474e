/*
 * Opens a WebView with JavaScript enabled on a fixed mobile site; the plain WebViewClient keeps
 * clicked links inside this view and does not hand them to an external browser.
 */
package com.brareren.wiselearn.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.brareren.wiselearn.R;

public class WEbVIew extends AppCompatActivity {
    public WebView webView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        webView=findViewById(R.id.web_view);
        WebSettings webSettings=webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl("https://mobile.learning-site.example");
    }
}
