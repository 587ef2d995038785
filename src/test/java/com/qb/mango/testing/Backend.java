package com.qb.mango.testing;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Plain requests to the stand-in backend, for what a test sets up without a screen. */
public final class Backend {
    private Backend() {
    }

    /** GETs a path of the stand-in backend (with its query) and returns the answer's text. */
    public static String get(String pathAndQuery) throws IOException {
        try (InputStream in = new URL("http://127.0.0.1:" + HostRule.PORT + "/" + pathAndQuery).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
