/*
 * Declares setters for an address, a name, a score and a verified flag, plus a toJson export.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

class RevenueRecord {
    void setAddress(Object p0) {  }
    void setName(String p0) {  }
    void setScore(Double p0) {  }
    void setVerified(boolean p0) {  }
    JSONObject toJson() { return null; }
}
