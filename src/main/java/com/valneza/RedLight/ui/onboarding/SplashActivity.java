package com.valneza.RedLight.ui.onboarding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.valneza.RedLight.data.DataManager;
import com.valneza.RedLight.data.notifications.RegistrationIntentService;
import com.valneza.RedLight.ui.BaseActivity;
import com.valneza.RedLight.ui.BaseMvp;
import com.valneza.RedLight.ui.main.MainMenuActivity;
import com.valneza.RedLight.ui.main.MainMenuPresenter;
import com.valneza.RedLight.ui.register.RegisterActivity;

import javax.inject.Inject;

/**
 * Routing screen with no UI of its own. It starts the next activity and finishes at once.
 */
public class SplashActivity extends BaseActivity {

    private static final String ARG_STATE = "ARG_STATE";

    @Inject DataManager dataManager;

    @Override
    protected BaseMvp.Presenter presenter() {
        return null;
    }

    /**
     * For a signed-in user, this opens the main menu on the given tab. The state travels as a
     * Serializable extra.
     */
    public static Intent getIntentForState(Context context, MainMenuPresenter.State state) {
        Intent starter = new Intent(context, SplashActivity.class);
        starter.putExtra(ARG_STATE, state);
        return starter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before dataManager is read below.
        getComponent().inject(this);
        // register device
        startService(new Intent(this, RegistrationIntentService.class));
        // This is null when the activity was started without getIntentForState.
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
        // Finishing keeps the splash out of the back stack, so Back from the next screen does not
        // return here.
        finish();
    }

    @Override
    protected String getAnalyticsName() {
        return "Splash";
    }
}
