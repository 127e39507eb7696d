/*
 * Holds only a work address line, which ConsumerProfile sets to an empty string.
 */
package com.valneza.RedLight.data.model.sapient;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Work {
    @Expose
    @SerializedName("address_line_1")
    public String addressLine1;
}
