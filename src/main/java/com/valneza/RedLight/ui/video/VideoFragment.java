/*
 * Shows the goal video list pushed from the More tab. A presenter created in onCreateView is given
 * the data manager and fills the list through setData. A tapped row picks the French or English
 * link from url_lang, passes it to registerVideoWithSapient and opens it in a viewing app.
 * onDestroyView puts back the More tab's action bar title and removes the up arrow.
 */
package com.valneza.RedLight.ui.video;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.valneza.RedLight.R;
import com.valneza.RedLight.data.DataManager;
import com.valneza.RedLight.data.analytics.AnalyticsManager;
import com.valneza.RedLight.data.model.Video;
import com.valneza.RedLight.ui.BaseActivity;
import com.valneza.RedLight.ui.BaseFragment;
import com.valneza.RedLight.ui.BaseMvp;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The goal videos. Opening one registers it with Sapient and opens its link in the language of
 * url_lang.
 */
public class VideoFragment extends BaseFragment implements VideoView {

    @Inject
    DataManager dataManager;
    @Inject
    AnalyticsManager analyticsManager;

    private VideoPresenter presenter;
    private ListView list;
    private ActionBar actionBar;

    public static VideoFragment newInstance() {
        return new VideoFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        getComponent().inject(this);

        // The action bar is kept in a field so onDestroyView can undo the up arrow and title set
        // here.
        actionBar = ((BaseActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.more_videos).toUpperCase());
        }

        // The list is found before the presenter starts, so setData has a view to fill.
        list = (ListView) view.findViewById(R.id.video_list);
        presenter = new VideoPresenter(this, dataManager);
        presenter.onCreate();
        return view;
    }

    @Override
    public void setData(List<Video> data) {
        List<String> titles = new ArrayList<>();
        for (Video video : data) {
            // Each row shows two lines: the title, then the date.
            titles.add(video.title() + "\n" + video.date());
        }
        list.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, titles));
        // Rows are built in data order, one per video, so a click position indexes data directly;
        // a later setData replaces both the adapter and this list.
        list.setOnItemClickListener((parent, view, position, id) -> openVideo(data.get(position)));
    }

    private void openVideo(Video video) {
        // Only a url_lang of exactly "fr" picks the French link; any other value picks the English
        // one.
        String url = "fr".equals(getString(R.string.url_lang)) ? video.youtube_fr() : video.youtube_en();
        dataManager.registerVideoWithSapient(url);
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void onDestroyView() {
        // Restores the More tab's state: title set to the tab name and no up arrow.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setTitle(getString(R.string.tab_more).toUpperCase());
        }
        super.onDestroyView();
    }

    @Override
    protected int layout() {
        return R.layout.fragment_video;
    }

    @Override
    protected BaseMvp.Presenter presenter() {
        return presenter;
    }

    @Override
    protected String getAnalyticsName() {
        return "Videos";
    }
}
