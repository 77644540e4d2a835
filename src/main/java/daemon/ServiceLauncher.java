/*
 * start must run first; it keeps the application context, so no activity is held in a static
 * field. startService does nothing until then, and it starts the class it is given, not the stored
 * serviceClass.
 */
package daemon;

import android.content.Context;
import android.content.Intent;

/**
 * Keeps the keep-alive work service (TraceServiceImpl) going: start() remembers the context, the
 * service class and the wake-up interval; startService() starts the service.
 */
public class ServiceLauncher {
    public static Context context;
    public static Class<?> serviceClass;
    public static int wakeUpInterval;

    public static void start(Context ctx, Class<?> cls, int interval) {
        context = ctx.getApplicationContext();
        serviceClass = cls;
        wakeUpInterval = interval;
    }

    public static void startService(Class<?> cls) {
        if (context == null) {
            return;
        }
        context.startService(new Intent(context, cls));
    }
}
