// Stand-in for Bukkit's scheduler: repeating tasks, a tick being 50 ms, until they are cancelled or
// the server stops. There is no main server thread here, so they run on one daemon thread.
package org.bukkit.scheduler;

import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private final List<BukkitTask> pending = new CopyOnWriteArrayList<>();
    private final ScheduledExecutorService pool = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "Scheduler");
        thread.setDaemon(true);
        return thread;
    });

    /** The task is handed itself on each run; once cancelled, it runs no more. */
    public void runTaskTimer(Plugin plugin, Consumer<BukkitTask> task, long delay, long period) {
        BukkitTask handle = new BukkitTask();
        pending.add(handle);
        pool.scheduleAtFixedRate(() -> {
            task.accept(handle);
            if (handle.isCancelled()) {
                pending.remove(handle);
                throw new CancellationException();
            }
        }, delay * 50, period * 50, TimeUnit.MILLISECONDS);
    }

    /** The tasks that are not cancelled yet. */
    public List<BukkitTask> getPendingTasks() {
        return pending;
    }

    public void shutdown() {
        pool.shutdownNow();
    }
}
