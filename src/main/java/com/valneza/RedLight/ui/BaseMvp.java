/*
 * Groups the Presenter, View and Model contracts; only Presenter declares a method, onDestroy.
 */
package com.valneza.RedLight.ui;

public interface BaseMvp {

    public interface Presenter {
        void onDestroy();
    }

    public interface View {}

    public interface Model {}

}
