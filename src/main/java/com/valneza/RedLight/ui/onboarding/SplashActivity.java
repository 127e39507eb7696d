/*
 * Routes the user at launch. It starts the device registration service and begins an asynchronous
 * version check. It then opens registration when no user is stored, the main menu on a given tab
 * when a state extra is present, or the plain main menu otherwise, and finishes. The version check
 * result arrives later on the main thread and may open a migration notice after this activity is
 * gone.
 */
package com.valneza.RedLight.ui.onboarding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.valneza.RedLight.R;
import com.valneza.RedLight.data.DataManager;
import com.valneza.RedLight.data.notifications.RegistrationIntentService;
import com.valneza.RedLight.migration.MigrationActivity;
import com.valneza.RedLight.migration.data.parser.VersionResultJSONParser;
import com.valneza.RedLight.migration.utility.SharedPreferencesKey;
import com.valneza.RedLight.ui.BaseActivity;
import com.valneza.RedLight.ui.BaseMvp;
import com.valneza.RedLight.ui.main.MainMenuActivity;
import com.valneza.RedLight.ui.main.MainMenuPresenter;
import com.valneza.RedLight.ui.register.RegisterActivity;

import javax.inject.Inject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;

public class SplashActivity extends BaseActivity {

    /**
     * Intent extra key under which getIntentForState stores the serializable tab state that
     * onCreate reads back.
     */
    private static final String ARG_STATE = "ARG_STATE";

    @Inject DataManager dataManager;

    @Override
    protected BaseMvp.Presenter presenter() {
        return null;
    }

    public static Intent getIntentForState(Context context, MainMenuPresenter.State state) {
        Intent starter = new Intent(context, SplashActivity.class);
        starter.putExtra(ARG_STATE, state);
        return starter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the dataManager read below, or the field would still be null.
        getComponent().inject(this);
        // register device
        startService(new Intent(this, RegistrationIntentService.class));
        checkVersion();
        // This is null when the activity was started without getIntentForState, and that case
        // leads to the default main menu.
        MainMenuPresenter.State state = (MainMenuPresenter.State) getIntent().getSerializableExtra(ARG_STATE);

        // if there is a user, go to main menu;
        if (dataManager.getCurrentUser() == null) {
            // else, go to onboarding flow
            RegisterActivity.start(this);
        } else if (state != null) {
            MainMenuActivity.startOnTab(this, state);
        } else{
            MainMenuActivity.start(this);
        }
        // Finishing here removes the splash screen whichever route was chosen.
        finish();
    }

    /**
     * Fetches the version reply off the main thread and shows the moving or moved notice when it
     * says to notify or force. The notice opens over the screen routed to below.
     */
    private void checkVersion() {
        // The preference defaults to true, so the check runs unless the flag was stored as false.
        if (!PreferenceManager.getDefaultSharedPreferences(this).getBoolean(SharedPreferencesKey.SHOULD_CHECK_VERSION.KEY, true)) {
            return;
        }
        // The application context is captured because the callback can fire after this activity
        // has finished.
        Context app = getApplicationContext();
        Request request = new Request.Builder().url(getString(R.string.version_url)).build();
        Observable.fromCallable(() -> {
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                // A non-successful HTTP status yields null, which the subscriber ignores. Network
                // or parse exceptions go to the error handler instead. try-with-resources closes
                // the response either way.
                return response.isSuccessful() ? VersionResultJSONParser.parseData(response.body().string()) : null;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result != null && (result.isForce() || result.isNotify())) {
                        MigrationActivity.start(app, result);
                    }
                }, throwable -> Timber.e(throwable, "### version check failed"));
    }

    @Override
    protected String getAnalyticsName() {
        return "Splash";
    }
}
