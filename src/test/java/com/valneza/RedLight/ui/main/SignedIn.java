package com.valneza.RedLight.ui.main;

import android.app.Application;
import android.app.Fragment;
import android.content.Intent;

import com.valneza.RedLight.R;
import com.valneza.RedLight.RedLightApp;
import com.valneza.RedLight.data.DataManager;
import com.valneza.RedLight.data.model.User;
import com.valneza.RedLight.data.notifications.RegistrationIntentService;
import com.valneza.RedLight.data.prefs.PrefsManager;
import com.valneza.RedLight.ui.onboarding.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Date;

import static com.valneza.RedLight.Await.await;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: the app's own DataManager and PrefsManager, and the launcher followed with a stored
 * user to the main menu (running the GCM registration the splash starts).
 */
public final class SignedIn {

    public static DataManager dataManager() {
        return graph().dataManager;
    }

    public static PrefsManager prefs() {
        return graph().prefsManager;
    }

    /** The signed-up user the tests start from. */
    public static User.Builder ann() {
        return User.builder().name("Ann").email("ann@mail.example").province("ON").dob(new Date(0))
                .facebook("").news(false).location(false).subscribe(true);
    }

    private static MainMenuActivity graph() {
        MainMenuActivity holder = new MainMenuActivity();
        ((RedLightApp) RuntimeEnvironment.getApplication()).component().inject(holder);
        return holder;
    }

    /** Starts the launcher (or the splash for a tab when state is given) and waits for the tab's screen. */
    public static ActivityController<MainMenuActivity> launch(MainMenuPresenter.State state) {
        Application app = RuntimeEnvironment.getApplication();
        dataManager().createUser(ann().build()).toBlocking().single();
        Intent start = state == null ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : SplashActivity.getIntentForState(app, state);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, start).setup().get();
        Robolectric.buildIntentService(RegistrationIntentService.class, shadowOf(app).getNextStartedService()).create().handleIntent();
        Intent next = shadowOf(splash).getNextStartedActivity();
        ActivityController<MainMenuActivity> menu = Robolectric.buildActivity(MainMenuActivity.class, next).setup();
        await(() -> shown(menu.get()) != null);
        return menu;
    }

    public static Fragment shown(android.app.Activity activity) {
        return activity.getFragmentManager().findFragmentById(R.id.fragment_holder);
    }
}
