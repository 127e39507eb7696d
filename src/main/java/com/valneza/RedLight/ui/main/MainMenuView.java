/*
 * Screens the main-menu presenter switches between, plus the dialog for a recently disconnected
 * glass.
 */
package com.valneza.RedLight.ui.main;

import com.valneza.RedLight.ui.BaseMvp;

public interface MainMenuView extends BaseMvp.View {
    void showCityFragment();
    void showRedLightFragment();
    void showRedLightAddFragment();
    void showGlassFragment();
    void showAddGlassFragment();
    void showMoreFragment();

    void showDisconnectDialog();
}
