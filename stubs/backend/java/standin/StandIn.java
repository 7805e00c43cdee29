package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in backend in a process of its own, started before the app: the app's JVM keeps its own security providers
 * (Robolectric's Conscrypt) apart from the server's. Its output is passed on, and the SMS codes it prints are kept.
 */
public final class StandIn implements AutoCloseable {
    private static final Pattern SETTING = Pattern.compile("-D([^=\\s]+)=(\\S+)");
    private static final Pattern SMS = Pattern.compile("SMS code for (\\d+): (\\d+)");
    private final Process process;
    private final Map<String, String> settings = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final CountDownLatch ready = new CountDownLatch(1);

    private StandIn(int port) throws Exception {
        String java = Path.of(System.getProperty("java.home"), "bin", "java").toString();
        process = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "-Dstandin.home="
                + System.getProperty("standin.home", "stubs/backend"), StandInServer.class.getName(), String.valueOf(port))
                .redirectErrorStream(true).start();
        Thread reader = new Thread(this::read, "standin-output");
        reader.setDaemon(true);
        reader.start();
        if (!ready.await(60, TimeUnit.SECONDS)) throw new IllegalStateException("the stand-in did not start");
    }

    /** Starts the stand-in on 127.0.0.1:port (0 = any free port) and waits until it listens. */
    public static StandIn spawn(int port) throws Exception {
        return new StandIn(port);
    }

    private void read() {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                System.out.println(line);
                Matcher sms = SMS.matcher(line);
                if (sms.find()) codes.put(sms.group(1), sms.group(2));
                if (line.contains("app JVM settings:")) {
                    for (Matcher m = SETTING.matcher(line); m.find(); ) settings.put(m.group(1), m.group(2));
                    ready.countDown();
                }
            }
        } catch (Exception e) {
            System.out.println("[standin] output ended: " + e);
        }
    }

    /** Points this JVM at the stand-in: its proxy settings and its trust store. Call it before the app's first request. */
    public StandIn useAsProxy() {
        settings.forEach(System::setProperty);
        return this;
    }

    /** The last SMS code the stand-in printed for the phone, waiting a little for its line. */
    public String issuedCode(String phone) throws InterruptedException {
        for (int i = 0; i < 50 && !codes.containsKey(phone); i++) Thread.sleep(40);
        return codes.get(phone);
    }

    @Override
    public void close() {
        process.destroy();
    }
}
