/*
 * Hosts a single WebView that loads a URL handed over through intent extras, with show as the
 * launcher that packs the title and URL. The URL is captured in getIntentData and loaded in
 * loadData, and the title goes to the navigation bar. Every link followed inside the page stays in
 * this WebView, and a progress view tracks loading. The back key walks web history before leaving,
 * and onDestroy detaches and destroys the WebView.
 */
package com.dorravo.merchant.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evdavio.baselibrary.base.BaseActivity;
import com.evdavio.baselibrary.base.presenter.BasePresenter;
import com.evdavio.baselibrary.widget.navigation.NavigationBar;
import com.dorravo.merchant.databinding.WebViewActivityBinding;

/**
 * 公用webview页面
 */
public class WebViewActivity extends BaseActivity<WebViewActivityBinding, BasePresenter> {

    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_URL = "extra_url";
    private String url;

    @Override
    public boolean getIntentData() {
        // Null if the extra was not supplied; the value is only stored here and loaded later in
        // loadData.
        this.url = getIntent().getStringExtra(EXTRA_URL);
        return super.getIntentData();
    }

    @Override
    public void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle(getIntent().getStringExtra(EXTRA_TITLE))
                .builder();
    }

    @Override
    public void initView() {
        WebSettings settings = binding.webView.getSettings();
        // A wide viewport with overview mode fits the page width to the screen, and zoom support
        // is enabled on top.
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setSupportZoom(true);
        binding.webView.setWebChromeClient(webChromeClient);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading in the same view and returning true keeps every followed link inside
                // this screen instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        binding.webView.loadUrl(url);
    }

    /**
     * Created along with the activity, so it already exists when initView installs it.
     */
    private final WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress == 100) {
                binding.progress.setVisibility(View.INVISIBLE);
            } else {
                // Re-shows the bar only when an earlier 100 hid it, so each new page load reveals
                // it again.
                if (View.INVISIBLE == binding.progress.getVisibility()) {
                    binding.progress.setVisibility(View.VISIBLE);
                }
                binding.progress.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through page history first; only when none is left does the base handling
        // close the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && binding.webView.canGoBack()) {
            binding.webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Detaches the client and stops loading before destroy so no progress callback touches the
        // view during teardown.
        binding.webView.setWebChromeClient(null);
        binding.webView.stopLoading();
        binding.webView.removeAllViews();
        binding.webView.destroy();
        super.onDestroy();
    }

    public static void show(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

}
