package com.valneza.RedLight.ui.redlight.setup;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.drarevel.blinkup.BlinkupController;
import com.valneza.RedLight.R;
import com.valneza.RedLight.ui.BaseActivity;
import com.valneza.RedLight.ui.BaseMvp;
import com.valneza.RedLight.ui.redlight.setup.connection.RedLightConnectionFragment;
import com.valneza.RedLight.ui.redlight.setup.initial.RedLightSetupInitialFragment;
import com.valneza.RedLight.ui.redlight.setup.instruction.RedLightSetupInstructionFragment;
import com.valneza.RedLight.ui.redlight.setup.tryagain.RedLightTryAgainFragment;

import timber.log.Timber;

/**
 * Hosts the red light setup screens (Wi-Fi, instructions, BlinkUp, connection, try again) and
 * swaps them as the fragments ask; a reset starts at the reset instructions.
 */
public class RedLightSetupActivity extends BaseActivity implements RedLightSetupView, RedLightFragmentController {

    private static final String EXTRA_RESET = "reset";
    /**
     * From this many failed attempts on, the try-again screen also offers help.
     */
    private static final int HELP_AFTER_FAILURES = 2;

    private RedLightSetupPresenter presenter;
    private String ssid = "";
    private String password = "";
    private int failures;

    public static void start(Context context) {
        context.startActivity(new Intent(context, RedLightSetupActivity.class));
    }

    public static void startForReset(Context context) {
        context.startActivity(new Intent(context, RedLightSetupActivity.class).putExtra(EXTRA_RESET, true));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redlight_setup);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.redlight_setup_title).toUpperCase());
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        presenter = new RedLightSetupPresenter(this);
        // After a recreation the fragment manager restores the screen that was showing.
        if (savedInstanceState == null) {
            presenter.onCreate(this, getIntent().getBooleanExtra(EXTRA_RESET, false));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected BaseMvp.Presenter presenter() {
        return presenter;
    }

    @Override
    protected String getAnalyticsName() {
        return "SetupRedLight";
    }

    private void showFragment(Fragment fragment) {
        // BlinkUp answers arrive later; by then the screen may be gone.
        if (!isDestroyed()) {
            getFragmentManager().beginTransaction().replace(R.id.redlight_setup_container, fragment).commitAllowingStateLoss();
        }
    }

    private BlinkupController blinkup() {
        BlinkupController controller = BlinkupController.getInstance();
        controller.setBaseUrl(getString(R.string.blinkup_url));
        controller.setApiKey(getString(R.string.blinkup_api_key));
        controller.setPlanId(getString(R.string.blinkup_plan_id));
        return controller;
    }

    /**
     * BlinkUp tells the phone only that the details went out, not whether the lamp took them, so
     * the next screen follows either way.
     */
    private BlinkupController.SetupCallback then(Runnable next) {
        return new BlinkupController.SetupCallback() {
            @Override
            public void onSuccess(String token) {
                next.run();
            }

            @Override
            public void onError(String message) {
                Timber.d("### BlinkUp: %s", message);
                next.run();
            }
        };
    }

    /**
     * Sends the stored Wi-Fi details over BlinkUp, then the connection screen polls for the
     * lamp's token; a lamp that didn't take them leaves it unclaimed and the polling times out.
     */
    @Override
    public void startBlinkUpConnectScreen() {
        blinkup().setupDevice(ssid, password, then(() -> showFragment(RedLightConnectionFragment.newInstance())));
    }

    /**
     * A reset is a BlinkUp with blank Wi-Fi details, which leaves the lamp off the network; the
     * setup then starts again from the Wi-Fi step.
     */
    @Override
    public void startBlinkupResetScreen() {
        blinkup().setupDevice("", "", then(this::showRedLightInitialFragment));
    }

    @Override
    public void showRedLightInstructionFragment(RedLightSetupInstructionFragment.InstructionMode mode) {
        showFragment(RedLightSetupInstructionFragment.newInstance(mode));
    }

    @Override
    public void storeWifiDetails(String ssid, String pass) {
        this.ssid = ssid;
        this.password = pass;
    }

    @Override
    public void showRedLightInitialFragment() {
        showFragment(RedLightSetupInitialFragment.newInstance());
    }

    @Override
    public void showRedLightTryAgainFragment() {
        failures++;
        showFragment(RedLightTryAgainFragment.newInstance());
    }

    @Override
    public boolean isHelpNeeded() {
        return failures >= HELP_AFTER_FAILURES;
    }
}
