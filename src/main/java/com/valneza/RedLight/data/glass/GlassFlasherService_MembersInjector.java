/*
 * Fills the three injected fields of GlassFlasherService from Dagger providers. injectMembers
 * pulls one value from each provider and writes it straight into the service's package-visible
 * fields, which is why this class sits in the same package. The static inject methods set a single
 * field the same way.
 */
package com.valneza.RedLight.data.glass;

import com.valneza.RedLight.data.DataManager;
import com.valneza.RedLight.data.notifications.NotificationUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GlassFlasherService_MembersInjector implements MembersInjector<GlassFlasherService> {
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<GlassManager> glassManagerProvider;
  private final Provider<NotificationUtil> notificationUtilProvider;

  public GlassFlasherService_MembersInjector(Provider<DataManager> dataManagerProvider,
      Provider<GlassManager> glassManagerProvider,
      Provider<NotificationUtil> notificationUtilProvider) {
    // These asserts only run with Java assertions enabled; otherwise a null provider shows up
    // later as a NullPointerException when get() is called.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert glassManagerProvider != null;
    this.glassManagerProvider = glassManagerProvider;
    assert notificationUtilProvider != null;
    this.notificationUtilProvider = notificationUtilProvider;
  }

  public static MembersInjector<GlassFlasherService> create(
      Provider<DataManager> dataManagerProvider,
      Provider<GlassManager> glassManagerProvider,
      Provider<NotificationUtil> notificationUtilProvider) {
    return new GlassFlasherService_MembersInjector(
        dataManagerProvider, glassManagerProvider, notificationUtilProvider);
  }

  @Override
  public void injectMembers(GlassFlasherService instance) {
    // Fails at once with a clear message rather than a bare NullPointerException on the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call of injectMembers asks every provider again and overwrites all three fields.
    instance.dataManager = dataManagerProvider.get();
    instance.glassManager = glassManagerProvider.get();
    instance.notificationUtil = notificationUtilProvider.get();
  }

  public static void injectDataManager(
      GlassFlasherService instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectGlassManager(
      GlassFlasherService instance, Provider<GlassManager> glassManagerProvider) {
    instance.glassManager = glassManagerProvider.get();
  }

  public static void injectNotificationUtil(
      GlassFlasherService instance, Provider<NotificationUtil> notificationUtilProvider) {
    instance.notificationUtil = notificationUtilProvider.get();
  }
}
