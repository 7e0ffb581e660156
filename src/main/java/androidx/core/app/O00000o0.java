package androidx.core.app;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

public final class O00000o0 {
    private O00000o0() {
    }

    /**
     * The index of the named column; throws IllegalArgumentException when the cursor has none.
     */
    public static int O000000o(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
