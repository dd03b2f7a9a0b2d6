package me.risen;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

/**
 * Listener that keeps the Daily Challenges menu's items in place: every click in that inventory
 * is cancelled. Clicks in other inventories are left alone.
 */
public class inventoryclick implements Listener {

    private main plugin;

    public inventoryclick(main plugin) {
        this.plugin = plugin;
    }

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		if (e.getInventory().getTitle().equals("Daily Challenges")) {
			e.setCancelled(true);
		}
	}
}
