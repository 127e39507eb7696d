/*
 * Runs onboarding and registration in one activity: the onboarding pager shows first, and the
 * steps (facebook, sign-up, notification) are pushed one at a time on the platform fragment back
 * stack. The current stack depth decides which step comes next. A back stack listener hides the
 * pager while any step is on the stack. Popping the last step therefore brings onboarding back.
 */
package com.valneza.RedLight.ui.register;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.valneza.RedLight.R;
import com.valneza.RedLight.data.DataManager;
import com.valneza.RedLight.data.analytics.AnalyticsManager;
import com.valneza.RedLight.data.migration.MigrationHelper;
import com.valneza.RedLight.ui.BaseActivity;
import com.valneza.RedLight.ui.onboarding.OnboardingAdapter;

import javax.inject.Inject;

/**
 * Onboarding pager, then the registration steps (facebook, sign-up, notification) on the back
 * stack of the platform fragment manager. The pager shows while no step is on the stack.
 */
public class RegisterActivity extends BaseActivity implements RegisterView {

    @Inject DataManager dataManager;
    @Inject AnalyticsManager analyticsManager;
    @Inject MigrationHelper migration;

    private RegisterPresenter presenter;
    private ViewPager pager;

    public static void start(Context context) {
        context.startActivity(new Intent(context, RegisterActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
        presenter = new RegisterPresenter(this, dataManager, analyticsManager);
        // legacy import: a profile from the old app pre-fills the sign-up form
        if (migration.migrate()) {
            presenter.setName(migration.getName());
            presenter.setEmail(migration.getEmail());
            presenter.setBirth(migration.getBirth());
        }
        setContentView(R.layout.activity_register);
        pager = (ViewPager) findViewById(R.id.register_pager);
        // The adapter is given showNext, so leaving onboarding pushes the first step.
        pager.setAdapter(new OnboardingAdapter(this, this::showNext));
        FragmentManager fm = getFragmentManager();
        // The listener handles later stack changes. The direct call below handles the stack as it
        // is now, which is not empty when the activity is recreated with steps restored, so the
        // pager stays hidden.
        fm.addOnBackStackChangedListener(() ->
                pager.setVisibility(fm.getBackStackEntryCount() == 0 ? View.VISIBLE : View.GONE));
        pager.setVisibility(fm.getBackStackEntryCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public RegisterPresenter presenter() {
        return presenter;
    }

    @Override
    protected String getAnalyticsName() {
        return "Register";
    }

    @Override
    public void showNext() {
        FragmentManager fm = getFragmentManager();
        Fragment step;
        // Each step is pushed on the back stack, so the depth counts the steps shown: 0 gives
        // facebook, 1 gives sign-up and 2 gives notification. At 3 or more, nothing is added.
        switch (fm.getBackStackEntryCount()) {
            case 0: step = new RegisterFragmentFacebook(); break;
            case 1: step = RegisterFragmentSignup.newInstance(); break;
            case 2: step = new RegisterFragmentNotification(); break;
            default: return;
        }
        fm.beginTransaction().replace(R.id.register_container, step).addToBackStack(null).commit();
        // Runs the commit now, so a following showNext counts this step; otherwise two quick calls
        // would see the same depth and push the same step twice.
        fm.executePendingTransactions();
    }

    @Override
    public void showPrevious() {
        // Pops one step; popping the first step leaves the stack empty, and the listener shows the
        // pager again.
        getFragmentManager().popBackStack();
    }

    @Override
    public void back() {
        // Goes through normal back handling, which pops a step or finishes the activity when the
        // stack is empty.
        onBackPressed();
    }

    @Override
    public void showAgeGateScreen() {
        // The dialog cannot be cancelled, so OK is the only way out, and it finishes the activity,
        // ending registration.
        new AlertDialog.Builder(this)
                .setTitle(R.string.register_age_gate_title)
                .setMessage(R.string.register_age_gate_message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> finish())
                .show();
    }

    @Override
    public void showRegisterError() {
        Toast.makeText(this, R.string.register_save_error, Toast.LENGTH_LONG).show();
    }
}
