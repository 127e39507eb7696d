/*
 * Keeps one device's delay setting in step with the seek bar. onCreate stores the mode and moves
 * the view to the delay read from dataManager. Each seek change updates the text and indicator and
 * writes the value back for the same mode. saveConfig sends the configuration in the background
 * and only logs the result. onCreate must run before onSeekBarChange, which switches on mode.
 */
package com.valneza.RedLight.ui.delay;

import android.support.annotation.NonNull;

import com.valneza.RedLight.data.DataManager;
import com.valneza.RedLight.ui.BasePresenter;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class DelayPresenter extends BasePresenter<DelayView> {

    private DataManager dataManager;
    private DelayFragment.DelayMode mode;

    public DelayPresenter(@NonNull DelayView view, DataManager dataManager) {
        super(view);
        this.dataManager = dataManager;
    }

    protected void onCreate(DelayFragment.DelayMode mode) {
        Timber.d("### DelayPresenter onCreate");

        this.mode = mode;
        view.setDeviceNameInText(mode);

        // set default delay
        int delay = 3;
        // Both enum values are handled here, so the stored preference always replaces the 3.
        switch (mode) {
            case GLASS:
                delay = dataManager.getGlassDelayPreference();
                break;

            case LIGHT:
                delay = dataManager.getRedLightDelayPreference();
                break;
        }
        view.moveIndicator(delay);
    }

    protected void onSeekBarChange(int progress) {
        view.setDelayText(getTimeString(progress));
        view.moveIndicator(progress);

        // Each change is stored right away under the current mode.
        switch (mode) {
            case GLASS:
                setGlassDelay(progress);
                break;

            case LIGHT:
                setRedLightDelay(progress);
                break;
        }
    }

    private void setGlassDelay(int delay) {
        dataManager.setGlassDelayPreference(delay);
    }

    private void setRedLightDelay(int delay) {
        dataManager.setRedLightDelayPreference(delay);
    }

    /**
     * Examples: 0 and 120 give "0m" and "2m", 45 gives "45s", and 90 gives "1m30s". The seconds
     * past a minute are found by subtracting 60, which fits the seek bar's 0 to 120 range.
     */
    public String getTimeString(int seconds) {
        if (seconds % 60 == 0) {
            // minutes only
            return String.format("%dm", seconds / 60);
        } else if (seconds > 60) {
            // minutes & seconds
            return String.format("%dm%ds", seconds / 60, seconds - 60);
        } else {
            // seconds only
            return String.format("%ds", seconds);
        }
    }

    protected void saveConfig() {
        // Subscription runs on the io scheduler and the result is handled on the main thread.
        // Errors are only logged, with no retry.
        dataManager.sendRedLightConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    Timber.d("### sent red light config");
                }, throwable -> {
                    Timber.e(throwable, "### error sending red light config");
                });
    }
}
