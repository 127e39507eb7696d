package com.valneza.RedLight;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;

import standin.StandInServer;

/**
 * Runs the server stand-in on the port that the app's settings name, for one test.
 */
public class StandInServerRule extends ExternalResource {

    public StandInServer server;

    @Override
    public void before() throws Exception {
        String url = RuntimeEnvironment.getApplication().getString(R.string.redlight_gateway_url);
        server = StandInServer.start(URI.create(url).getPort());
    }

    @Override
    public void after() {
        server.stop();
    }
}
