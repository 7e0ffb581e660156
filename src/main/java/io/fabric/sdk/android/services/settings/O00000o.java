/*
 * Value holder of eight strings, one int, an IconRequest and a KitInfo collection. Each is set
 * once in the constructor and exposed as a public final field.
 */
package io.fabric.sdk.android.services.settings;

import io.fabric.sdk.android.KitInfo;

import java.util.Collection;

public class O00000o {
    public final String O000000o;
    public final String O00000Oo;
    public final String O00000o0;
    public final String O00000o;
    public final String O00000oO;
    public final String O00000oo;
    public final int O0000O0o;
    public final String O0000OOo;
    public final String O0000Oo0;
    public final Collection<KitInfo> O0000OoO;
    public final IconRequest O0000Oo;

    public O00000o(String appId, String appName, String buildId, String appVersion, String iconHash, String iconUrl, int iconSize, String iconId, String reportsUrl, IconRequest bundle, Collection<KitInfo> kits) {
        super();
        this.O000000o = appId;
        this.O00000Oo = appName;
        this.O00000o0 = buildId;
        this.O00000o = appVersion;
        this.O00000oO = iconHash;
        this.O00000oo = iconUrl;
        this.O0000O0o = iconSize;
        this.O0000OOo = iconId;
        this.O0000Oo0 = reportsUrl;
        // This is the tenth argument; the collection is the eleventh even though its field is
        // declared last.
        this.O0000Oo = bundle;
        // The collection reference is kept as passed, so later changes the caller makes to it show
        // through this field.
        this.O0000OoO = kits;
    }

}
