/*
 * Counts the grass blocks each player breaks while challenge number 1 sits in one of the three
 * active slots, and marks the player done when the count reaches the configured target. All state
 * lives in the shared plugin config: per-player counts and done flags under ChallengesCount, plus
 * two global flags that track how many players have finished. On completion the flag pair becomes
 * a list code, and the one broadcast block whose code and flags match announces the place and
 * moves the flags on.
 */
package me.risen;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class challenge1 implements Listener {

    /**
     * Plugin whose config holds every counter, flag and message this handler uses; each change is
     * written to disk with saveConfig.
     */
    private main plugin;

    public challenge1(main plugin) {
        this.plugin = plugin;
    }

	/**
	 * Translates & colour codes into the section-sign codes that chat shows, so "&aDone" becomes
	 * green "Done"; only an & followed by a valid code character is converted.
	 */
	public String cc(String message) {
		return ChatColor.translateAlternateColorCodes('&', message);
	}

	
	/**
	 * ignoreCancelled stops breaks that another listener cancelled from counting.
	 */
	@EventHandler(ignoreCancelled = true)
	public void challenges1(BlockBreakEvent e) {
		Player p = e.getPlayer();
		   Block block = e.getBlock();
		   Material material = block.getType();
		// g starts at 0 on every call and becomes 1 only on completion, so the g == 1 tests below
		// always hold where they run.
		int g = 0;
		
		
			// Each active slot holds a challenge number, and grass counts only while some slot
			// holds 1.
			if (plugin.getConfig().getInt("challengesactive1") == 1 || plugin.getConfig().getInt("challengesactive2") == 1 || plugin.getConfig().getInt("challengesactive3") == 1) {

				   // breaking grass counts towards this challenge
				   
				   if (material == Material.GRASS) {
					if (!plugin.getConfig().getBoolean("ChallengesCount." + p.getName() + ".challenge1count.boolean")) {
						
						// A player with no stored count reads as 0, so their first counted break
						// stores 1.
						int challenge1count = plugin.getConfig().getInt("ChallengesCount." + e.getPlayer().getName() + ".challenge1count");
						challenge1count++;
						plugin.getConfig().set("ChallengesCount." + e.getPlayer().getName() + ".challenge1count", challenge1count);
					    plugin.saveConfig();
					    plugin.saveDefaultConfig();
						// Counting stops at completion, so equality is enough: with
						// challenge1numbers at 20, the 20th break stores 20 and completes, while a
						// target of 0 or below is never met.
						if (plugin.getConfig().getInt("ChallengesCount." + e.getPlayer().getName() + ".challenge1count") == plugin.getConfig().getInt("challenge1numbers")) {
							p.sendMessage(ChatColor.GREEN + "You have completed the challenge! Type /challenges claim to claim your prize!");
							plugin.getConfig().set("ChallengesCount." + p.getName() + ".challenge1count.boolean", true);
							plugin.saveConfig();
							
							   
							g++;
							
							
							// The flag pair maps to a place code: true/true gives 1 (first),
							// false/true gives 3 (second) and false/false gives 5 (third);
							// true/false matches none of these and leaves challenge1list
							// unchanged.
							if ((g == 1 && plugin.getConfig().getBoolean("challenge1boolean1") && plugin.getConfig().getBoolean("challenge1boolean2"))) {
								plugin.getConfig().set("challenge1list", 1);
								plugin.saveConfig(); 
							}
							if ((g == 1 && !plugin.getConfig().getBoolean("challenge1boolean1") && plugin.getConfig().getBoolean("challenge1boolean2"))) {
								plugin.getConfig().set("challenge1list", 3);
								plugin.saveConfig(); 
							}
							if ((g == 1 && !plugin.getConfig().getBoolean("challenge1boolean1") && !plugin.getConfig().getBoolean("challenge1boolean2"))) {
								plugin.getConfig().set("challenge1list", 5);
								plugin.saveConfig(); 
							}
							
							
							
							
							// Only one of these three blocks runs per completion. Each one changes
							// the flags but leaves challenge1list as it was, so the next block's
							// list test fails. Third place sets the flags to true/false, so a
							// fourth finisher gets no place.
							if (plugin.getConfig().getInt("challenge1list") == 1 && plugin.getConfig().getBoolean("challenge1boolean1") && plugin.getConfig().getBoolean("challenge1boolean2")) {
								// replaceAll reads the placeholder as a regular expression, but %
								// and letters match literally, so the finisher's name replaces it
								// before the & codes are translated.
								Bukkit.getServer().broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("challenge1listfinishedmessage").replaceAll("%challenge1playerfirst%", p.getName())));
								plugin.getConfig().set("challenge1boolean1", false);
								plugin.getConfig().set("challenge1boolean2", true);
								plugin.getConfig().set("challenge1confirm1", true);
								// The confirm flag and the place name are stored in config, and
								// this handler never reads them back.
								plugin.getConfig().set("challenge1firstplace", p.getName());
								plugin.saveConfig(); 
							}
							if (plugin.getConfig().getInt("challenge1list") == 3 && !plugin.getConfig().getBoolean("challenge1boolean1") && plugin.getConfig().getBoolean("challenge1boolean2")) {
								Bukkit.getServer().broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("challenge1listfinishedmessage2").replaceAll("%challenge1playersecond%", p.getName())));
								plugin.getConfig().set("challenge1boolean1", false);
								plugin.getConfig().set("challenge1boolean2", false);
								plugin.getConfig().set("challenge1confirm2", true);
								plugin.getConfig().set("challenge1secondplace", p.getName());
								plugin.saveConfig(); 
							}
							if (plugin.getConfig().getInt("challenge1list") == 5 && !plugin.getConfig().getBoolean("challenge1boolean1") && !plugin.getConfig().getBoolean("challenge1boolean2")) {
								Bukkit.getServer().broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("challenge1listfinishedmessage3").replaceAll("%challenge1playerthird%", p.getName())));
								plugin.getConfig().set("challenge1boolean1", true);
								plugin.getConfig().set("challenge1boolean2", false);
								plugin.getConfig().set("challenge1confirm3", true);
								plugin.getConfig().set("challenge1thirdplace", p.getName());
								plugin.saveConfig(); 
							}
							
							
							
							
							
						}
					}
				}
			} 
		
	}
}
