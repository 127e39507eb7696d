/*
 * Injects, creates the presenter and sets the layout, then routes the two buttons to the
 * presenter. The presenter answers through startRedLightSetupScreen or startGlassSetupScreen,
 * which open the matching setup activity without finishing this one.
 */
package com.valneza.RedLight.ui.device;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.valneza.RedLight.R;
import com.valneza.RedLight.data.DataManager;
import com.valneza.RedLight.ui.BaseActivity;
import com.valneza.RedLight.ui.BaseMvp;
import com.valneza.RedLight.ui.glass.setup.GlassSetupActivity;
import com.valneza.RedLight.ui.redlight.setup.RedLightSetupActivity;

import javax.inject.Inject;

/**
 * End of registration: the user picks the device to set up, a red light or a glass.
 */
public class DeviceActivity extends BaseActivity implements DeviceView {

    @Inject DataManager dataManager;

    private DevicePresenter presenter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, DeviceActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
        // The presenter is created before the click listeners are set, and each lambda reads
        // presenter when clicked, so no click can reach a null presenter.
        presenter = new DevicePresenter(this);
        setContentView(R.layout.activity_device);
        findViewById(R.id.device_add_light).setOnClickListener(v -> presenter.onAddLightClicked());
        findViewById(R.id.device_add_glass).setOnClickListener(v -> presenter.onAddGlassClicked());
    }

    @Override
    protected BaseMvp.Presenter presenter() {
        return presenter;
    }

    @Override
    protected String getAnalyticsName() {
        return "Device";
    }

    @Override
    public void startRedLightSetupScreen() {
        // This activity stays on the back stack after either setup screen opens.
        RedLightSetupActivity.start(this);
    }

    @Override
    public void startGlassSetupScreen() {
        GlassSetupActivity.start(this, false, false);
    }
}
