/*
 * Hosts the main tabbed screen: onCreate adds one tab per MainMenuPresenter.State and selects the
 * state passed by startOnTab (CITIES when none). It then forwards tab selections to the presenter,
 * which picks a screen through the show* methods. Each show* call clears the back stack and
 * replaces fragment_holder. The presenter is created before the tab listener is attached and
 * before presenter.onCreate, so every callback already has a presenter. Screens pushed by a tab's
 * fragment sit on the platform back stack, which the toolbar's home button pops.
 */
package com.valneza.RedLight.ui.main;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.valneza.RedLight.R;
import com.valneza.RedLight.data.DataManager;
import com.valneza.RedLight.data.notifications.NotificationUtil;
import com.valneza.RedLight.data.prefs.PrefsManager;
import com.valneza.RedLight.ui.BaseActivity;
import com.valneza.RedLight.ui.BaseMvp;
import com.valneza.RedLight.ui.city.CityFragment;
import com.valneza.RedLight.ui.glass.GlassAddFragment;
import com.valneza.RedLight.ui.glass.GlassFragment;
import com.valneza.RedLight.ui.glass.connection.GlassConnectionActivity;
import com.valneza.RedLight.ui.more.MoreFragment;
import com.valneza.RedLight.ui.redlight.RedLightAddFragment;
import com.valneza.RedLight.ui.redlight.RedLightFragment;

import javax.inject.Inject;

/**
 * Main screen: a toolbar, the tab's fragment in fragment_holder and the tabs. The presenter picks
 * the fragment for the selected tab and the device state.
 */
public class MainMenuActivity extends BaseActivity implements MainMenuView {

    /**
     * Intent extra key for the Serializable State that startOnTab writes and onCreate reads.
     */
    private static final String ARG_STATE = "ARG_STATE";

    @Inject
    DataManager dataManager;
    @Inject
    PrefsManager prefsManager;
    @Inject
    NotificationUtil notificationUtil;

    private MainMenuPresenter presenter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MainMenuActivity.class));
    }

    public static void startOnTab(Context context, MainMenuPresenter.State state) {
        Intent intent = new Intent(context, MainMenuActivity.class);
        intent.putExtra(ARG_STATE, state);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
        setContentView(R.layout.activity_main_menu);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        // Launching through start() leaves the extra unset, so getSerializableExtra returns null
        // and the screen opens on CITIES.
        MainMenuPresenter.State state = (MainMenuPresenter.State) getIntent().getSerializableExtra(ARG_STATE);
        if (state == null) {
            state = MainMenuPresenter.State.CITIES;
        }
        presenter = new MainMenuPresenter(this, dataManager, prefsManager);

        TabLayout tabs = (TabLayout) findViewById(R.id.main_tabs);
        int[] titles = {R.string.tab_cities, R.string.tab_red_light, R.string.tab_glass, R.string.tab_more};
        // Titles are looked up by ordinal, so the titles array must follow the declaration order
        // of State and have an entry for each value. For example, the third constant gets
        // R.string.tab_glass. The tag keeps the state so the listener can read it back, and only
        // the tab matching the start state is selected.
        for (MainMenuPresenter.State tabState : MainMenuPresenter.State.values()) {
            tabs.addTab(tabs.newTab().setText(titles[tabState.ordinal()]).setTag(tabState), tabState == state);
        }
        // The listener is attached only after the start tab was selected, so that selection is
        // never reported; presenter.onCreate(state) below shows the first screen instead.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                presenter.tabSelected((MainMenuPresenter.State) tab.getTag());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // A reselected tab does nothing, so tapping the current tab keeps any screen pushed
            // over it.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        presenter.onCreate(state);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home pops one back stack entry, returning from a screen pushed inside a tab, such as the
        // More tab's details, to the tab's own screen.
        if (item.getItemId() == android.R.id.home) {
            getFragmentManager().popBackStack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A tab's screen replaces whatever is shown, dropping screens opened from the previous tab.
     */
    private void showFragment(Fragment fragment) {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry. commitAllowingStateLoss does
        // not throw after onSaveInstanceState, but a switch made then can be lost if the activity
        // is recreated.
        getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getFragmentManager().beginTransaction().replace(R.id.fragment_holder, fragment).commitAllowingStateLoss();
    }

    @Override
    public void showCityFragment() {
        showFragment(CityFragment.newInstance());
    }

    @Override
    public void showRedLightFragment() {
        showFragment(RedLightFragment.newInstance());
    }

    @Override
    public void showRedLightAddFragment() {
        showFragment(RedLightAddFragment.newInstance());
    }

    @Override
    public void showGlassFragment() {
        showFragment(GlassFragment.newInstance());
    }

    @Override
    public void showAddGlassFragment() {
        showFragment(GlassAddFragment.newInstance());
    }

    @Override
    public void showMoreFragment() {
        showFragment(MoreFragment.newInstance());
    }

    @Override
    public void showDisconnectDialog() {
        // Cancel only closes the dialog; the positive button opens GlassConnectionActivity with
        // true as its second argument.
        new AlertDialog.Builder(this)
                .setMessage(R.string.main_disconnect_dialog)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.main_disconnect_reconnect, (dialog, which) -> GlassConnectionActivity.start(this, true))
                .show();
    }

    @Override
    protected BaseMvp.Presenter presenter() {
        return presenter;
    }

    @Override
    protected String getAnalyticsName() {
        return "MainMenu";
    }
}
