/*
 * Holds home and work addresses, created eagerly so nested fields can be set without null checks.
 */
package com.valneza.RedLight.data.model.sapient;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Address {
    @Expose
    @SerializedName("home")
    public Home home = new Home();
    @Expose
    @SerializedName("work")
    public Work work = new Work();
}
