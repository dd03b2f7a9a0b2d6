// Stand-in for the Minecraft server's API (Bukkit), not the server: only what the plugins call.
package org.bukkit.event.entity;

public class EntityDamageEvent {
    /** ENTITY_ATTACK is a blow from a player or a mob. */
    public enum DamageCause {
        ENTITY_ATTACK, LAVA, DROWNING, ENTITY_EXPLOSION, FALL, WITHER, FIRE_TICK
    }

    private final DamageCause cause;

    public EntityDamageEvent(DamageCause cause) {
        this.cause = cause;
    }

    public DamageCause getCause() {
        return cause;
    }
}
