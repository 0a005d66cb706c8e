package lib.system.entry;

import android.content.Context;

/**
 * Holds the running Activity, set by the start, for the views that are built without a context.
 */
public class UtilWithConext {

    private static Context _context = null;

    public static void setStaticContext(Context context) {
        _context = context;
    }

    public static Context staticContext() {
        return _context;
    }
}
