package io.fabric.sdk.android.services.settings;

public class O00000oO {
    public final String O000000o;
    public final String O00000Oo;
    public final boolean O00000oO;
    public final String O00000o0;
    public final String O00000o;

    // the first string and the last argument are accepted but not stored
    public O00000oO(String unusedText, String hash, String url, String name, String type, boolean enabled, O00000o0 source) {
        super();
        // Stored fields start from the second argument, so hash lands in O000000o.
        this.O000000o = hash;
        this.O00000Oo = url;
        this.O00000o0 = name;
        this.O00000o = type;
        this.O00000oO = enabled;
    }

}
