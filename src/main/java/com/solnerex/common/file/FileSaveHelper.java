/*
 * Shuts down a background executor when the observed lifecycle owner is destroyed, once this
 * helper is registered as its observer.
 */
package com.solnerex.common.file;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.concurrent.ExecutorService;

public final class FileSaveHelper implements LifecycleObserver {
   private ExecutorService executor;

   @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
   public final void release() {
      // Without an executor there is nothing to stop; shutdownNow interrupts running tasks and
      // drops queued ones.
      if (this.executor != null) {
         this.executor.shutdownNow();
      }

   }
}
