/*
 * Immutable holder of one string, four ints and five booleans. The constructor fills every field
 * once, and callers read the values directly from the public final fields because the class has no
 * getters or setters.
 */
package io.fabric.sdk.android.services.settings;

public class O00000Oo {
    public final int O0000Oo;
    public final int O00000o;
    public final boolean O0000O0o;
    public final int O00000Oo;
    public final int O00000o0;
    public final boolean O0000OOo;
    public final boolean O0000Oo0;
    public final String O000000o;
    public final boolean O00000oO;
    public final boolean O00000oo;

    // the fourth int argument is accepted but not stored
    public O00000Oo(String identifier, int status, int updateRequiredCode, int unusedCount, int reportsLimit, boolean collectReports, boolean collectAnalytics, boolean sessionLimit, boolean promptText, int maxCustomEvents, boolean betaEnabled) {
        super();
        this.O000000o = identifier;
        this.O00000Oo = status;
        this.O00000o0 = updateRequiredCode;
        // Because the fourth argument is skipped, the fifth constructor argument lands here, so
        // callers must keep argument positions exact.
        this.O00000o = reportsLimit;
        this.O00000oO = collectReports;
        this.O00000oo = collectAnalytics;
        this.O0000O0o = sessionLimit;
        this.O0000OOo = promptText;
        this.O0000Oo = maxCustomEvents;
        this.O0000Oo0 = betaEnabled;
    }

}
