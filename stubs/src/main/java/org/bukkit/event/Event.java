// Stand-in for Bukkit's Event. The cancelled flag is kept here for every event; the plug-in sets it
// only on the events that a real server lets a listener cancel.
package org.bukkit.event;

public abstract class Event {
    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
