/*
 * Inflates the view-binding layout, makes it the content view and loads the URL from the launching
 * intent's "currentUrl" extra into its WebView.
 */
package com.renvolin.activity;

import android.os.Bundle;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.renvolin.databinding.ActivityWebviewBinding;

/**
 * Shows the page given in the "currentUrl" extra.
 */
public class WebviewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityWebviewBinding binding = ActivityWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A plain WebViewClient keeps link navigation inside this WebView rather than handing it
        // to another app.
        binding.webview.setWebViewClient(new WebViewClient());
        binding.webview.loadUrl(getIntent().getStringExtra("currentUrl"));
    }
}
