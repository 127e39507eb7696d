/*
 * Carries the eight system-information strings of an Event, all filled by Event's constructor:
 * abi_source_id comes from the clock and the rest are constants. Four keys also appear in
 * ConsumerSystemInformation with the same values.
 */
package com.valneza.RedLight.data.model.sapient;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EventSystemInformation {
    @Expose
    @SerializedName("abi_brand_code")
    public String abiBrandCode;
    @Expose
    @SerializedName("abi_program_id")
    public String abiProgramId;
    @Expose
    @SerializedName("abi_campaign_id")
    public String abiCampaignId;
    @Expose
    @SerializedName("abi_source_id")
    public String abiSourceId;
    @Expose
    @SerializedName("source_name")
    public String sourceName;
    @Expose
    @SerializedName("brand_name")
    public String brandName;
    @Expose
    @SerializedName("program_name")
    public String programName;
    @Expose
    @SerializedName("campaign_name")
    public String campaignName;
}
