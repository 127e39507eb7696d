/*
 * Shows a help web page inside the host activity's layout by loading a URL from a string resource
 * into a WebView. While its view exists, the shared action bar shows an up arrow and the
 * light-help title. onDestroyView sets both back to the More tab's state.
 */
package com.valneza.RedLight.ui.more;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.valneza.RedLight.R;

public class LampFaqFragment extends Fragment {

    private String link_path = "https://support.example/contactus/public/age-gate.aspx?websitecode=NONE";
    private TextView mLinkTxt;
    private ActionBar actionBar;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_lamp_faq, container, false);

        actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        // The host may have no support action bar, and the title changes are skipped in that case.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.more_help_light).toUpperCase());
        }

        WebView webView_Browser = (WebView) view.findViewById(R.id.webView_LampFaqBrowser);

        String stringURL = getResources().getString(R.string.url_faq_light);
        webView_Browser.loadUrl(stringURL);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Runs before super, so the title is reset while the fragment is still attached and
        // getString can resolve resources.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setTitle(getString(R.string.tab_more).toUpperCase());
        }
        super.onDestroyView();
    }
}
