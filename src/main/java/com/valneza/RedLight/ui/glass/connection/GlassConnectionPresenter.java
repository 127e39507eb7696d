/*
 * Drives the glass connection screen. onCreate registers this presenter as the GlassManager's
 * connection listener, starts a scan, and pushes each emitted glass list to the view. A tap on an
 * unconnected glass shows the connect dialog and requests a connection, remembering the glass
 * until masterConnection, slaveConnection or connectionFailed arrives. Success marks the glass
 * connected and registers its address through DataManager, while failure restores the master flag.
 * Finishing or destroying stops the scan, and finishing reports abandonment or completion
 * depending on whether master is still set.
 */
package com.valneza.RedLight.ui.glass.connection;

import android.support.annotation.NonNull;

import com.valneza.RedLight.data.DataManager;
import com.valneza.RedLight.data.analytics.AnalyticsManager;
import com.valneza.RedLight.data.glass.GlassManager;
import com.valneza.RedLight.data.model.Glass;
import com.valneza.RedLight.ui.BaseMvp;
import com.valneza.RedLight.ui.BasePresenter;

import java.util.Collection;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class GlassConnectionPresenter extends BasePresenter<GlassConnectionView> implements BaseMvp.Presenter,
    GlassConnectionListener {

  /**
   * The first glass connected becomes master and later ones become slaves. This stays true only
   * until a master address is stored or a connection attempt starts, and comes back when that
   * attempt fails.
   */
  private boolean master = true;
  private DataManager dataManager;
  private GlassManager glassManager;
  private AnalyticsManager analyticsManager;
  private Glass currentGlass;
  private boolean currentGlassMaster;

  protected GlassConnectionPresenter(@NonNull GlassConnectionView view, DataManager dataManager, GlassManager glassManager,
      AnalyticsManager analyticsManager) {
    super(view);
    this.dataManager = dataManager;
    this.glassManager = glassManager;
    this.analyticsManager = analyticsManager;
    // A stored master address longer than one character means a master already exists, so
    // connections from here start as slaves. A null address, or one of length zero or one, leaves
    // master true.
    if (dataManager.getMasterGlassAddress() != null && dataManager.getMasterGlassAddress().length() > 1)
      master = false;
  }

  protected void onCreate() {
    if (view != null) {
      view.updateGlassesFound(0);
      analyticsManager.trackGlassConnectionStarted();
    }
    glassManager.setGlassConnectionListener(this);
    glassManager.scanForGlasses();
    // Work subscribes on the io scheduler and is delivered on the main thread, so view calls run
    // on the UI thread. An error is only logged and ends the stream.
    subscription.add(glassManager.getObservableGlasses()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(glasses -> {
          Timber.d("### I heard something about a glass");
          if (view != null) {
            view.setData(glasses);
            view.updateGlassesFound(glasses.size());
          }
        }, throwable -> Timber.e(throwable, "### Error fetching glass list")));
  }

  public void onFinishClicked(boolean showCitiesList) {
    glassManager.stopScan();
    // master still true means no master address was stored and no connection is pending or has
    // succeeded, so the flow counts as abandoned. Otherwise it counts as complete and follows
    // countries.
    if (master)
      analyticsManager.trackGlassConnectionAbandoned();
    else {
      analyticsManager.trackGlassConnectionComplete();
      dataManager.followCountries(true, true);
    }
    if (showCitiesList) {
      view.showCitiesScreen();
    } else {
      view.closeScreen();
    }
  }

  public void onGlassClicked(Glass glass) {
    Timber.d("### GCP onGlassClicked");
    // Tapping an already connected glass does nothing. The dialog is shown before the request so
    // that connectGlass's else branch has something to dismiss.
    if (view != null && !glass.isConnected()) {
      view.showGlassConnectDialog();
      connectGlass(glass);
    }
  }

  private void connectGlass(Glass glass) {
    Timber.d("### GCP connectGlass");
    if (glass != null && view != null) {
      glassManager.connectGlass(glass.deviceAddress(), master);
      currentGlass = glass;
      // Master is cleared as soon as a connection is requested; a failed attempt gives it back, so
      // a retry connects as master again.
      currentGlassMaster = master;
      master = false;
    } else {
      if (view != null) view.dismissGlassConnectDialog();
    }
  }

  /**
   * Acts only while a request is pending, meaning currentGlass is set and the view is present.
   * Clearing currentGlass at the end makes a duplicate callback a no-op.
   */
  private void currentGlassConnected(boolean connected) {
    Timber.d("### currentGlassConnected");
    if (currentGlass != null && view != null) {
      if (connected) {
        view.setGlassConnected(currentGlass);
        dataManager.registerGlassWithSapient(currentGlass.deviceAddress());
      } else {
        // Example: the first tap stores currentGlassMaster true and sets master false, and a
        // failure here sets master back to true.
        master = currentGlassMaster;
      }
      if (view != null) view.dismissGlassConnectDialog();
      currentGlass = null;
    }
  }

  @Override
  public void onDestroy() {
    glassManager.stopScan();
    super.onDestroy();
  }

  @Override
  public void masterConnection(String glassAddress) {
    Timber.d("### GCP master connected");
    currentGlassConnected(true);
  }

  @Override
  public void slaveConnection() {
    Timber.d("### GCP slave connected");
    currentGlassConnected(true);
  }

  @Override
  public void connectionFailed() {
    Timber.d("### GCP connection failed");
    currentGlassConnected(false);
  }
}
