/*
 * Collects sign-up fields through setters, then signup builds a User, works out the age from the
 * birth date, and either stores the user or sends the view to the age gate. Storing runs on an IO
 * thread and reports back on the Android main thread. Success moves to the next screen and tracks
 * analytics. Failure shows an error. Each view call is guarded by a null check on the inherited
 * view field, because a callback can arrive when no view is attached.
 */
package com.valneza.RedLight.ui.register;

import com.valneza.RedLight.data.DataManager;
import com.valneza.RedLight.data.analytics.AnalyticsManager;
import com.valneza.RedLight.data.model.User;
import com.valneza.RedLight.ui.BaseMvp;
import com.valneza.RedLight.ui.BasePresenter;

import java.util.Date;

import okhttp3.ResponseBody;

import org.joda.time.DateTime;
import org.joda.time.Years;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class RegisterPresenter extends BasePresenter<RegisterView> implements BaseMvp.Presenter {
    private final DataManager dataManager;
    private final AnalyticsManager analyticsManager;
    /**
     * Raw form values. The getters turn null into an empty string, so callers never get null text.
     */
    String name,
            email,
            state;
    String facebookId = "";
    /**
     * Only setFacebook sets this, and nothing resets it. It is passed to trackRegister to mark
     * which sign-up route was taken.
     */
    private boolean facebook = false;
    private int analyticsKruxAge;
    private User analyticsKruxUser;
    /**
     * The last name the sign-up form put at the end of name, so the form shown again splits name back.
     */
    String lastName = "";
    Date birth;
    Boolean subscribe;

    public RegisterPresenter(RegisterView screen, DataManager dataManager, AnalyticsManager analyticsManager) {
        super(screen);
        this.dataManager = dataManager;
        this.analyticsManager = analyticsManager;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setBirth(Date birth) {
        this.birth = birth;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getEmail() {
        return email == null ? "" : email;
    }

    public String getFacebookId() {
        return facebookId == null ? "" : facebookId;

    }

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    public String getState() {
        return state == null ? "" : state;
    }

    /**
     * A subscribe value that was never set counts as false here, while signup passes the raw
     * field, possibly null, to the builder.
     */
    public Boolean getSubscribe() {
        return subscribe == null ? false : subscribe;
    }

    public void setSubscribe(Boolean subscribe) {
        this.subscribe = subscribe;
    }

    public Date getBirth() {
        return birth;
    }

    public void setFacebook() {
        facebook = true;
    }

    /**
     * Years.yearsBetween counts whole elapsed years, so someone one day short of their 21st
     * birthday gets 20 and goes to the age gate instead of being stored.
     */
    protected void signup() {
        final User newUser = User.builder()
                .name(name)
                .email(email)
                .province(state)
                .dob(birth)
                .news(false)
                .wifissid("")
                .wifiPwd("")
                .subscribe(subscribe)
                .facebook(facebookId).build();
        int age = Years.yearsBetween(new DateTime(birth), DateTime.now()).getYears();
        if (checkAge(age)) {
            register(newUser, age);
        } else {
            showAgeGate();
        }
    }

    private void register(final User newUser, final int age) {
        analyticsKruxUser = newUser;
        analyticsKruxAge = age;
        // createUser runs on Schedulers.io. Both callbacks run on the main thread so they can
        // touch the view, and the request is kept in the inherited subscription.
        subscription.add(dataManager.createUser(newUser)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rowsInserted -> {
                    Timber.d("### createPresenter rows inserted: %s", rowsInserted);
                    // These two calls run after every successful insert, even when the view has
                    // gone. The age, province and email tracking below only happens while a view
                    // is attached, and email only when the user opted in.
                    analyticsManager.trackRegister(facebook);
                    dataManager.registerUserWithSapient();
                    if (view != null) {
                        view.showNext();
                        analyticsManager.trackRegisterAge(age);
                        analyticsManager.trackRegisterProvince(state);
                        if (getSubscribe()) {
                            analyticsManager.trackRegisterEmail();
                        }
                    }
                }, throwable -> {
                    Timber.e(throwable, "### createPresenter error");
                    if (view != null) {
                        view.showRegisterError();
                    }
                }));
    }

    private void showAgeGate() {
        if (view != null) {
            view.showAgeGateScreen();
        }
    }

    /**
     * The bound is inclusive: 21 passes and 20 goes to the age gate.
     */
    public boolean checkAge(int age) {
        return age >= 21;
    }

    public void showNext() {
        if (view != null) {
            view.showNext();
        }
    }

    public void showPrevious() {
        if (view != null) {
            view.showPrevious();
        }
    }

    public void back() {
        if (view != null) {
            view.back();
        }
    }

    /**
     * This request is not added to subscription. Its outcome is only logged, on success and
     * failure alike.
     */
    public void sendRedLightConfig() {
        dataManager.sendRedLightConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> Timber.d("### send red light config")
                        , throwable -> Timber.e(throwable, "### error sending red light config"));
    }
}
