/*
 * Holds the user's primary email, serialized under the key email_primary.
 */
package com.valneza.RedLight.data.model.sapient;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Email {
    @Expose
    @SerializedName("email_primary")
    public String emailPrimary;
}
