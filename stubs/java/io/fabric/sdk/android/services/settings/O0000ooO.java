// Stand-in for part of a crash-reporting SDK that no registry serves: the settings call.
package io.fabric.sdk.android.services.settings;

import org.json.JSONObject;

public interface O0000ooO {
    JSONObject O000000o(O0000oo request);
}
