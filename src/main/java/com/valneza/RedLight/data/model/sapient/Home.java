/*
 * Holds the home address line, state and country; ConsumerProfile fills state from the user's
 * province and sets country to "USA".
 */
package com.valneza.RedLight.data.model.sapient;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Home {
    @Expose
    @SerializedName("address_line_1")
    public String addressLine1;
    @Expose
    @SerializedName("state")
    public String state;
    @Expose
    @SerializedName("country")
    public String country;
}
