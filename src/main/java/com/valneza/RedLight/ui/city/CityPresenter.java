/*
 * Presenter for the city list screen, on top of DataManager. onCreate loads all cities in the
 * background, hands them to the view on the main thread, then fires side requests that register
 * the list and, when a red light is present, send light and sound data. User actions flip one flag
 * of a City copy and write it back through updateCity. toggleVideo first changes the push
 * subscription and stores the flag only on success. Horn clicks branch on isRedLightVersionTwo.
 */
package com.valneza.RedLight.ui.city;

import android.support.annotation.NonNull;

import com.valneza.RedLight.data.DataManager;
import com.valneza.RedLight.data.model.City;
import com.valneza.RedLight.ui.BasePresenter;
import com.flurry.android.FlurryAgent;

import java.util.Collections;

import org.joda.time.DateTime;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class CityPresenter extends BasePresenter<CityView> {

    /**
     * Epoch millis compared against the current time in glassNotConnect.
     */
    private long glassReleaseDate;
    private DataManager dataManager;

    @SuppressWarnings("WeakerAccess")
    public CityPresenter(@NonNull CityView view, DataManager dataManager) {
        super(view);
        // A Joda DateTime built without a zone uses the default time zone, so this instant is one
        // minute past midnight local time.
        glassReleaseDate =  new DateTime(2017, 10, 1, 0, 1).getMillis();
        this.dataManager = dataManager;
    }

    public void onCreate() {
        subscription.add(dataManager.getAllCities()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cities -> {
                    // The side requests below are not added to subscription, so onDestroy does not
                    // cancel them.
                    view.setData(cities);
                    // register cities list with C720
                    dataManager.registerCitiesWithSapient(cities)
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .subscribe(
                                    result -> Timber.d("### sent c720 cites list"),
                                    throwable -> Timber.d("### Error senting c720 error")
                            );
                    // send updated color
                    if (dataManager.hasRedLight()) {
                        // Light data is sent only with a red light present; sounds additionally
                        // need version two.
                        dataManager.sendLightForCities()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        result -> Timber.d("### sent cities for light"),
                                        throwable -> Timber.e(throwable,"### error sending light for cities")
                                );

                        if(dataManager.isRedLightVersionTwo()) {
                            dataManager.sendSoundsForCities()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                    result -> Timber.d("### sent sounds for cities"),
                                    throwable -> Timber.e(throwable,"### error sending sounds for cities")
                                );
                        }
                    }

                }, throwable -> {
                    // Load failures are only logged; the view receives no data and no error.
                    Timber.e(throwable, "### cityPresenter error");
                }));
    }

    protected void onStop() {
        // nothing to do
    }

    /**
     * On version two the user picks a horn in a dialog; otherwise the click flips the light flag
     * directly, as target 1.
     */
    public void onCityWithHornClicked(City city) {
        if(dataManager.isRedLightVersionTwo()) {
            view.showCustomHornDialog(city);
        }
        else {
            toggle(city, 1);
        }
    }

    // target: 1 = light, 2 = glass, 3 = video
    public void toggle(City city, int target) {
        // Unknown targets are ignored.
        switch (target) {
            case 1:
                toggleLight(city);
                break;
            case 2:
                toggleGlass(city);
                break;
            case 3:
                toggleVideo(city);
                break;
            default:
                break;
        }
    }

    public void glassNotConnect() {
        // For example, a call made a day before the release instant passes true, and any later
        // call passes false.
        boolean beforeReleaseDate = System.currentTimeMillis() < glassReleaseDate;
        // The view is null after onDestroy, so the dialog is skipped then.
        if (view != null) {
            view.showBuyGlassDialog(beforeReleaseDate);
        }
    }

    private void toggleLight(City city) {
        // ignoreElements drops the update's results, so only an error is observed, and it is just
        // logged.
        subscription.add(dataManager.updateCity(city.withLight(!city.light()))
                .ignoreElements()
                .subscribe(
                        i -> {},
                        throwable -> Timber.e(throwable, "Error in toggle")
                ));
    }

    private void toggleGlass(City city) {
        // city still holds the old flag at completion, so glass false becomes true and logs "City
        // registered" with the city name.
        subscription.add(dataManager.updateCity(city.withGlass(!city.glass()))
                .ignoreElements()
                .subscribe(
                        i -> Timber.d("### update glass updated %d rows", i),
                        throwable -> Timber.e(throwable, "Error in toggle"),
                        () -> FlurryAgent.logEvent(!city.glass() ? "City registered" : "City unregistered", Collections.singletonMap("name", city.name()))
                ));
    }

    private void toggleVideo(City city) {
        // The video flag is stored only once the team's push channel has been turned on or off.
        subscription.add(dataManager.subscribeToPushNotificationsForCity(Integer.toString(city.code()), !city.video())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscribed -> {
                    // A false result is handled like an error: the view is told and the stored
                    // flag stays unchanged; this inner update is not tracked by subscription.
                    if (subscribed) {
                        dataManager.updateCity(city.withVideo(!city.video()))
                                .ignoreElements()
                                .subscribe(i -> {}, throwable -> Timber.e(throwable, "Error in toggle"));
                    } else {
                        view.showSubscriptionError();
                    }
                }, throwable -> view.showSubscriptionError()));
    }

    /**
     * Always sets light to true alongside the chosen custom flag; the write is not added to
     * subscription, so onDestroy does not cancel it.
     */
    public void setHorn(City city, boolean custom) {
        dataManager.updateCity(city.withLight(true).withCustom(custom))
                .ignoreElements()
                .subscribe(
                        i -> {},
                        throwable -> Timber.e(throwable, "Error in setHorn")
                );
    }

    /**
     * These four methods only forward to DataManager's stored flags for the city and country video
     * messages.
     */
    public void setCityVideoMessageShown(boolean cityMessageShown){
        dataManager.setCityVideoMessageShown(cityMessageShown);
    }

    public boolean getCityVideoMessageShown(){
        return dataManager.getCityVideoMessageShown();
    }

    public void setCountryVideoMessageShown(boolean countryMessageShown){
        dataManager.setCountryVideoMessageShown(countryMessageShown);
    }

    public boolean getCountryVideoMessageShown(){
        return dataManager.getCountryVideoMessageShown();
    }
}
