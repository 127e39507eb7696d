/*
 * Receives the video list that VideoPresenter loads in its onCreate.
 */
package com.valneza.RedLight.ui.video;

import com.valneza.RedLight.data.model.Video;
import com.valneza.RedLight.ui.BaseMvp;

import java.util.List;

public interface VideoView extends BaseMvp.View {
    void setData(List<Video> data);
}
