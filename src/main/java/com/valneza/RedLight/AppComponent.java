/*
 * Declares the one Dagger component that joins AppModule, ApiModule and the data modules into a
 * single graph, and lists each class that may ask it for field injection. RedLightApp builds it in
 * onCreate, passing its own AppModule and ApiModule, and keeps it for later inject calls.
 * Activities, fragments and services then call the inject overload for their own type. Because the
 * component is @Singleton, each @Singleton provider in its modules is created at most once per
 * component instance.
 */
package com.valneza.RedLight;

import com.valneza.RedLight.data.glass.GlassFlasherService;
import com.valneza.RedLight.data.notifications.RedLightGcmListenerService;
import com.valneza.RedLight.data.notifications.RegistrationIntentService;
import com.valneza.RedLight.data.store.InStoreService;
import com.valneza.RedLight.ui.AbsBaseActivity;
import com.valneza.RedLight.ui.city.CityFragment;
import com.valneza.RedLight.ui.delay.DelayFragment;
import com.valneza.RedLight.ui.device.DeviceActivity;
import com.valneza.RedLight.ui.glass.GlassAddFragment;
import com.valneza.RedLight.ui.glass.GlassFragment;
import com.valneza.RedLight.ui.glass.connection.GlassConnectionActivity;
import com.valneza.RedLight.ui.main.MainMenuActivity;
import com.valneza.RedLight.ui.more.DetailFragment;
import com.valneza.RedLight.ui.more.MoreFragment;
import com.valneza.RedLight.ui.onboarding.SplashActivity;
import com.valneza.RedLight.ui.redlight.RedLightFragment;
import com.valneza.RedLight.ui.redlight.setup.connection.RedLightConnectionFragment;
import com.valneza.RedLight.ui.redlight.setup.initial.RedLightSetupInitialFragment;
import com.valneza.RedLight.ui.redlight.setup.instruction.RedLightSetupInstructionFragment;
import com.valneza.RedLight.ui.redlight.setup.tryagain.RedLightTryAgainFragment;
import com.valneza.RedLight.ui.register.RegisterActivity;
import com.valneza.RedLight.ui.register.RegisterFragmentFacebook;
import com.valneza.RedLight.ui.register.RegisterFragmentNotification;
import com.valneza.RedLight.ui.register.RegisterFragmentSignup;
import com.valneza.RedLight.ui.video.VideoFragment;
import com.valneza.RedLight.data.DataModule;
import com.valneza.RedLight.data.api.ApiModule;
import com.valneza.RedLight.data.db.DatabaseModule;
import com.valneza.RedLight.data.glass.GlassModule;
import com.valneza.RedLight.data.prefs.PrefsModule;
import com.valneza.RedLight.data.store.StoreModule;

import javax.inject.Singleton;

import dagger.Component;

/**
 * The app's object graph. DaggerAppComponent implements it; each inject overload fills the fields
 * of the type it names.
 */
@Singleton
@Component(modules = {AppModule.class, DataModule.class, ApiModule.class, DatabaseModule.class,
        PrefsModule.class, GlassModule.class, StoreModule.class})
public interface AppComponent {
    // RedLightApp calls this right after building the component, before any of its injected fields
    // are read.
    void inject(RedLightApp redLightApp);

    void inject(RedLightGcmListenerService redLightGcmListenerService);

    void inject(RegistrationIntentService registrationIntentService);

    // Dagger injects by the static type at the call site. A subclass passed through this overload
    // gets only the fields declared on AbsBaseActivity and its supertypes, so a type with its own
    // @Inject fields needs its own overload here.
    void inject(AbsBaseActivity activity);

    void inject(SplashActivity activity);

    void inject(RegisterActivity activity);

    void inject(GlassConnectionActivity activity);

    void inject(GlassFragment fragment);

    void inject(GlassAddFragment fragment);

    void inject(CityFragment fragment);

    void inject(VideoFragment fragment);

    void inject(DelayFragment delayFragment);

    void inject(RegisterFragmentFacebook fragment);

    void inject(RegisterFragmentSignup fragment);

    void inject(RegisterFragmentNotification fragment);

    // Services are injected from the same graph, so their singleton dependencies are the same
    // instances the screens receive.
    void inject(GlassFlasherService glassFlasherService);

    void inject(InStoreService inStoreService);

    void inject(RedLightFragment redLightFragment);

    void inject(RedLightTryAgainFragment redLightTryAgainFragment);

    void inject(RedLightSetupInitialFragment redLightSetupInitialFragment);

    void inject(RedLightSetupInstructionFragment redLightSetupInstructionFragment);

    void inject(RedLightConnectionFragment redLightConnectionFragment);

    void inject(MainMenuActivity mainMenuActivity);

    void inject(MoreFragment fragment);

    void inject(DetailFragment fragment);

    void inject(DeviceActivity deviceActivity);
}
