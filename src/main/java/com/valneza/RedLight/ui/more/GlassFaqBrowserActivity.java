/*
 * Full-screen page that loads a help web page, whose address comes from a string resource, under
 * its own toolbar with an up arrow.
 */
package com.valneza.RedLight.ui.more;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;

import com.valneza.RedLight.R;

public class GlassFaqBrowserActivity extends AppCompatActivity {

    /**
     * No extras are sent, because onCreate reads the URL from resources itself.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, GlassFaqBrowserActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_glass_faq_browser);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar must become the support action bar first, so that the getSupportActionBar
        // calls below return the toolbar's bar.
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle(getString(R.string.more_help_glass).toUpperCase());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        WebView webView_Browser = (WebView) findViewById(R.id.webView_GlassFaqBrowser);

        String stringURL = getResources().getString(R.string.url_faq_glass);
        webView_Browser.loadUrl(stringURL);
    }

    /**
     * Up leaves the page for the main menu it was opened from.
     */
    @Override
    public boolean onSupportNavigateUp() {
        // Finishing and returning true handles up here, so no parent activity is looked up.
        finish();
        return true;
    }
}
