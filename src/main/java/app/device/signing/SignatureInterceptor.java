package app.device.signing;

import android.content.Context;

import d.H;
import d.I;
import d.J;
import d.Q;
import d.W;

import e.j;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Subclasses supply the credentials and call signRequest from their a(...) method.
 */
public abstract class SignatureInterceptor implements J, SignatureMarker {

    interface SignatureAlgorithm {
        /**
         * One shared stateless instance, used by signRequest.
         */
        public static final SignatureAlgorithm DEFAULT_SIGNER = new SignatureCalculator();

        String sign(String appId, String appKey, I params);
    }

    static class SignatureCalculator implements SignatureAlgorithm {
        SignatureCalculator() {
        }

        // key followed by the query parameters sorted by name, hashed and upper-cased
        @Override
        public String sign(String appId, String appKey, I params) {
            // A map keeps one entry per name, so each name is signed once, with the single value
            // Yc returns for it.
            Map<String, String> paramMaps = new HashMap<>();
            for (String paramName : params.cv()) {
                paramMaps.put(paramName, params.Yc(paramName));
            }
            List<Map.Entry<String, String>> sortedParamList = new ArrayList<>(paramMaps.entrySet());
            // Sorted by name, so the result does not depend on the order the parameters were
            // added.
            Collections.sort(sortedParamList, new ParamComparator(this));
            StringBuilder sb = new StringBuilder();
            // For key "k" and parameters t=5, a=1, the signed string is "ka1t5"; appId only enters
            // through the appid parameter.
            sb.append(appKey);
            for (Map.Entry<String, String> paramKV : sortedParamList) {
                sb.append(paramKV.getKey());
                sb.append(paramKV.getValue());
            }
            String signData = sb.toString();
            return j.sd(signData).xw().ww().toUpperCase();
        }
    }

    // sends the request with signing parameters, then hands back the response with the original request
    protected final W signRequest(Context context, J.a_2 chain, String appid, String appKey) throws IOException {
        Q request = chain.request();
        H headers = request.wv();
        I params = request.vu();
        H.a_2 headersBuilder = headers.newBuilder();
        headersBuilder.set("appid", appid);
        I.a_2 paramsBuilder = params.newBuilder();
        // uuid, t and appid are set before sign is computed, so all three are covered; sign is
        // added last and is not part of its own input.
        paramsBuilder.Uc("uuid");
        paramsBuilder.D("uuid", DeviceIdUtil.getUniqueId(context));
        paramsBuilder.Uc("t");
        // Milliseconds since the epoch, as a decimal string.
        paramsBuilder.D("t", String.valueOf(System.currentTimeMillis()));
        paramsBuilder.Uc("appid");
        paramsBuilder.D("appid", appid);
        paramsBuilder.Uc("sign");
        paramsBuilder.D("sign", SignatureAlgorithm.DEFAULT_SIGNER.sign(appid, appKey, paramsBuilder.build()));
        Q.a_2 requestBuilder = request.newBuilder();
        requestBuilder.b(headersBuilder.build());
        requestBuilder.c(paramsBuilder.build());
        W response = chain.b(requestBuilder.build());
        // The response carries the request with the original headers and parameters, so later
        // stages do not see the added appid header or signing parameters.
        W.a_2 responseBuilder = response.newBuilder();
        Q.a_2 originalRequest = response.request().newBuilder();
        originalRequest.b(headers);
        originalRequest.c(params);
        responseBuilder.f(originalRequest.build());
        return responseBuilder.build();
    }
}
