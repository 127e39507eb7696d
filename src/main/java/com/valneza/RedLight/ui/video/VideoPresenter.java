/*
 * Loads every video from the data manager and hands the list to the view when onCreate is called.
 */
package com.valneza.RedLight.ui.video;

import android.support.annotation.NonNull;

import com.valneza.RedLight.data.DataManager;
import com.valneza.RedLight.data.model.Video;
import com.valneza.RedLight.ui.BasePresenter;

import java.util.List;

import javax.inject.Inject;

public class VideoPresenter extends BasePresenter<VideoView> {
    private DataManager dataManager;

    @Inject
    public VideoPresenter(@NonNull VideoView view,
                              DataManager dataManager) {
        super(view);
        this.dataManager = dataManager;
    }

    public void onCreate() {
        // Runs on the calling thread with no null check on view, so a view must be attached at
        // this point.
        List<Video> videos = dataManager.getAllVideos();
        view.setData(videos);
    }
}
