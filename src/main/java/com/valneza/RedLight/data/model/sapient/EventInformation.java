/*
 * Holds one event location string, serialized under the key event_location.
 */
package com.valneza.RedLight.data.model.sapient;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EventInformation {
    @Expose
    @SerializedName("event_location")
    public String eventLocation;
}
