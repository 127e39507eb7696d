/*
 * Builds VideoPresenter instances. Each get call takes a fresh view and data manager from the
 * providers and constructs a new presenter with them. It then runs the members injector over that
 * presenter and returns it, so no instance is kept between calls.
 */
package com.valneza.RedLight.ui.video;

import com.valneza.RedLight.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VideoPresenter_Factory implements Factory<VideoPresenter> {
  private final MembersInjector<VideoPresenter> videoPresenterMembersInjector;

  private final Provider<VideoView> viewProvider;

  private final Provider<DataManager> dataManagerProvider;

  public VideoPresenter_Factory(
      MembersInjector<VideoPresenter> videoPresenterMembersInjector,
      Provider<VideoView> viewProvider,
      Provider<DataManager> dataManagerProvider) {
    assert videoPresenterMembersInjector != null;
    this.videoPresenterMembersInjector = videoPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public VideoPresenter get() {
    // The constructor runs before the members injector, so field injection sees a presenter whose
    // view and data manager are already set.
    return MembersInjectors.injectMembers(
        videoPresenterMembersInjector,
        new VideoPresenter(viewProvider.get(), dataManagerProvider.get()));
  }

  public static Factory<VideoPresenter> create(
      MembersInjector<VideoPresenter> videoPresenterMembersInjector,
      Provider<VideoView> viewProvider,
      Provider<DataManager> dataManagerProvider) {
    return new VideoPresenter_Factory(videoPresenterMembersInjector, viewProvider, dataManagerProvider);
  }
}
