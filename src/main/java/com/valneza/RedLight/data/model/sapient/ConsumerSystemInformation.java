/*
 * Holds the five source-identifying strings of a consumer profile; ConsumerProfile's constructor
 * sets them to fixed constants and leaves abi_event_id empty.
 */
package com.valneza.RedLight.data.model.sapient;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConsumerSystemInformation {
    @Expose
    @SerializedName("source_name")
    public String sourceName;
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
    @SerializedName("abi_event_id")
    public String abiEventId;
}
