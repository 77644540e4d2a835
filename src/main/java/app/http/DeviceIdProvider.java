/*
 * Gives one id per installation. The first getId call reads it from the "device_id" preferences
 * under "id", or makes and stores a new one, and later calls return the cached field.
 */
package app.http;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import network.ApiClient;

/** An id of this installation (sent as the "N-id" header), made once and kept in preferences. */
public class DeviceIdProvider {
    private static final DeviceIdProvider INSTANCE = new DeviceIdProvider();
    private String id;

    public static DeviceIdProvider getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized so that two threads asking at once cannot each make and store a different id.
     */
    public synchronized String getId() {
        if (id == null) {
            Context context = ApiClient.getContext();
            // With no context there are no preferences, so a new id is made and kept only in this
            // instance's field.
            SharedPreferences prefs = context == null ? null
                    : context.getSharedPreferences("device_id", Context.MODE_PRIVATE);
            id = prefs == null ? null : prefs.getString("id", null);
            if (id == null) {
                // A random UUID without its four dashes, which leaves 32 hex characters.
                id = UUID.randomUUID().toString().replace("-", "");
                if (prefs != null) {
                    prefs.edit().putString("id", id).apply();
                }
            }
        }
        return id;
    }
}
