/*
 * Inflates layout() without attaching it to the container, binds views with ButterKnife and keeps
 * the Unbinder to release them in onDestroyView. The screen hit is sent on every onResume, so
 * returning to the fragment counts again. getComponent works only while the fragment is attached,
 * since it goes through getActivity().
 */
package com.valneza.RedLight.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.valneza.RedLight.AppComponent;
import com.valneza.RedLight.RedLightApp;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen fragment: inflates layout(), binds its views, reports the screen to
 * analytics once the subclass has injected the tracker, and ends the presenter with the fragment.
 */
public abstract class BaseFragment extends Fragment {

    @Inject
    public Tracker tracker;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(layout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Injection is left to subclasses; a subclass that never injects sends no screen hit
        // instead of failing.
        if (tracker != null) {
            tracker.setScreenName(getAnalyticsName());
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
    }

    @Override
    public void onDestroyView() {
        // unbinder stays null if a subclass replaced onCreateView without calling this one.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // presenter() may be null if the subclass has not built it yet.
        if (presenter() != null) {
            presenter().onDestroy();
        }
        super.onDestroy();
    }

    public AppComponent getComponent() {
        return ((RedLightApp) getActivity().getApplication()).component();
    }

    protected abstract int layout();

    protected abstract BaseMvp.Presenter presenter();

    protected abstract String getAnalyticsName();
}
