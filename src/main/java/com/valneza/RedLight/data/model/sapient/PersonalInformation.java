/*
 * Holds the name, birth date and age that ConsumerProfile derives from a User; age and above_lda
 * are strings, and birth_date is a Date left to Gson's date formatting.
 */
package com.valneza.RedLight.data.model.sapient;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class PersonalInformation {
    @Expose
    @SerializedName("first_name")
    public String firstName;
    @Expose
    @SerializedName("last_name")
    public String lastName;
    @Expose
    @SerializedName("birth_date")
    public Date birthDate;
    @Expose
    @SerializedName("age")
    public String age;
    @Expose
    @SerializedName("above_lda")
    public String above_lda;
}
