/*
 * Light help menu with two actions: open the FAQ page as a LampFaqFragment, or open the dialer
 * with the help number. ButterKnife binds the click handlers after inflation. The action bar title
 * and up arrow are set while the view lives and are reset in onDestroyView.
 */
package com.valneza.RedLight.ui.more;

import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valneza.RedLight.R;

public class LightFaqFragment extends Fragment {

    private ActionBar actionBar;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_light_faq, container, false);

        actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.more_help_light).toUpperCase());
        }

        // Must follow inflation, since the binder looks up the two clickable views in this view.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Swaps the fragment in fragment_holder and puts the change on the back stack, so Back returns
     * to this menu. commitAllowingStateLoss lets the swap go through even after state has been
     * saved, and such a change can be lost if the activity is restored. The true result is not
     * used by the caller here.
     */
    private boolean launchFragment(Fragment fragment) {
        getFragmentManager().beginTransaction()
                .replace(R.id.fragment_holder, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();

        return true;
    }

    @Override
    public void onDestroyView() {
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setTitle(getString(R.string.tab_more).toUpperCase());
        }
        super.onDestroyView();
    }

    @OnClick(R.id.more_light_faq)
    public void faqClicked(View view) {
        launchFragment(new LampFaqFragment());
    }

    @OnClick(R.id.more_light_call)
    public void callClicked(View view) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user places the call,
        // so no call permission is needed.
        Intent call = new Intent(Intent.ACTION_DIAL);
        call.setData(Uri.parse(getString(R.string.tel_help)));
        startActivity(call);
    }
}
