// Stand-in for the Minecraft server's API (Bukkit), not the server: only what the plugins call.
package org.bukkit.event;

/** An event that a handler can cancel, so that what it stands for does not happen. */
public interface Cancellable {
    boolean isCancelled();

    void setCancelled(boolean cancelled);
}
