/*
 * Counts gold ore broken by each player while challenge 6 is in one of the three active slots, and
 * records the first three players to reach the target. All progress, place flags, winners and
 * broadcast texts are read from and saved to the plugin's shared config after each change. A break
 * raises the player's count. Reaching exactly challenge6numbers marks the player done and tells
 * them to claim. The two global flags then choose which place is broadcast and stored and step
 * forward, so later finishers get the next place until third is given.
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

public class challenge6 implements Listener{

	/**
	 * Shared plugin instance; its config is the only state this listener keeps between events.
	 */
	private main plugin;
	public challenge6(main plugin) {
		this.plugin = plugin;
	}
	
	 public String cc(String message) {
		    return ChatColor.translateAlternateColorCodes('&', message);
		  }
	  /**
	   * Runs only for breaks not already cancelled by another listener.
	   */
	  @EventHandler(ignoreCancelled = true)
	 public void challenges6(BlockBreakEvent e) {
		  
		  int g = 0;
		  Player p = e.getPlayer();
		  Block block = e.getBlock();
		  Material material = block.getType();
	
			  // Active when 6 is stored in challengesactive1, challengesactive2 or
			  // challengesactive3.
			  if(plugin.getConfig().getInt("challengesactive1") == 6 || plugin.getConfig().getInt("challengesactive2") == 6 || plugin.getConfig().getInt("challengesactive3") == 6) {
			  if(material == Material.GOLD_ORE) {
			  // The per-player done flag ends counting for that player after completion.
			  if(!plugin.getConfig().getBoolean("ChallengesCount." + p.getName() + ".challenge6count.boolean")) {
			  // Progress is keyed by the player's name, and a missing entry reads as 0.
			  int challenge6count = plugin.getConfig().getInt("ChallengesCount." + e.getPlayer().getName() + ".challenge6count");
				  challenge6count++;
				  plugin.getConfig().set("ChallengesCount." + e.getPlayer().getName() + ".challenge6count", challenge6count);
				  plugin.saveConfig();
				  plugin.saveDefaultConfig();
				  // The count must equal challenge6numbers: with a target of 5, the fifth gold ore
				  // completes. A target of 0 or less can never match.
				  if((plugin.getConfig().getInt("ChallengesCount." + e.getPlayer().getName() + ".challenge6count") == plugin.getConfig().getInt("challenge6numbers"))) {
					p.sendMessage(ChatColor.GREEN + "You have completed the challenge! Type /challenges claim to claim your prize!");
				    plugin.getConfig().set("ChallengesCount." + p.getName() + ".challenge6count.boolean", true);
					plugin.saveConfig();
					g++;
					// challenge6boolean1/challenge6boolean2 track which place (first, second, third) is awarded next
					if(g == 1) {
						// Flag pair to place: (true,true) gives 1, (false,true) gives 3,
						// (false,false) gives 5, and (true,false) leaves challenge6list unchanged.
						if(plugin.getConfig().getBoolean("challenge6boolean1") && plugin.getConfig().getBoolean("challenge6boolean2") ) {
						plugin.getConfig().set("challenge6list", 1);
					  plugin.saveConfig();

						}
					  }
					if(g == 1) {
						if(!plugin.getConfig().getBoolean("challenge6boolean1") && plugin.getConfig().getBoolean("challenge6boolean2") ) {
						plugin.getConfig().set("challenge6list", 3);
					  plugin.saveConfig();

						}
					  }
					if(g == 1) {
						if(!plugin.getConfig().getBoolean("challenge6boolean1") && !plugin.getConfig().getBoolean("challenge6boolean2") ) {
						plugin.getConfig().set("challenge6list", 5);
					  plugin.saveConfig();

						}
					  }
					
					 // Each place block tests both challenge6list and the flag pair, so an award
					 // here blocks the second and third blocks in the same call.
					 if((plugin.getConfig().getInt("challenge6list")) == 1) {
						 if(plugin.getConfig().getBoolean("challenge6boolean1") && plugin.getConfig().getBoolean("challenge6boolean2") ) {
					    Bukkit.getServer().broadcastMessage(
					      ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("challenge6listfinishedmessage").replaceAll("%challenge6playerfirst%", p.getName())));
					    // The flag pair becomes (false,true), so the next completion is chosen as
					    // second place.
					    plugin.getConfig().set("challenge6boolean1", false);
					    plugin.getConfig().set("challenge6boolean2", true);
						plugin.getConfig().set("challenge6confirm1", true);
					    plugin.getConfig().set("challenge6firstplace", p.getName());
						plugin.saveConfig();

						 }
					     }
					if((plugin.getConfig().getInt("challenge6list")) == 3) {
						 if(!plugin.getConfig().getBoolean("challenge6boolean1") && plugin.getConfig().getBoolean("challenge6boolean2") ) {
					    Bukkit.getServer().broadcastMessage(
					      ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("challenge6listfinishedmessage2").replaceAll("%challenge6playersecond%", p.getName())));
					    // With (false,false) stored, the next finisher is assigned third place.
					    plugin.getConfig().set("challenge6boolean1", false);
					    plugin.getConfig().set("challenge6boolean2", false);
						plugin.getConfig().set("challenge6confirm2", true);
					    plugin.getConfig().set("challenge6secondplace", p.getName());
						plugin.saveConfig();

						 }
					     }
					if((plugin.getConfig().getInt("challenge6list")) == 5) {
						 if(!plugin.getConfig().getBoolean("challenge6boolean1") && !plugin.getConfig().getBoolean("challenge6boolean2") ) {
					    Bukkit.getServer().broadcastMessage(
					      ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("challenge6listfinishedmessage3").replaceAll("%challenge6playerthird%", p.getName())));
					    // After third place the flags are (true,false), which awards no
					    // place, so later completions get none.
					    plugin.getConfig().set("challenge6boolean1", true);
					    plugin.getConfig().set("challenge6boolean2", false);
						// challenge6confirm3 and challenge6thirdplace hold the third winner
						// alongside the first and second entries.
						plugin.getConfig().set("challenge6confirm3", true);
					    plugin.getConfig().set("challenge6thirdplace", p.getName());
						plugin.saveConfig();

						 }
					     }
			  }
				
		  }	  
			  }
		  }
	 }
}
