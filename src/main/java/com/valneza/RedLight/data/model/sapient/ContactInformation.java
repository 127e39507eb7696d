/*
 * Bundles the email, phone and address sections, each created eagerly so ConsumerProfile can
 * assign nested fields like address.home.state directly.
 */
package com.valneza.RedLight.data.model.sapient;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContactInformation {
    @Expose
    @SerializedName("email")
    public Email email = new Email();
    @Expose
    @SerializedName("phone")
    public Phone phone = new Phone();
    @Expose
    @SerializedName("address")
    public Address address = new Address();

}
