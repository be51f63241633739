/*
 * Main-thread singleton handler that forwards volume-stream requests to the current MainActivity.
 * Callers register the activity with setActivity and queue requests with postVolumeStream.
 * handleMessage applies a request only if what is 1 and the activity can still be reached through
 * its weak reference. clear drops pending messages and the activity.
 */
package app.layout;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.pridedex.phonemirrorBox.MainActivity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class ActivityVolumeHandler extends Handler {
   private static volatile ActivityVolumeHandler instance;
   private WeakReference<MainActivity> activityRef;

   private ActivityVolumeHandler(Looper looper) {
      super(looper);
   }

   /**
    * Double-checked locking on the volatile field creates one instance, bound to the main looper.
    */
   public static ActivityVolumeHandler getInstance() {
      if (instance == null) {
         synchronized (ActivityVolumeHandler.class) {
            if (instance == null) {
               instance = new ActivityVolumeHandler(Looper.getMainLooper());
            }
         }
      }

      return instance;
   }

   public void clear() {
      this.removeCallbacksAndMessages(null);
      this.setActivity(null);
   }

   @Override
   public void handleMessage(Message message) {
      Reference<MainActivity> reference = this.activityRef;
      Activity activity;
      if (reference != null) {
         activity = reference.get();
      } else {
         activity = null;
      }

      if (activity != null && message.what == 1) {
         activity.setVolumeControlStream(message.arg1);
      }

   }

   public void postVolumeStream(int what, int arg1) {
      Message message = this.obtainMessage();
      message.what = what;
      message.arg1 = arg1;
      this.sendMessage(message);
   }

   public void setActivity(MainActivity activity) {
      if (activity != null) {
         // A weak reference lets the activity be collected while messages are queued;
         // handleMessage then finds null and does nothing.
         this.activityRef = new WeakReference<>(activity);
      } else {
         this.activityRef = null;
      }

   }
}
