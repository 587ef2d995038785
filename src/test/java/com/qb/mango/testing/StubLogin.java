package com.qb.mango.testing;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qb.mango.helper.PrefHelper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Registers a user on the stand-in backend and stores its session and mobile where log-in does
 * (PrefHelper: LoginActivity.kt and LoginPresenter.kt), so a test starts logged in.
 */
public final class StubLogin {
    private StubLogin() {
    }

    /** GETs a path of the stand-in backend (with its query) and returns the answer's text. */
    public static String get(String pathAndQuery) throws IOException {
        try (InputStream in = new URL("http://127.0.0.1:" + HostRule.PORT + "/" + pathAndQuery).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Registers mobile (password "e10adc3949ba59abbe56e057f20f883e") and returns its session id. */
    public static String register(String mobile) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + HostRule.PORT + "/v1.5/login").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("mobile=" + mobile + "&accountPassword=e10adc3949ba59abbe56e057f20f883e&loginType=0")
                    .getBytes(StandardCharsets.UTF_8));
        }
        String body;
        try (InputStream in = c.getInputStream()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        JsonObject json = JsonParser.parseString(body).getAsJsonObject();
        String sessionId = json.getAsJsonObject("data").get("sessionId").getAsString();
        PrefHelper.INSTANCE.updateSessionId(sessionId);
        PrefHelper.INSTANCE.putString(PrefHelper.KEY_PHONE, mobile);
        return sessionId;
    }
}
