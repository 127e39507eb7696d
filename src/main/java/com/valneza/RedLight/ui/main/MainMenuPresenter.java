/*
 * Decides which main-menu screen the view shows by combining the selected tab with the Red Light
 * and Glass connection streams. Only the flag for the selected tab's device is kept. `onCreate`
 * must run before `tabSelected`, because `stateSubject` is a PublishSubject and drops values sent
 * before it has a subscriber. `onCreate` may also show a disconnect dialog for a recently
 * connected glass. It then subscribes to marketing pushes. `onResume` fetches an access token and
 * registers it with Twilio together with the stored push token.
 */
package com.valneza.RedLight.ui.main;

import android.support.annotation.NonNull;
import android.support.v4.util.Pair;

import com.valneza.RedLight.data.DataManager;
import com.valneza.RedLight.data.api.TwilioAPI;
import com.valneza.RedLight.data.prefs.PrefsManager;
import com.valneza.RedLight.ui.BasePresenter;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.joda.time.DateTime;
import org.joda.time.Hours;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

import timber.log.Timber;

public class MainMenuPresenter extends BasePresenter<MainMenuView> {

    /**
     * Fed only by `tabSelected`; `startWith` in `onCreate` supplies the first value, since this
     * subject replays nothing.
     */
    private PublishSubject<State> stateSubject = PublishSubject.create();

    private DataManager dataManager;
    private PrefsManager prefsManager;

    protected MainMenuPresenter(@NonNull MainMenuView view, DataManager dataManager, PrefsManager prefsManager) {
        super(view);
        this.dataManager = dataManager;
        this.prefsManager = prefsManager;
    }

    protected void onCreate(State initialState) {
        // `combineLatest` emits nothing until both connection streams have emitted at least once.
        // The mapping then keeps only the flag relevant to the tab, and non-device tabs get
        // `false`. For example, if the CITIES tab is shown and the glass connects, the pair stays
        // (CITIES, false), so the second `distinctUntilChanged` suppresses it and the fragment is
        // not rebuilt.
        subscription.add(
                Observable.combineLatest(
                        stateSubject.startWith(initialState).distinctUntilChanged(),
                        dataManager.getRedLightConnected(),
                        dataManager.getGlassConnected(),
                        (state, redLightConnected, glassConnected) -> Pair.create(state, Pair.create(redLightConnected, glassConnected))
                )
                .map(stateConnectedPair -> stateConnectedPair.first == State.RED_LIGHT
                        ? Pair.create(stateConnectedPair.first, stateConnectedPair.second.first)
                        : stateConnectedPair.first == State.GLASS
                        ? Pair.create(stateConnectedPair.first, stateConnectedPair.second.second)
                        : Pair.create(stateConnectedPair.first, false)
                )
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(stateConnectedPair -> {
                    // For a device tab the flag picks the screen: (RED_LIGHT, true) shows the Red
                    // Light fragment, and (RED_LIGHT, false) shows the add screen. If the device
                    // disconnects while its tab is open, the view switches to the add screen.
                    switch (stateConnectedPair.first) {
                        case CITIES:
                            view.showCityFragment();
                            break;
                        case RED_LIGHT:
                            if (stateConnectedPair.second)
                                view.showRedLightFragment();
                            else
                                view.showRedLightAddFragment();
                            break;
                        case GLASS:
                            if (stateConnectedPair.second)
                                view.showGlassFragment();
                            else
                                view.showAddGlassFragment();
                            break;
                        case MORE:
                            view.showMoreFragment();
                            break;
                    }
                })
        );

        // Check if there was a glass connected recently:
        if (dataManager.getMasterGlassAddress() == null) {
            if (prefsManager.getGlassLastConnected() != null) {
                // `hoursBetween` counts whole hours, so a gap of 2h59m yields 2 and shows the
                // dialog, while 3h00m yields 3 and does not.
                if (Hours.hoursBetween(prefsManager.getGlassLastConnected(), DateTime.now()).getHours() < 3) {
                    view.showDisconnectDialog();
                }
                // Cleared whether or not the dialog was shown, so one recorded connection triggers
                // at most one check.
                prefsManager.setGlassLastConnected(null);
            }
        }

        // Subscribe to marketing push notifications:
        dataManager.subscribeToPushNotificationsForMarketing(true);
    }

    public void onResume() {
        // Runs on every resume. This subscription is not added to `subscription`, so it is not
        // tracked with the tab stream.
        dataManager.getAccessToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        resultPair -> {
                            try {
                                // `string()` reads the body and can throw IOException; the catch
                                // below only logs, and registration is skipped.
                                String accessToken = resultPair.first.string();
                                Timber.d("### Succesfully get Twilio access token");
                                // `first()` takes a single token, or errors if the token stream
                                // completes empty. That error reaches the logging handler below.
                                prefsManager.getToken().first()
                                        .flatMap(token -> Observable.defer(() -> {
                                                // `defer` delays the registration call until
                                                // subscription, so it runs on the io scheduler
                                                // rather than the caller's thread.
                                                TwilioAPI twilioAPI = new TwilioAPI();
                                                twilioAPI.register(prefsManager.getContext(), accessToken, token);
                                                return Observable.just(true);
                                            })
                                        )
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(result -> {
                                            Timber.d("Register Twilio: " + result);
                                        }, throwable -> Timber.e(throwable, "### Error registering Twilio"));
                            } catch (IOException e) {
                                Timber.d("### Unable to parse access token response.");
                            }
                        },
                        throwable -> {
                            Timber.e(throwable, "### Error getting twilio token");
                        }
                );
    }

    public void tabSelected(State state) {
        // Selecting the tab already shown is filtered out by `distinctUntilChanged`, so it causes
        // no redraw.
        stateSubject.onNext(state);
    }

    public enum State {
        CITIES, RED_LIGHT, GLASS, MORE;
    }
}
