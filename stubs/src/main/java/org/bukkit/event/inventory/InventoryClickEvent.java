// Stand-in for the Minecraft server's API (Bukkit), not the server: only what the plugins call.
package org.bukkit.event.inventory;

import org.bukkit.event.Cancellable;
import org.bukkit.inventory.Inventory;

/** A click on a slot of the inventory that a player has open. */
public class InventoryClickEvent implements Cancellable {
    private final Inventory inventory;
    private boolean cancelled;

    public InventoryClickEvent(Inventory inventory) {
        this.inventory = inventory;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
