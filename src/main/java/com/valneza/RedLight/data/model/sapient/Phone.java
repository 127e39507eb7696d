/*
 * Holds a mobile number, which ConsumerProfile sets to an empty string.
 */
package com.valneza.RedLight.data.model.sapient;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Phone {
    @Expose
    @SerializedName("mobile")
    public String mobile;
}
