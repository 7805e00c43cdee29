package com.soldanix.oxygenspace;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import standin.StandIn;

/** A test class's own stand-in backend, started before the application is created so that the app's HTTP client uses it. */
public abstract class StandInTest {
    protected static StandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = StandIn.spawn(0).useAsProxy();
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }
}
