// Stand-in for the maker's ad and statistics service (not served, not rebuilt): it shows nothing.
package stark.common.basic.event;

import android.app.Activity;
import android.view.ViewGroup;

public class EventStatProxy {
    private static final EventStatProxy INSTANCE = new EventStatProxy();

    public static EventStatProxy getInstance() {
        return INSTANCE;
    }

    /**
     * The service would put its banner into container; the stand-in leaves it empty.
     */
    public void statEvent1(Activity activity, ViewGroup container) {
    }
}
