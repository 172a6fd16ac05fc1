// Stand-in for Bukkit's scheduler: repeating tasks on a daemon thread, a tick being 50 ms, until
// the server stops.
package org.bukkit.scheduler;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private final AtomicInteger ids = new AtomicInteger();
    private final ScheduledExecutorService pool = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "Scheduler");
        thread.setDaemon(true);
        return thread;
    });

    public int scheduleAsyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        pool.scheduleAtFixedRate(task, delay * 50, period * 50, TimeUnit.MILLISECONDS);
        return ids.incrementAndGet();
    }

    public void shutdown() {
        pool.shutdownNow();
    }
}
