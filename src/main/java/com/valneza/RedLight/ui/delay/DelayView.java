/*
 * Calls the presenter makes into the delay screen to show the name, indicator and text.
 */
package com.valneza.RedLight.ui.delay;

import com.valneza.RedLight.ui.BaseMvp;

public interface DelayView extends BaseMvp.View {

    void setDeviceNameInText(DelayFragment.DelayMode mode);

    void moveIndicator(int progress);

    void setDelayText(String time);
}
