/*
 * Navigation callbacks GlassPresenter calls on the fragment to open the connection or delay
 * screen.
 */
package com.valneza.RedLight.ui.glass;

import com.valneza.RedLight.ui.BaseMvp;

public interface GlassView extends BaseMvp.View {

    void startConnectionScreen();

    void startDelayScreen();

}
