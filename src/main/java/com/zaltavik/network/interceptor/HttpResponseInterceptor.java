/*
 * OkHttp interceptor that reads the whole response body into a string. It returns a copy of the
 * response whose new body is built from that string, with the original content type.
 */
package com.zaltavik.network.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpResponseInterceptor implements Interceptor {
  private static final String TAG = "HttpResponseInterceptor";
  @Override public Response intercept(Chain chain) throws IOException {
    Response orginalResponse = chain.proceed(chain.request());
    //read the orginal response body
    String bodyString = orginalResponse.body().string();
    //now we modify the response
    ResponseBody modifiedBody = ResponseBody.create(orginalResponse.body().contentType(), bodyString);
    // string() consumes the one-shot original body, so the response has to carry the rebuilt body
    // before it is passed on.
    Response.Builder newBuilder = orginalResponse.newBuilder();
    newBuilder.body(modifiedBody);
    return newBuilder.build();
  }
}
