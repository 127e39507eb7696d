/*
 * Builds the event record sent with a profile: its id is the creation time in milliseconds, and
 * its system-information block gets fixed brand, program and campaign strings plus a source id
 * taken from the clock.
 */
package com.valneza.RedLight.data.model.sapient;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Event {
    @Expose
    @SerializedName("id")
    public String id;
    @Expose
    @SerializedName("system_information")
    public EventSystemInformation eventSystemInformation = new EventSystemInformation();

    public Event() {
        id = String.valueOf(new Date().getTime());
        // Set the eventSystemInformation fields.
        SimpleDateFormat sourceIdFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        // Local time as 14 digits from year down to second; it reads a separate Date from the one
        // behind id, so the two can fall on either side of a second boundary.
        eventSystemInformation.abiSourceId = sourceIdFormat.format(new Date());
        eventSystemInformation.abiBrandCode = "BUD";
        eventSystemInformation.abiProgramId = "7960";
        eventSystemInformation.abiCampaignId = "10126";
        eventSystemInformation.sourceName = "Redlight";
        eventSystemInformation.brandName  = "BUD";
        eventSystemInformation.programName = "NHL USA";
        eventSystemInformation.campaignName = "Redlight Mobile";
    }
}
