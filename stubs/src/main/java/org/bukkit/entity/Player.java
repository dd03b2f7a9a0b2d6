// Stand-in for the Minecraft server's API (Bukkit), not the server: only what the plugins call.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends LivingEntity implements CommandSender {
    private final String name;
    private final PlayerInventory inventory = new PlayerInventory(this);
    private Inventory openInventory;
    private boolean op;
    private int totalExperience;

    public Player(String name) {
        super(EntityType.PLAYER);
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return name;
    }

    public Player getPlayer() {
        return this;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    /** An op has every permission, other players none. */
    public boolean hasPermission(String permission) {
        return op;
    }

    public void sendMessage(String message) {
        Bukkit.getServer().print(name, message);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    /**
     * Null until openInventory is called, unlike Bukkit, where getOpenInventory returns an
     * InventoryView and, with nothing open, the player's own inventory view.
     */
    public Inventory getOpenInventory() {
        return openInventory;
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        Bukkit.getServer().print(name + " opens", inventory.getTitle() + " (" + inventory.getSize() + " slots)");
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item != null) {
                Bukkit.getServer().print(name + " sees", "slot " + slot + ": " + item);
            }
        }
    }

    public int getTotalExperience() {
        return totalExperience;
    }

    public void setTotalExperience(int totalExperience) {
        this.totalExperience = totalExperience;
    }
}
