/*
 * Captures an owner, origin, name, value and timestamp when built and, when run, passes all five
 * unchanged to a static accessor on zzcik.
 */
package com.google.android.gms.internal;

final class zzcit implements Runnable {
   private zzcik owner;
   private String origin;
   private String name;
   private Object value;
   private long timestamp;

   zzcit(zzcik owner, String origin, String name, Object value, long timestamp) {
      this.owner = owner;
      this.origin = origin;
      this.name = name;
      this.value = value;
      this.timestamp = timestamp;
   }

   @Override
   public final void run() {
      zzcik.access$1600(this.owner, this.origin, this.name, this.value, this.timestamp);
   }
}
