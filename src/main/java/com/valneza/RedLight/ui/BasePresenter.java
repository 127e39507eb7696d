/*
 * Base presenter holding the view and a CompositeSubscription that subclasses add their Rx work
 * to. onDestroy clears the composite, which unsubscribes everything added so far but keeps it
 * usable, then drops the view so callbacks must not assume it is present.
 */
package com.valneza.RedLight.ui;

import android.support.annotation.NonNull;

import rx.subscriptions.CompositeSubscription;

@SuppressWarnings("WeakerAccess")
public abstract class BasePresenter<T extends BaseMvp.View> implements BaseMvp.Presenter {

    protected CompositeSubscription subscription = new CompositeSubscription();
    protected T view;

    protected BasePresenter(@NonNull T view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {
        subscription.clear();
        view = null;
    }

}
