/*
 * Builds a consumer profile tagged "User added lamp" and stores the given lamp identifier under
 * the lamp_id key.
 */
package com.valneza.RedLight.data.model.sapient;

import com.valneza.RedLight.data.model.User;

public class LampProfile extends ConsumerProfile {

    public LampProfile(String device_id, User user, String lamp_id) {
        super(device_id, user, "User added lamp");

        additionalInformation.put("lamp_id", lamp_id);
    }
}
