// Stand-in for part of a crash-reporting SDK that no registry serves: a kit, with its context.
package io.fabric.sdk.android;

import android.content.Context;

public class Kit {
    private final Context context;

    public Kit(Context context) {
        this.context = context;
        Fabric.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
