package com.valneza.RedLight.data.cloud.utility;

/**
 * Each constant's ACTION text equals its name, and toString returns it so it can be sent
 * unchanged.
 */
public enum CloudAction {

    CONNECT_DEVICE("CONNECT_DEVICE"),
    SUBSCRIBE_TEAM("SUBSCRIBE_TEAM"),
    CONFIGURATION("CONFIGURATION"),
    VERSION("VERSION");

    public String ACTION;

    /**
     * Initialize CloudAction enum
     * @param action - constant representing the action
     */
    CloudAction(String action){
        ACTION = action;
    }

    public String toString(){
        return ACTION;
    }
}
