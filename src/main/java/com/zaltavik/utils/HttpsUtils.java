package com.zaltavik.utils;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

/**
 * HTTPS settings for the OkHttp client.
 */
public class HttpsUtils {

    /**
     * A socket factory and the trust manager it was built with, installed together on the client.
     */
    public static class SSLParams {
        public SSLSocketFactory sSLSocketFactory;
        public X509TrustManager trustManager;
    }
}
