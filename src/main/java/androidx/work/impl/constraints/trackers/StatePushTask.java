/*
 * Delivers a constraint tracker's current state to each listener in a list. Each listener is cast
 * to the controller type, gets the state in its b field and then a d call. The list is walked with
 * an iterator, so a structural change to it during run makes the iterator throw
 * ConcurrentModificationException.
 */
package androidx.work.impl.constraints.trackers;

import java.util.ArrayList;
import java.util.Iterator;

// Pushes the tracker's current state to each listening controller.
public final class StatePushTask implements Runnable {
   public final ConstraintTracker tracker;
   public final ArrayList listeners;

   public StatePushTask(ConstraintTracker tracker, ArrayList listeners) {
      this.tracker = tracker;
      this.listeners = listeners;
   }

   /**
    * mCurrentState is read once per listener, so a change during the loop reaches later listeners
    * with the newer value.
    */
   public final void run() {
      Iterator iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
         // Every listener must also be a b_2, or the cast on the next line throws
         // ClassCastException.
         androidx.work.impl.constraints.a_2 listener = (androidx.work.impl.constraints.a_2)iterator.next();
         Object state = this.tracker.mCurrentState;
         androidx.work.impl.constraints.controllers.b_2 controller = (androidx.work.impl.constraints.controllers.b_2)listener;
         // The controller's b is set before d is called with the same state.
         controller.b = state;
         controller.d(controller.d, state);
      }

   }
}
