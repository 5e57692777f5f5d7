package com.ironsource.adqualitysdk.sdk.i;

/** The answer to a request of the core: its status code and its body. */
final class iq {
    private final Response response;

    iq(int code, String body) {
        this.response = new Response(code, body);
    }

    Response ﻐ() {
        return response;
    }

    static final class Response {
        private final int code;
        private final String body;

        Response(int code, String body) {
            this.code = code;
            this.body = body;
        }

        int ﻛ() {
            return code;
        }

        String ﾒ() {
            return body;
        }
    }
}
