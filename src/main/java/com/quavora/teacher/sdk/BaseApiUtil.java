package com.quavora.teacher.sdk;

import com.quavora.teacher.util.MD5;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Request signing shared by every controller (and by the server that checks the sign).
 */
public class BaseApiUtil {

    /**
     * Signs the params: names sorted, "sign" and null or empty values skipped, each name followed
     * by its value, all between the secret at both ends (a null secret counts as ""). Returns the
     * MD5 of that as uppercase hex. Every caller signs with MD5; HMAC signing is not provided.
     */
    public static String signTopRequestNew(HashMap<String, Object> params, String secret, boolean isHmac) throws IOException {
        if (isHmac) {
            throw new IOException("HMAC signing is not provided");
        }
        if (secret == null) {
            secret = "";
        }
        String[] keys = params.keySet().toArray(new String[0]);
        Arrays.sort(keys);

        StringBuilder query = new StringBuilder(secret);
        for (String key : keys) {
            if ("sign".equals(key)) {
                continue;
            }
            Object value = params.get(key);
            if (value == null || String.valueOf(value).length() == 0) {
                continue;
            }
            query.append(key).append(String.valueOf(value));
        }
        query.append(secret);
        return MD5.getMessageDigest(query.toString().getBytes("UTF-8")).toUpperCase();
    }
}
