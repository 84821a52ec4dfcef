// Stand-in for the analytics owner that zzcit hands a user property to: it records the property on itself.
package com.google.android.gms.internal;

import java.util.HashMap;
import java.util.Map;

final class zzcik {
    final Map<String, Object> userProperties = new HashMap<>();

    static void access$1600(zzcik owner, String origin, String name, Object value, long timestamp) {
        owner.userProperties.put(name, value);
    }
}
