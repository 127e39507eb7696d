/*
 * Checks SplashActivity's routing: to registration when no user is stored, otherwise to the main
 * menu, on a given tab when one is asked for. route builds a splash from an intent, requires that
 * it finishes, and returns the activity it started. The test first launches with no user, stores
 * one through the splash's own data manager, then routes twice more.
 */
package com.valneza.RedLight.ui.onboarding;

import android.content.Intent;

import com.annimon.stream.Stream;
import com.valneza.RedLight.Await;
import com.valneza.RedLight.StandInServerRule;
import com.valneza.RedLight.data.model.User;
import com.valneza.RedLight.data.notifications.RegistrationIntentService;
import com.valneza.RedLight.ui.glass.GlassAddFragment;
import com.valneza.RedLight.ui.main.MainMenuActivity;
import com.valneza.RedLight.ui.main.MainMenuPresenter;
import com.valneza.RedLight.ui.register.RegisterActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher's routing: sign-up with no user, else the main menu (on the tab asked). */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Rule public StandInServerRule server = new StandInServerRule();

    private static Intent route(Intent launch) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // The splash must finish after routing in every case, so it never stays in the back stack.
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void storedUserOpensMainMenuOnTheTabAsked() {
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // No user is stored yet, so the first launch goes to registration. The splash also starts
        // the registration service, checked next.
        assertEquals(RegisterActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertEquals(RegistrationIntentService.class.getName(), shadowOf(first).getNextStartedService().getComponent().getClassName());
        // The user is saved through the first splash's injected data manager, so later splashes
        // find it.
        first.dataManager.createUser(User.builder().name("Ann Lee").email("ann@mail.example").province("Ohio")
                .dob(new Date(0)).facebook("").subscribe(false).build()).toBlocking().single();

        Intent menu = route(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        assertEquals(MainMenuActivity.class.getName(), menu.getComponent().getClassName());
        Intent tab = route(SplashActivity.getIntentForState(RuntimeEnvironment.getApplication(), MainMenuPresenter.State.GLASS));
        assertEquals(MainMenuActivity.class.getName(), tab.getComponent().getClassName());
        // The requested tab travels to the menu as the ARG_STATE extra.
        assertEquals(MainMenuPresenter.State.GLASS, tab.getSerializableExtra("ARG_STATE"));
        MainMenuActivity main = Robolectric.buildActivity(MainMenuActivity.class, tab).setup().get();
        // Any fragment in the manager being a GlassAddFragment is enough. No glass is paired, so
        // the glass tab shows the add screen.
        Await.await(() -> Stream.of(main.getFragmentManager().getFragments()).anyMatch(f -> f instanceof GlassAddFragment));
    }
}
