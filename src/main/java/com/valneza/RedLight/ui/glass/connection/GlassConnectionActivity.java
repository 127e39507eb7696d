/*
 * Injects its managers, binds the views, sets up the toolbar, the list and the adapter, then
 * creates and starts the presenter. The presenter drives the screen through the view methods:
 * setData fills the list from a scan, setGlassConnected marks one glass, and the dialog and
 * progress methods show the connecting state. The connected set is what carries a glass's
 * connected flag across later setData calls, since each call rebuilds the rows.
 */
package com.valneza.RedLight.ui.glass.connection;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valneza.RedLight.R;
import com.valneza.RedLight.data.DataManager;
import com.valneza.RedLight.data.analytics.AnalyticsManager;
import com.valneza.RedLight.data.glass.GlassManager;
import com.valneza.RedLight.data.model.Glass;
import com.valneza.RedLight.ui.BaseActivity;
import com.valneza.RedLight.ui.BaseMvp;
import com.valneza.RedLight.ui.main.MainMenuActivity;
import com.valneza.RedLight.ui.main.MainMenuPresenter;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

/**
 * Lists the glasses the scan finds; tapping one connects it (the first as master). The caller
 * gets RESULT_OK under request code 150 once a glass has connected.
 */
public class GlassConnectionActivity extends BaseActivity implements GlassConnectionView {

  private static final String EXTRA_FROM_MAIN_ACTIVITY = "from_main_activity";

  @Inject DataManager dataManager;
  @Inject GlassManager glassManager;
  @Inject AnalyticsManager analyticsManager;

  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.glass_connection_found) TextView foundText;
  @BindView(R.id.glass_connection_list) ListView glassList;
  @BindView(R.id.glass_connection_progress) ProgressBar progress;

  private GlassConnectionPresenter presenter;
  private GlassConnectionDialog connectDialog;
  private ArrayAdapter<Glass> adapter;
  /** Addresses connected on this screen; scan results carry no connected state. */
  private final Set<String> connected = new HashSet<>();
  private boolean isFromMainActivity;

  public static void start(Activity context, boolean isFromMainActivity) {
    Intent intent = new Intent(context, GlassConnectionActivity.class);
    intent.putExtra(EXTRA_FROM_MAIN_ACTIVITY, isFromMainActivity);
    context.startActivityForResult(intent, 150);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getComponent().inject(this);
    setContentView(R.layout.activity_glass_connection);
    ButterKnife.bind(this);

    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setTitle(getString(R.string.glass_connection_title).toUpperCase());
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    // A missing extra counts as true; start always writes it, so the default applies only when
    // another caller builds the intent.
    isFromMainActivity = getIntent().getBooleanExtra(EXTRA_FROM_MAIN_ACTIVITY, true);

    // The third argument names the TextView that the base adapter fills with the item's
    // toString(). getView then overwrites it with the device name, or with the address when the
    // name is null.
    adapter = new ArrayAdapter<Glass>(this, R.layout.item_glass_connection, R.id.glass_item_name) {
      @Override public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        Glass glass = getItem(position);
        ((TextView) row.findViewById(R.id.glass_item_name)).setText(glass.deviceName() != null ? glass.deviceName() : glass.deviceAddress());
        TextView state = row.findViewById(R.id.glass_item_state);
        state.setText(glass.isConnected() ? R.string.glass_connection_connected : R.string.glass_connection_tap);
        state.setTextColor(ContextCompat.getColor(getContext(), glass.isConnected() ? R.color.glass_connected : R.color.glass_not_connected));
        return row;
      }
    };
    glassList.setAdapter(adapter);
    // The lambda reads presenter at click time, so creating the presenter after this line is fine.
    glassList.setOnItemClickListener((parent, view, position, id) -> presenter.onGlassClicked(adapter.getItem(position)));

    presenter = new GlassConnectionPresenter(this, dataManager, glassManager, analyticsManager);
    presenter.onCreate();
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override protected BaseMvp.Presenter presenter() {
    return presenter;
  }

  @Override protected String getAnalyticsName() {
    return "ConnectGlass";
  }

  @OnClick(R.id.glass_connection_finish) public void finishClicked() {
    // Passes the flag read from the start intent on to the presenter.
    presenter.onFinishClicked(isFromMainActivity);
  }

  @Override public void setData(Collection<Glass> glasses) {
    adapter.clear();
    for (Glass glass : glasses) {
      // Each scanned glass is re-created with its connected flag taken from the set, so a rescan
      // keeps the glasses already connected here marked.
      adapter.add(glass.withConnected(connected.contains(glass.deviceAddress())));
    }
  }

  @Override public void updateGlassesFound(int count) {
    // The count is both the plural selector and the format argument; for example, 1 picks the
    // singular form and prints 1.
    foundText.setText(getResources().getQuantityString(R.plurals.glass_connection_found, count, count));
  }

  @Override public void updateGlassConnectDialog(int leftCount, int connectedCount) {
    // Updates are ignored when no dialog is showing.
    if (connectDialog != null) {
      connectDialog.setMessage(getString(R.string.glass_connection_dialog_progress, connectedCount, leftCount));
    }
  }

  @Override public void dismissGlassConnectDialog() {
    if (connectDialog != null) {
      connectDialog.dismiss();
      connectDialog = null;
    }
  }

  @Override public void showGlassConnectDialog() {
    // Dismissing first keeps at most one dialog and leaves no earlier one orphaned on screen.
    dismissGlassConnectDialog();
    connectDialog = new GlassConnectionDialog(this);
    connectDialog.show();
  }

  @Override public void setGlassConnected(Glass glass) {
    connected.add(glass.deviceAddress());
    // Removing and then inserting at i keeps the count and order unchanged, so the loop can
    // continue past the replaced row.
    for (int i = 0; i < adapter.getCount(); i++) {
      Glass item = adapter.getItem(i);
      if (item.deviceAddress().equals(glass.deviceAddress())) {
        adapter.remove(item);
        adapter.insert(item.withConnected(true), i);
      }
    }
    // RESULT_OK is set on each connection and nothing here resets it, so the caller sees success
    // once any glass has connected.
    setResult(RESULT_OK);
  }

  @Override public void showProgress(boolean loading) {
    progress.setVisibility(loading ? View.VISIBLE : View.GONE);
  }

  @Override public void showCitiesScreen() {
    // Opens the main menu on the cities tab and closes this screen, so back does not return to it.
    MainMenuActivity.startOnTab(this, MainMenuPresenter.State.CITIES);
    finish();
  }

  @Override public void closeScreen() {
    finish();
  }

  @Override protected void onDestroy() {
    // A dialog still showing when its activity is destroyed would leak its window, so it is
    // dismissed first.
    dismissGlassConnectDialog();
    super.onDestroy();
  }
}
