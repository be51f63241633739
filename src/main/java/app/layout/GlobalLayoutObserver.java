/*
 * Watches one view's global layouts, tracking its on-screen position and its size rounded up to
 * even numbers. The first callback only records a baseline. Later callbacks act on size changes
 * over 160 px, which may recreate the activity or push the size to AppFeatures.session, and on
 * position changes over 2 px, which notify PhoneConnection when it is connected.
 * onPhoneConnectedChanged snapshots lastSize on connect and compares it on disconnect to decide on
 * a recreate. The constructor registers the listener and release removes it.
 */
package app.layout;

import app.buffer.AppFeatures;
import app.bluetooth.Logger;
import app.bluetooth.TaskScheduler;
import phone.PhoneConnection;
import app.settings.AppContext;
import app.settings.SettingsStore;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;

public class GlobalLayoutObserver {
   private final int[] lastPosition = new int[2];
   private final int[] lastSize = new int[2];
   /**
    * Snapshot of lastSize taken when the phone connects; a zero width means there is no snapshot.
    */
   private final int[] savedSize = new int[2];
   /**
    * Set when the first recreate starts; this instance never clears it, so recreateActivity runs
    * its sequence at most once.
    */
   private boolean recreating = false;
   private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
         if (GlobalLayoutObserver.this.view != null) {
            int[] location = new int[2];
            GlobalLayoutObserver.this.view.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            int rawWidth = GlobalLayoutObserver.this.view.getWidth();
            int height = GlobalLayoutObserver.this.view.getHeight();
            // round both dimensions up to an even value
            int width = rawWidth + 1 & -2;
            height = height + 1 & -2;
            // A zero width or height means there is no baseline yet, so the first layout only
            // records size and position in the else branch and does not react.
            if (GlobalLayoutObserver.this.lastSize[0] != 0 && GlobalLayoutObserver.this.lastSize[1] != 0) {
               boolean sizeChanged = true;
               // Size counts as changed only when width or height moves by more than 160 px. For
               // example, 1000x600 to 1100x600 differs by 100 and is ignored.
               if (Math.abs(width - GlobalLayoutObserver.this.lastSize[0]) <= 160 && Math.abs(height - GlobalLayoutObserver.this.lastSize[1]) <= 160) {
                  sizeChanged = false;
               }

               boolean positionChanged = true;
               if (Math.abs(x - GlobalLayoutObserver.this.lastPosition[0]) <= 2 && Math.abs(y - GlobalLayoutObserver.this.lastPosition[1]) <= 2) {
                  positionChanged = false;
               }

               if (sizeChanged) {
                  Logger.d("GlobalAppLayoutObserver", "onGlobalLayout: wh=" + width + "x" + height + ",sizeChanged=" + sizeChanged + ",posChanged=" + positionChanged + ",xy=" + x + "," + y);
               }

               int[] target;
               boolean applySize;
               // In multi-window mode, a change under the threshold can still be applied if the
               // session's shouldUpdateSize accepts the new size.
               if (!sizeChanged && AppFeatures.isMultiWindowMode()) {
                  applySize = AppFeatures.session.shouldUpdateSize(width, height);
               } else {
                  applySize = sizeChanged;
               }

               if (applySize) {
                  Logger.d("GlobalAppLayoutObserver", "OnGlobalLayoutListener->onGlobalLayout: contentView current wh=" + width + "x" + height + ", xy=" + x + "," + y + ",lastWH=" + GlobalLayoutObserver.this.lastSize[0] + "x" + GlobalLayoutObserver.this.lastSize[1]);
                  target = GlobalLayoutObserver.this.lastSize;
                  target[0] = width;
                  target[1] = height;
                  // The new size is already stored, so a state of 5 still updates lastSize but
                  // returns before recreation, the multi-window push and all position handling.
                  if (AppContext.getInstance().getActivity().getStateValue() == 5) {
                     return;
                  }

                  // Recreation is attempted only outside multi-window mode and only when
                  // AppFeatures reports that it is needed.
                  if (!AppFeatures.isMultiWindowMode() && AppFeatures.needsRecreate()) {
                     GlobalLayoutObserver.this.recreateActivity();
                  }

                  // The size goes to the session only when the device supports multi-window and
                  // the SupportMultiWindow setting is on (default false).
                  if (AppFeatures.supportsMultiWindow() && SettingsStore.getInstance().getBoolean("SupportMultiWindow", false)) {
                     AppFeatures.session.setMultiWindowSize(width, height, 0, 0);
                  }
               }

               if (positionChanged) {
                  Logger.d("GlobalAppLayoutObserver", "OnGlobalLayoutListener->onGlobalLayout: xCoordinate=" + x + ", yCoordinate=" + y);
                  target = GlobalLayoutObserver.this.lastPosition;
                  target[0] = x;
                  target[1] = y;
                  if (PhoneConnection.getInstance().isConnected()) {
                     PhoneConnection connection = PhoneConnection.getInstance();
                     Context appContext = GlobalLayoutObserver.this.view.getContext().getApplicationContext();
                     boolean movedRight = x > 100;

                     connection.notifyPosition(appContext, movedRight);
                  }
               }
            } else {
               int[] initial = GlobalLayoutObserver.this.lastSize;
               initial[0] = width;
               initial[1] = height;
               initial = GlobalLayoutObserver.this.lastPosition;
               initial[0] = x;
               initial[1] = y;
               Logger.d("GlobalAppLayoutObserver", "onGlobalLayout: init size=" + width + "x" + height + ", pos=" + x + "," + y);
            }

         }
      }
   };
   private final View view;

   public GlobalLayoutObserver(View view) {
      int[] values = this.lastSize;
      values[0] = 0;
      values[1] = 0;
      values = this.lastPosition;
      values[0] = 0;
      values[1] = 0;
      values = this.savedSize;
      values[0] = 0;
      values[1] = 0;
      Logger.d("GlobalAppLayoutObserver", "GlobalAppLayoutObserver: ######");
      this.view = view;
      // A null view is allowed: nothing is registered, and release then does nothing.
      if (view != null) {
         ViewTreeObserver observer = view.getViewTreeObserver();
         if (observer.isAlive()) {
            observer.addOnGlobalLayoutListener(this.layoutListener);
         }
      }

   }

   private void recreateActivity() {
      if (!this.recreating) {
         this.recreating = true;
         Logger.i("GlobalAppLayoutObserver", "recreate: ######");
         // Orientation is updated with -1 first. A focus-gained callback is then posted 160 ms
         // later through the scheduler under the key onWindowFocusChanged.
         AppContext.getInstance().getActivity().updateOrientation(-1);
         TaskScheduler.getInstance().postDelayed("onWindowFocusChanged", 160L, new Runnable() {
            @Override
            public void run() {
               AppContext.getInstance().getActivity().onWindowFocusChanged(true);
            }
         });
      }

   }

   public void onPhoneConnectedChanged(boolean connected) {
      StringBuilder message = new StringBuilder();
      message.append("onPhoneConnectedChanged: ");
      message.append(this.savedSize[0]);
      message.append(",");
      message.append(this.savedSize[1]);
      message.append(",=");
      message.append(this.lastSize[0]);
      message.append(",");
      message.append(this.lastSize[1]);
      Logger.d("GlobalAppLayoutObserver", message.toString());
      // On connect, the current multi-window size is pushed and lastSize is copied into savedSize
      // as the size to compare against later.
      if (connected) {
         this.updateMultiWindowSize();
         int[] saved = this.savedSize;
         int[] last = this.lastSize;
         saved[0] = last[0];
         saved[1] = last[1];
      } else {
         int[] saved = this.savedSize;
         int savedWidth = saved[0];
         // On disconnect, a recreate happens only if a snapshot exists and the size has changed
         // since. For example, saved 1000x600 and current 1200x600 triggers it. The snapshot is
         // cleared either way.
         if (savedWidth != 0) {
            int[] last = this.lastSize;
            if (savedWidth != last[0] || saved[1] != last[1]) {
               saved[0] = 0;
               saved[1] = 0;
               this.recreateActivity();
            }
         }

         saved = this.savedSize;
         saved[0] = 0;
         saved[1] = 0;
      }

   }

   public void release() {
      Logger.w("GlobalAppLayoutObserver", "release: ");
      if (this.view != null) {
         ViewTreeObserver observer = this.view.getViewTreeObserver();
         if (observer.isAlive()) {
            observer.removeOnGlobalLayoutListener(this.layoutListener);
         }
      }

   }

   public void updateMultiWindowSize() {
      int[] size = this.lastSize;
      // All of these must hold: a recorded positive size, multi-window mode, device support and
      // the SupportMultiWindow setting.
      if (size[0] > 0 && size[1] > 0 && AppFeatures.isMultiWindowMode() && AppFeatures.supportsMultiWindow() && SettingsStore.getInstance().getBoolean("SupportMultiWindow", false)) {
         AppFeatures.session.setMultiWindowSize(size[0], size[1], 0, 0);
      }

   }
}
