/* Stand-in for the habit SDK (habit.sdk): holds the host application and its event callback. */
package habit.sdk;

import android.app.Application;
import android.content.Context;

public class Habit1Sdk {
    public static Application application;
    public static Callback callback;

    public abstract static class Callback {
        public abstract void onEvent(Context context, int event, String label);
    }
}
