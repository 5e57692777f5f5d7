/* Stand-in for Firebase Performance's PerfSession (Firebase is not served): one performance session. */
package com.google.firebase.perf.session;

public class PerfSession {
}
