package com.valneza.RedLight.data.cloud.utility;

public enum GenderMode {

    MALE("MALE"),
    FEMALE("FEMALE"),
    NEUTRAL("NEUTRAL");

    /**
     * KEY matches the constant name and is what toString returns.
     */
    public String KEY;

    /**
     * Initialize GenderMode enum
     * @param gender - one of the 3 supported genders
     */
    GenderMode(String gender){
        KEY = gender;
    }

    public String toString(){
        return KEY;
    }
}
