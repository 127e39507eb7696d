/*
 * Marker view for the setup screen; it adds nothing to the base view contract.
 */
package com.valneza.RedLight.ui.redlight.setup;

import com.valneza.RedLight.ui.BaseMvp;

public interface RedLightSetupView extends BaseMvp.View {

}
