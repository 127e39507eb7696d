/*
 * Lists the screen actions RedLightPresenter can request: dialogs, navigation, and setting the
 * warning switch.
 */
package com.valneza.RedLight.ui.redlight;

import com.valneza.RedLight.ui.BaseMvp;

public interface RedLightView extends BaseMvp.View{
    void showTestDialog();
    void showRemoveDialog();
    void showInstructionFragmentForReset();
    void showRedLightAddFragment();
    void startDelayScreen();
    void setGameTimeWarning(boolean checked);
}
