/*
 * Sends a GET with the default connection settings and returns the whole body decoded as UTF-8,
 * disconnecting afterwards even on failure. An error status makes getInputStream throw
 * IOException, which reaches the caller.
 */
package com.ralritra.quota.entity.util;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * HTTP GET请求，返回按UTF-8读取的响应内容
 */
public class HttpUtil {

    public static String sendGet(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("GET");
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }

}
