/*
 * Builds a consumer profile tagged "User added glass" that records the given MAC identifier under
 * glass_mac_address.
 */
package com.valneza.RedLight.data.model.sapient;

import com.valneza.RedLight.data.model.User;

public class GlassProfile extends ConsumerProfile {

    public GlassProfile(String device_id, User user, String mac_id)  {
        super(device_id, user, "User added glass");

        additionalInformation.put("glass_mac_address", mac_id);
    }
}
