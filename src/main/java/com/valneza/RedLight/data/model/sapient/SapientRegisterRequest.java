/*
 * Wraps one consumer profile and one event in the consumer_profiles and events JSON arrays.
 */
package com.valneza.RedLight.data.model.sapient;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SapientRegisterRequest {
    @Expose
    @SerializedName("consumer_profiles")
    public List<ConsumerProfile> consumerProfiles = new ArrayList<ConsumerProfile>();
    @Expose
    @SerializedName("events")
    public List<Event> events = new ArrayList<Event>();

    /**
     * After construction each list holds exactly one element, so one profile is paired with one
     * event.
     */
    public SapientRegisterRequest(ConsumerProfile consumerProfile,Event event) {
        consumerProfiles.add(consumerProfile);
        events.add(event);
    }
}
