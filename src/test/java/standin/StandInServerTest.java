package standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Login through the stand-in backend as a plain-HTTP proxy: send code, wrong code, right code, token use. */
public class StandInServerTest {
    private static final String API = "http://app.api-site.example/api/v1";
    private static final String PHONE = "13800000002";
    private static StandInServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = StandInServer.start(0);
    }

    @AfterClass
    public static void stop() throws Exception {
        server.close();
    }

    @Test
    public void loginWithTheIssuedSmsCode() throws Exception {
        assertEquals("1003", post("/cs/program/crmuser/sendLoginSmsCodeSecurity", "{\"userPhone\":\"13999999999\",\"sign\":\"x\"}", "").get("code").getAsString());
        String sign = md5(PHONE + "YOUR_SIGN_SALT");
        assertEquals("200", post("/cs/program/crmuser/sendLoginSmsCodeSecurity", "{\"userPhone\":\"" + PHONE + "\",\"sign\":\"" + sign + "\"}", "").get("code").getAsString());
        String code = server.issuedCode(PHONE);
        assertNotNull(code);

        JsonObject wrong = post("/cs/program/crmuser/mobileLoginForOBH", "{\"userPhone\":\"" + PHONE + "\",\"smsCode\":\"" + (code.equals("000000") ? "111111" : "000000") + "\"}", "");
        assertEquals("1001", wrong.get("code").getAsString());
        assertEquals("验证码错误", wrong.get("message").getAsString());

        JsonObject login = post("/cs/program/crmuser/mobileLoginForOBH", "{\"userPhone\":\"" + PHONE + "\",\"smsCode\":\"" + code + "\"}", "");
        assertEquals("200", login.get("code").getAsString());
        JsonObject user = login.getAsJsonObject("data");
        String token = user.get("token").getAsString();
        assertFalse(token.isBlank());
        assertEquals(1, user.get("identityFlag").getAsInt());

        JsonObject devices = post("/obh/obhdevice/getDeviceByCrmUserId", "{}", token);
        assertEquals(2, devices.getAsJsonObject("data").getAsJsonArray("list").size()); // the partner's two hotels
        assertEquals("402", post("/obh/obhdevice/getDeviceByCrmUserId", "{}", "unknown-token").get("code").getAsString());
        post("/cs/program/crmuser/sellerLogout", "{}", token);
        assertEquals("402", post("/obh/obhdevice/getDeviceByCrmUserId", "{}", token).get("code").getAsString());
    }

    private static JsonObject post(String path, String json, String token) throws Exception {
        Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", server.port()));
        HttpURLConnection c = (HttpURLConnection) new URL(API + path).openConnection(proxy);
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("X-Auth-Token", token);
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        assertEquals(200, c.getResponseCode());
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static String md5(String s) throws Exception {
        StringBuilder b = new StringBuilder();
        for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02X", x));
        return b.toString();
    }
}
