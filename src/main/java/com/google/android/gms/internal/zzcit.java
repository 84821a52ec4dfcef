package com.google.android.gms.internal;

final class zzcit implements Runnable {
   private zzcik zzjer;
   private String zzjef;
   private String val$name;
   private Object zzjfb;
   private long zzjew;

   zzcit(zzcik owner, String origin, String name, Object value, long timestamp) {
      this.zzjer = owner;
      this.zzjef = origin;
      this.val$name = name;
      this.zzjfb = value;
      this.zzjew = timestamp;
   }

   @Override
   public final void run() {
      zzcik.access$1600(this.zzjer, this.zzjef, this.val$name, this.zzjfb, this.zzjew);
   }
}
