/*
 * Declares a static getInstance accessor and a getSession that answers a plain Object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

class SessionManager {
    static SessionManager getInstance() { return null; }
    Object getSession() { return null; }
}
