/*
 * Holds one social id string that ConsumerProfile copies from the user.
 */
package com.valneza.RedLight.data.model.sapient;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SocialInformation {
    @Expose
    @SerializedName("facebook_id")
    public String facebookId;
}
