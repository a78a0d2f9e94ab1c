/*
 * Displays the about page in a WebView whose URL joins Api.SCHEME, Api.BASE_URL_NOHTTP and a fixed
 * path; the WebView keeps its default settings.
 */
package com.dorronor.shbbiz.activity;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.model.Api;

public class AboutUsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aboutusactivity);
        WebView webView = findViewById(R.id.web_view);
        webView.loadUrl(Api.SCHEME + Api.BASE_URL_NOHTTP + "/about/about.html ");
    }
}
