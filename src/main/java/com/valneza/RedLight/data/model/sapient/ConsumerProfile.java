/*
 * Base of the profile payloads: the constructor fills every nested section from a User, fixed
 * constants and the current time, and each subclass then adds its own keys to
 * additionalInformation after super returns. Gson writes the exposed fields under their snake_case
 * names, and the transient context field stays out of the JSON. The activity_type string each
 * subclass passes labels the record.
 */
package com.valneza.RedLight.data.model.sapient;

import android.content.Context;

import com.valneza.RedLight.data.model.User;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.Years;

public abstract class ConsumerProfile {
    private transient Context context;
    @Expose
    @SerializedName("id")
    public String id;
    @Expose
    @SerializedName("source_consumer_id")
    public String sourceConsumerId;
    @Expose
    @SerializedName("brand_opted_in")
    public String brandOptedIn;
    @Expose
    @SerializedName("language_preferred")
    public String languagePreferred;
    @Expose
    @SerializedName("system_information")
    public ConsumerSystemInformation consumerSystemInformation = new ConsumerSystemInformation();
    @Expose
    @SerializedName("contact_information")
    public ContactInformation contactInformation = new ContactInformation();
    @Expose
    @SerializedName("personal_information")
    public PersonalInformation personalInformation = new PersonalInformation();
    @Expose
    @SerializedName("social_information")
    public SocialInformation socialInformation = new SocialInformation();
    /**
     * Values here are strings, booleans or lists, so the map is typed Object and Gson picks each
     * value's JSON form from its runtime type.
     */
    @Expose
    @SerializedName("additional_information")
    public Map<String, Object> additionalInformation = new HashMap<>();

    public ConsumerProfile(String device_id, User user, String activity_type) {
        this.context = context;
        SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss:ZZZZZ");
        // Milliseconds since the epoch as a decimal string, so two profiles built in the same
        // millisecond share an id.
        this.id = String.valueOf(new Date().getTime());
        this.sourceConsumerId = device_id;

        consumerSystemInformation.sourceName = "Redlight";
        consumerSystemInformation.abiBrandCode = "BUD";
        consumerSystemInformation.abiProgramId = "7960";
        consumerSystemInformation.abiCampaignId = "10126";
        consumerSystemInformation.abiEventId = "";

        contactInformation.phone.mobile = "";
        contactInformation.address.home.addressLine1 = "";
        contactInformation.address.home.state = user.province();
        contactInformation.address.home.country = "USA";
        contactInformation.address.work.addressLine1 = "";
        contactInformation.email.emailPrimary = user.email();
        socialInformation.facebookId = user.facebook();
        // A null subscribe flag counts as not opted in and gives "N".
        this.brandOptedIn = Boolean.TRUE.equals(user.subscribe()) ? "Y" : "N";
        this.languagePreferred = "en";


        String name= user.name();
        String firstName="";
        String lastName="";
        String[] split = name.split(" ");

        // Only the first and last space-separated parts are kept: "Ann Marie Lee" gives first
        // "Ann" and last "Lee", and a single word "Lee" becomes the first name with an empty last
        // name; a leading space makes the first part empty, so " Lee" gives first "" and last
        // "Lee".
        if(split.length >= 2) { firstName = split[0]; lastName = split[split.length-1]; }
        else firstName = user.name();

        personalInformation.firstName  = firstName;
        personalInformation.lastName = lastName;
        personalInformation.birthDate= user.dob();
        // Joda counts whole elapsed years, so someone one day before their 30th birthday gets
        // "29".
        personalInformation.age=Integer.toString(Years.yearsBetween(new DateTime(user.dob()), DateTime.now()).getYears());
        personalInformation.above_lda="true";

        String time = timestampFormat.format(new Date());

        additionalInformation.put("activity_type", activity_type);
        additionalInformation.put("operating_system", "android");
        additionalInformation.put("activity_tsp", time);
        additionalInformation.put("push_opted_in", true);
        // With no location value the location_opted_in key is left out rather than written as
        // null.
        if(user.location() != null)
            additionalInformation.put("location_opted_in", user.location());
    }
}
