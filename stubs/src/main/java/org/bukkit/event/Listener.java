// Stand-in for the Minecraft server's API (Bukkit), not the server: only what the plugins call.
package org.bukkit.event;

public interface Listener {
}
