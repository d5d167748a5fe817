// Stand-in for the ad service's entry point (not rebuilt): s() initialises it without any
// network and answers the listener; S2() logs a failed ad call.
package b.t;

import android.content.Context;
import android.util.Log;

public class a_2 {

    /** Told when the ad service is ready. */
    public interface Listener {
        void a();
    }

    public static void s(Context context, Listener listener) {
        listener.a();
    }

    public static void S2(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
