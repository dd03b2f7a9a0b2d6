// Stand-in for the Minecraft server's API (Bukkit), not the server: only what the plugins call.
package org.bukkit;

public enum Material {
    WOOD_SWORD, STONE_SWORD, GOLD_SWORD, IRON_SWORD, DIAMOND_SWORD,
    GRASS, DIAMOND_ORE, GOLD_ORE, IRON_ORE,
    BLAZE_ROD, LAVA_BUCKET, EXP_BOTTLE, DIAMOND, GOLD_INGOT, IRON_INGOT;

    /** The material of that exact name, or null when there is none. */
    public static Material getMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equals(name)) {
                return material;
            }
        }
        return null;
    }
}
