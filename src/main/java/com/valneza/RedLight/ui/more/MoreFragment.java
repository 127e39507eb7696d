/*
 * Builds the More tab: it shows the tab title without an up arrow and opens sub-screens from its
 * rows. Details, light help and videos replace fragment_holder on the back stack, so home or back
 * returns here; the glass FAQ opens a separate activity. A radio group reads and writes the goal
 * video choice as a string in the default SharedPreferences.
 */
package com.valneza.RedLight.ui.more;

import android.app.Fragment;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.valneza.RedLight.R;
import com.valneza.RedLight.data.analytics.AnalyticsManager;
import com.valneza.RedLight.ui.BaseActivity;
import com.valneza.RedLight.ui.BaseFragment;
import com.valneza.RedLight.ui.BaseMvp;
import com.valneza.RedLight.ui.video.VideoFragment;

import javax.inject.Inject;

/**
 * The More tab: my details, light help, the glass FAQ, goal videos and the goal video notification
 * choice, stored under pref_video where PrefsManager reads it.
 */
public class MoreFragment extends BaseFragment {

    @Inject
    AnalyticsManager analyticsManager;

    public static MoreFragment newInstance() {
        return new MoreFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        getComponent().inject(this);

        ActionBar actionBar = ((BaseActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
            // This is a tab's root screen, so the up arrow is off; VideoFragment turns it on and
            // restores this title when its view goes.
            actionBar.setTitle(getString(R.string.tab_more).toUpperCase());
            actionBar.setDisplayHomeAsUpEnabled(false);
        }

        view.findViewById(R.id.more_details).setOnClickListener(v -> launchFragment(new DetailFragment()));
        view.findViewById(R.id.more_light_help).setOnClickListener(v -> launchFragment(new LightFaqFragment()));
        view.findViewById(R.id.more_glass_faq).setOnClickListener(v -> GlassFaqBrowserActivity.start(getActivity()));
        view.findViewById(R.id.more_videos).setOnClickListener(v -> launchFragment(VideoFragment.newInstance()));

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        String key = getString(R.string.pref_video);
        String equalize = getString(R.string.pref_video_equalize);
        RadioGroup videoPref = (RadioGroup) view.findViewById(R.id.more_video_pref);
        // Only a stored value equal to the equalize string checks equalize. Any other value, and a
        // missing one (getString returns null), checks every goal.
        videoPref.check(equalize.equals(prefs.getString(key, null)) ? R.id.more_video_equalize : R.id.more_video_every_goal);
        // The listener is attached after the initial check, so opening the screen never writes the
        // preference. Any checked id other than equalize stores the every-goal string, and apply
        // saves it asynchronously.
        videoPref.setOnCheckedChangeListener((group, checkedId) -> prefs.edit()
                .putString(key, checkedId == R.id.more_video_equalize ? equalize : getString(R.string.pref_video_every_goal))
                .apply());
        return view;
    }

    /**
     * addToBackStack lets MainMenuActivity's home button pop back to this tab. A tab switch clears
     * these entries through MainMenuActivity.showFragment.
     */
    private void launchFragment(Fragment fragment) {
        getFragmentManager().beginTransaction()
                .replace(R.id.fragment_holder, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    @Override
    protected int layout() {
        return R.layout.fragment_more;
    }

    @Override
    protected BaseMvp.Presenter presenter() {
        return null;
    }

    @Override
    protected String getAnalyticsName() {
        return "More";
    }
}
