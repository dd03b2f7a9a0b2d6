// Stand-in for the Minecraft server's API (Bukkit), not the server: only what the plugins call.
package org.bukkit.inventory;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PlayerInventory extends Inventory {
    private final Player owner;

    public PlayerInventory(Player owner) {
        super(36, owner.getName());
        this.owner = owner;
    }

    /** Puts each item in the first empty slot; the player sees what he receives. */
    public void addItem(ItemStack... items) {
        for (ItemStack item : items) {
            for (int slot = 0; slot < getSize(); slot++) {
                if (getItem(slot) == null) {
                    setItem(slot, item);
                    break;
                }
            }
            Bukkit.getServer().print(owner.getName() + " receives", item.toString());
        }
    }
}
