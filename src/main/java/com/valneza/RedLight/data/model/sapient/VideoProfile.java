/*
 * Builds a consumer profile tagged "User shared video" and stores the given video hash under the
 * shared_video key.
 */
package com.valneza.RedLight.data.model.sapient;

import com.valneza.RedLight.data.model.User;

public class VideoProfile extends ConsumerProfile {

    public VideoProfile(String device_id, User user, String video_hash) {
        super(device_id, user, "User shared video");

        additionalInformation.put("shared_video", video_hash);
    }
}
