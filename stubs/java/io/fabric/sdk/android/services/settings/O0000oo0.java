// Stand-in for part of a crash-reporting SDK that no registry serves: the settings' JSON transform.
package io.fabric.sdk.android.services.settings;

import org.json.JSONException;
import org.json.JSONObject;

public interface O0000oo0 {
    O0000oOO O000000o(io.fabric.sdk.android.services.common.O0000OoO clock, JSONObject json) throws JSONException;
}
