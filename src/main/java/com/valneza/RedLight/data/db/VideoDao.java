/*
 * Loads the video list from a bundled raw JSON resource with Gson, without using the database.
 * getAllVideos parses the whole resource as a Video array on the calling thread and returns it as
 * a list.
 */
package com.valneza.RedLight.data.db;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;

import com.valneza.RedLight.R;
import com.valneza.RedLight.data.model.Video;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class VideoDao {

    private Context context;
    private Gson gson;

    public VideoDao(Context context, Gson gson) {
        this.context= context;
        this.gson= gson;
    }

    /**
     * Reads videos from the raw videos JSON resource
     */
    @SuppressLint("NewApi")
    public List<Video> getAllVideos() {
        // Stays the returned value when the resource is missing or reading fails, so callers then
        // get an empty list.
        List<Video> videoList= new ArrayList<>();
        try(InputStream in = context.getResources().openRawResource(R.raw.videos);
            InputStreamReader inputStreamReader = new InputStreamReader(in);
            BufferedReader reader = new BufferedReader(inputStreamReader)) {
            // The resource must hold a top-level JSON array of Video objects.
            Video[] videos= gson.fromJson(reader, Video[].class);
            Timber.d("Loaded %d videos", videos.length);
            // Arrays.asList returns a fixed-size list backed by the array, so callers cannot add
            // or remove entries.
            videoList = Arrays.asList(videos);
        } catch (IOException e) {
        } catch (Resources.NotFoundException e) {
        }
        return videoList;
    }

}
