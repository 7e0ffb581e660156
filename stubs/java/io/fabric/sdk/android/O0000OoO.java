// Stand-in for part of a crash-reporting SDK that no registry serves: a kit, with its context.
package io.fabric.sdk.android;

import android.content.Context;

public class O0000OoO {
    private final Context context;

    public O0000OoO(Context context) {
        this.context = context;
        O00000oo.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
