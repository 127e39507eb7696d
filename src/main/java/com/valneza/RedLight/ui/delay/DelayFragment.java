/*
 * Screen where the user sets a delay of 0 to 120 seconds for one of two devices, chosen by
 * DelayMode. onCreateView reads the mode, injects dataManager, titles the action bar and creates a
 * DelayPresenter. The seek bar wiring and the presenter's start are posted to run later. Seek bar
 * changes flow to the presenter, which calls back through the DelayView methods to move the
 * indicator and update the text. onStop asks the presenter to send the configuration.
 */
package com.valneza.RedLight.ui.delay;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.valneza.RedLight.R;
import com.valneza.RedLight.data.DataManager;
import com.valneza.RedLight.ui.BaseActivity;
import com.valneza.RedLight.ui.BaseFragment;
import com.valneza.RedLight.ui.BaseMvp;
import com.jakewharton.rxbinding.widget.RxSeekBar;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class DelayFragment extends BaseFragment implements DelayView {

    private static final String ARG_MODE = "ARG_MODE";
    /**
     * This is the seek bar maximum, with one step per second, because the presenter formats
     * progress as seconds.
     */
    private static final int SEEK_MAX = 120;

    @BindView(R.id.delay_text)
    TextView delayText;
    @BindView(R.id.delay_seek_indicator)
    TextView seekIndicator;
    @BindView(R.id.delay_seekbar)
    SeekBar seekBar;

    @Inject
    public DataManager dataManager;

    private DelayPresenter presenter;
    private DelayMode mode;

    public static DelayFragment newInstance(DelayMode mode) {
        Bundle args = new Bundle();
        // The mode travels in the arguments Bundle, so onCreateView reads it back even after the
        // framework recreates the fragment.
        args.putSerializable(ARG_MODE, mode);
        DelayFragment fragment = new DelayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The arguments must contain ARG_MODE, so instances should come from newInstance.
        mode = (DelayMode) getArguments().getSerializable(ARG_MODE);

        // Injection has to happen before the presenter is created, since the presenter receives
        // dataManager.
        getComponent().inject(this);

        final ActionBar actionBar = ((BaseActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(getString(mode.deviceName).toUpperCase());
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        presenter = new DelayPresenter(this, dataManager);

        // This is set before the presenter's first moveIndicator call, which divides by getMax.
        seekBar.setMax(SEEK_MAX);

        // Posting defers setup to a later pass of the main thread queue, when the seek bar may
        // have a width; moveIndicator does nothing while the width is 0.
        view.post(() -> setupSeekBar());

        return view;
    }

    @Override
    public void onStop() {
        super.onStop();

        // save config to red-light
        presenter.saveConfig();

        // Turns off the up navigation that onCreateView enabled. The title is left as it is.
        final ActionBar actionBar = ((BaseActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
        }
    }

    private void setupSeekBar() {
        // Subscribing before presenter.onCreate lets the setProgress in the first moveIndicator
        // return as a change, which fills in the delay text. debounce forwards only the latest of
        // changes that arrive within 10 ms of each other, and emits off the main thread, so
        // observeOn brings the values back for view updates.
        RxSeekBar.changes(seekBar)
                .debounce(10, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress -> presenter.onSeekBarChange(progress), throwable -> Timber.e(throwable, "### Seekbar error"));

        presenter.onCreate(mode);
    }

    @Override
    protected int layout() {
        return R.layout.fragment_delay;
    }

    @Override
    protected BaseMvp.Presenter presenter() {
        return presenter;
    }

    @Override
    public void setDeviceNameInText(DelayMode mode) {
        delayText.setText(String.format(getString(R.string.delay_text), getString(mode.deviceName)));
    }

    @Override
    public void moveIndicator(int pos) {
        if (seekBar.getWidth() > 0) {

            // Example: a width of 600 with 20 padding on each side leaves 560, so pos 30 of max
            // 120 places the indicator at x = 140.
            final float seekBarAvailable = seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight();
            final float x = seekBarAvailable * ((float) pos / (float) seekBar.getMax());

            // set position
            seekIndicator.setX(x);

            // update seekbar
            seekBar.setProgress(pos);
        }
    }

    @Override
    public void setDelayText(String time) {
        seekIndicator.setText(time);
    }

    @Override
    protected String getAnalyticsName() {
        return mode.analyticsName;
    }

    /**
     * Each mode pairs the device's display-name resource with the name reported for analytics.
     */
    public enum DelayMode {
        GLASS(R.string.red_light_glass, "DelayGlass"),
        LIGHT(R.string.red_light, "DelayLight");

        @StringRes int deviceName;
        String analyticsName;

        DelayMode(@StringRes int deviceName, String analyticsName) {
            this.deviceName = deviceName;
            this.analyticsName = analyticsName;
        }
    }

}
