/*
 * HTTPS hostname verifier that first scans the peer's certificate chain and refuses the connection
 * when any certificate's issuer name contains a known proxy or packet-capture keyword. When no
 * issuer matches, the platform default hostname verifier gives the result, so normal hostname
 * checking still applies after the keyword scan.
 */
package com.zaltavik.network;

import com.zaltavik.utils.StringUtils;
import com.orhanobut.logger.Logger;

import java.util.regex.Pattern;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.security.cert.X509Certificate;

public class ServerCertificateSecurityVerifier implements HostnameVerifier {

    /**
     * Each keyword is matched as a literal substring of the issuer name, ignoring case.
     */
    private static final String[] DEFAULT_INSECURITY_CA_ISSUER_KEYWORDS = new String[] { "fiddler.com", "fiddler2.com",
            "charlesproxy.com", "wproxy.org", "Packet Capture CA Certificate", "mitmproxy", "Debug Proxy" };

    @Override
    public boolean verify(String hostname, SSLSession sslSession) {
        try {
            for (javax.security.cert.X509Certificate x509Certificate : sslSession.getPeerCertificateChain()) {
                // Certificates with no issuer, or an empty issuer name, cannot match a keyword, so
                // the scan moves on to the next one.
                if (x509Certificate.getIssuerDN() == null || StringUtils.isEmpty(x509Certificate.getIssuerDN().getName())) {
                    continue;
                }

                String caIssuerCompleteName = x509Certificate.getIssuerDN().getName();

                for (String insecurityCAIssuerKey : DEFAULT_INSECURITY_CA_ISSUER_KEYWORDS) {
                    // Pattern.quote makes the keyword literal, and find() matches it anywhere in
                    // the name; e.g. an issuer "CN=MITMPROXY, O=test" hits "mitmproxy".
                    if (Pattern.compile(Pattern.quote(insecurityCAIssuerKey), Pattern.CASE_INSENSITIVE).matcher(caIssuerCompleteName).find()) {
                        Logger.e("ServerCertificate error... - " + caIssuerCompleteName);
                        return false;
                    }
                }
            }
        } catch (Exception e) {
            // An exception while reading the chain is only printed, and control falls through to
            // the default hostname check below.
            e.printStackTrace();
        }

        // 抓包证书检查之外仍需校验主机名
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sslSession);
    }

}
