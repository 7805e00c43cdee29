package com.soldanix.oxygenspace;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.StandIn;

/**
 * The README's start: the stand-in backend, then the app as its launcher starts it, on Robolectric. After each step it prints
 * what the screen shows, then reads one command a line from standard input:
 * tap ID|TEXT, type ID TEXT, back, wait MS, code PHONE (the SMS code the stand-in issued), allow and deny (the system's
 * permission dialog), refresh ID and more ID (pull down or up), pick FILE... (in the picture picker), quit.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    private static StandIn server;

    /** Before the application is created, so that the app's HTTP client sees the proxy and the trust store. */
    @BeforeClass
    public static void startBackend() throws Exception {
        server = StandIn.spawn(Integer.getInteger("standin.port", 0)).useAsProxy();
    }

    @Test
    public void run() throws Exception {
        AppHost host = new AppHost().launch();
        System.out.print(host.screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            String[] cmd = line.trim().split(" ", 3);
            try {
                switch (cmd[0]) {
                    case "tap": host.tap(line.trim().substring(4)); break;
                    case "type": host.type(cmd[1], cmd.length > 2 ? cmd[2] : ""); break;
                    case "back": host.back(); break;
                    case "wait": host.settle(Long.parseLong(cmd[1])); break;
                    case "allow": case "deny": host.answerPermissions(cmd[0].equals("allow")); break;
                    case "refresh": case "more": host.pull(cmd[1], cmd[0].equals("refresh")); break;
                    case "pick": host.pick(line.trim().substring(5).split(" +")); break;
                    case "code": System.out.println("code: " + server.issuedCode(cmd[1])); continue;
                    case "quit": host.close(); server.close(); return;
                    case "": continue;
                    default: System.out.println("commands: tap ID|TEXT, type ID TEXT, back, wait MS, code PHONE, allow, deny, refresh ID, more ID, pick FILE..., quit"); continue;
                }
            } catch (RuntimeException e) {
                System.out.println("! " + e.getMessage());
            }
            System.out.print(host.screen());
        }
        host.close();
        server.close();
    }
}
