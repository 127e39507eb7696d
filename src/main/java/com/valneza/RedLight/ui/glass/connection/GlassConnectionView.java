/*
 * Screen operations for the connection flow: listing found glasses and their count, the connect
 * dialog, marking a glass connected, progress, and leaving for the cities screen or closing.
 */
package com.valneza.RedLight.ui.glass.connection;

import com.valneza.RedLight.data.model.Glass;
import com.valneza.RedLight.ui.BaseMvp;

import java.util.Collection;

public interface GlassConnectionView extends BaseMvp.View {

  void setData(Collection<Glass> glasses);

  void updateGlassesFound(int count);

  void updateGlassConnectDialog(int leftCount, int connectedCount);

  void dismissGlassConnectDialog();

  void showGlassConnectDialog();

  void setGlassConnected(Glass glass);

  void showProgress(boolean loading);

  void showCitiesScreen();

  void closeScreen();
}
