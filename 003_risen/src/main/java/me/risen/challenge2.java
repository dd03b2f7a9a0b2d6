/*
 * Counts blazes killed by each player while challenge number 2 is in one of the three active
 * slots, and completes the challenge when the count hits the configured target. Counts and
 * per-player done flags sit under ChallengesCount in the shared plugin config, and two global
 * flags record how many players have finished. On completion the flags choose a list code, and the
 * single broadcast block that matches both code and flags names the next place, so the first three
 * finishers are announced in order.
 */
package me.risen;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;

public class challenge2 implements Listener {

    private main plugin;

    public challenge2(main plugin) {
        this.plugin = plugin;
    }

	public String cc(String message) {
		return ChatColor.translateAlternateColorCodes('&', message);
	}

	/**
	 * EntityDeathEvent fires for every entity death, and getKiller() is null when the death is not
	 * credited to a player, so those deaths are filtered out below.
	 */
	@EventHandler
	public void challenges2(EntityDeathEvent e) {
		Player p = e.getEntity().getKiller();
		 Entity mob = e.getEntity();
		// h starts at 0 on each call and becomes 1 only once this kill completes the challenge, so
		// the h == 1 checks pass only on that path.
		int h = 0;
		EntityType mobtype = mob.getType();
		// The handler only does work while some active slot holds challenge 2.
		if (plugin.getConfig().getInt("challengesactive1") == 2 || plugin.getConfig().getInt("challengesactive2") == 2 || plugin.getConfig().getInt("challengesactive3") == 2) {

			 
			   // only blazes killed by a player count
			   if (mobtype == EntityType.BLAZE && p != null) {
				// Players already marked done stop adding to their count.
				if (!plugin.getConfig().getBoolean("ChallengesCount." + p.getName() + ".challenge2count.boolean")) {
					
					// On a Player, getPlayer() returns that same player, so this key matches the
					// one built from p.getName() above.
					int challenge2count = plugin.getConfig().getInt("ChallengesCount." + p.getPlayer().getName() + ".challenge2count");
					challenge2count++;
					plugin.getConfig().set("ChallengesCount." + p.getPlayer().getName() + ".challenge2count", challenge2count);
				    plugin.saveConfig();
					// With challenge2numbers at 10, the 10th counted blaze kill stores 10, equal
					// to the target, so the player is marked done, and later kills stop at the
					// flag test.
					if (plugin.getConfig().getInt("ChallengesCount." + p.getPlayer().getName() + ".challenge2count") == plugin.getConfig().getInt("challenge2numbers")) {
						p.sendMessage(ChatColor.GREEN + "You have completed the challenge! Type /challenges claim to claim your prize!");
						plugin.getConfig().set("ChallengesCount." + p.getName() + ".challenge2count.boolean", true);
						plugin.saveConfig();
						
						   
						h++;
						
						
						// Turns the flag pair into the code of the next open place: 1 when both
						// are true, 3 for false/true and 5 for false/false. The true/false pair
						// matches none, so challenge2list keeps its old value.
						if ((h == 1 && plugin.getConfig().getBoolean("challenge2boolean1") && plugin.getConfig().getBoolean("challenge2boolean2"))) {
							plugin.getConfig().set("challenge2list", 1);
							plugin.saveConfig(); 
						}
						if ((h == 1 && !plugin.getConfig().getBoolean("challenge2boolean1") && plugin.getConfig().getBoolean("challenge2boolean2"))) {
							plugin.getConfig().set("challenge2list", 3);
							plugin.saveConfig(); 
						}
						if ((h == 1 && !plugin.getConfig().getBoolean("challenge2boolean1") && !plugin.getConfig().getBoolean("challenge2boolean2"))) {
							plugin.getConfig().set("challenge2list", 5);
							plugin.saveConfig(); 
						}
						
						
						
						
						// Each block changes the flags but not challenge2list, so the later blocks
						// fail their list test and only one announcement goes out. After third
						// place the flags are true/false, and later finishers get no place.
						if (plugin.getConfig().getInt("challenge2list") == 1 && plugin.getConfig().getBoolean("challenge2boolean1") && plugin.getConfig().getBoolean("challenge2boolean2")) {
							// The %challenge2playerfirst% placeholder is replaced with the
							// killer's name first, and the & colour codes are translated
							// afterwards.
							Bukkit.getServer().broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("challenge2listfinishedmessage").replaceAll("%challenge2playerfirst%", p.getName())));
							plugin.getConfig().set("challenge2boolean1", false);
							plugin.getConfig().set("challenge2boolean2", true);
							plugin.getConfig().set("challenge2confirm1", true);
							plugin.getConfig().set("challenge2firstplace", p.getName());
							plugin.saveConfig(); 
						}
						if (plugin.getConfig().getInt("challenge2list") == 3 && !plugin.getConfig().getBoolean("challenge2boolean1") && plugin.getConfig().getBoolean("challenge2boolean2")) {
							Bukkit.getServer().broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("challenge2listfinishedmessage2").replaceAll("%challenge2playersecond%", p.getName())));
							plugin.getConfig().set("challenge2boolean1", false);
							plugin.getConfig().set("challenge2boolean2", false);
							plugin.getConfig().set("challenge2confirm2", true);
							// challenge2secondplace keeps the name, and challenge2confirm2 marks
							// second place as filled.
							plugin.getConfig().set("challenge2secondplace", p.getName());
							plugin.saveConfig(); 
						}
						if (plugin.getConfig().getInt("challenge2list") == 5 && !plugin.getConfig().getBoolean("challenge2boolean1") && !plugin.getConfig().getBoolean("challenge2boolean2")) {
							Bukkit.getServer().broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("challenge2listfinishedmessage3").replaceAll("%challenge2playerthird%", p.getName())));
							plugin.getConfig().set("challenge2boolean1", true);
							plugin.getConfig().set("challenge2boolean2", false);
							plugin.getConfig().set("challenge2confirm3", true);
							plugin.getConfig().set("challenge2thirdplace", p.getName());
							plugin.saveConfig(); 
						}
						
						
						
						
						
					}
				}
			}
		} 
		
	}

}
