/*
 * Maps the glass screen's actions onto the GlassManager and the view: test and remove call the
 * manager directly, while delay and add only ask the view to navigate.
 */
package com.valneza.RedLight.ui.glass;

import android.support.annotation.NonNull;

import com.valneza.RedLight.data.glass.GlassManager;
import com.valneza.RedLight.ui.BasePresenter;

public class GlassPresenter extends BasePresenter<GlassView> {

    private GlassManager glassManager;

    protected GlassPresenter(@NonNull GlassView view, GlassManager glassManager) {
        super(view);
        this.glassManager = glassManager;
    }

    /**
     * GlassFragment calls this only after its confirmation dialog is accepted.
     */
    protected void onTestClicked() {
        glassManager.flashGlasses();
    }

    protected void onDelayClicked() { view.startDelayScreen(); }

    protected void onRemoveClicked() {
        glassManager.disconnectAllGlasses();
    }

    protected void onAddClicked() { view.startConnectionScreen(); }
}
