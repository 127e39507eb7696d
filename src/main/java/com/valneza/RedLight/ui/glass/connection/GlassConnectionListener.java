/*
 * Callbacks for a glass connection result: master with its address, slave, or failed.
 */
package com.valneza.RedLight.ui.glass.connection;

public interface GlassConnectionListener {

  void masterConnection(String glassAddress);
  void slaveConnection();
  void connectionFailed();
}
