// Stand-in for the Minecraft server's API (Bukkit), not the server: only what the plugins call.
package org.bukkit.enchantments;

public enum Enchantment {
    DAMAGE_ALL, KNOCKBACK, FIRE_ASPECT, DURABILITY
}
