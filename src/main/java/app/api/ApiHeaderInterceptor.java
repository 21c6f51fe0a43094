/*
 * Rewrites each outgoing OkHttp request to carry a fixed Authorization header and a JSON content
 * type.
 */
package app.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class ApiHeaderInterceptor implements Interceptor {


    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder requestBuilder = chain.request().newBuilder();

        // addHeader appends, so a header already on the request is kept and a second value is
        // added.
        requestBuilder.addHeader("Authorization", "YOUR_AUTHORIZATION_KEY");
        requestBuilder.addHeader("content-type", "application/json");


        return chain.proceed(requestBuilder.build());
    }
}
