/*
 * Tracks each player's total experience, read whenever they kill any entity while challenge number
 * 4 is in an active slot, and completes the challenge once that value reaches the configured
 * target. Unlike the counting challenges, the per-player value under ChallengesCount is
 * overwritten with the latest reading instead of being incremented, and the player is shown it
 * after each counted kill. Completion then follows the same path: set the done flag, map the
 * shared flag pair to a list code, and run the one matching broadcast block to name the first,
 * second or third finisher.
 */
package me.risen;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;

public class challenge4 implements Listener {

    private main plugin;

    public challenge4(main plugin) {
        this.plugin = plugin;
    }

	public String cc(String message) {
		return ChatColor.translateAlternateColorCodes('&', message);
	}

	/**
	 * PlayerDeathEvent is a kind of EntityDeathEvent, so killing another player counts as a kill
	 * here too.
	 */
	@EventHandler
	public void challenges4(EntityDeathEvent e) {
		
		 Player p = e.getEntity().getKiller();
		 // deaths without a player killer are ignored
		 if (p == null) {
			 return;
		 }
		 // Experience is read when the death event fires, before any orbs from this kill can be
		 // picked up, so that experience only shows up on a later kill.
		 int pe = e.getEntity().getKiller().getTotalExperience();
		// j starts at 0 on each call and is 1 only after this kill completes the challenge.
		int j = 0;
			
		if (plugin.getConfig().getInt("challengesactive1") == 4 || plugin.getConfig().getInt("challengesactive2") == 4 || plugin.getConfig().getInt("challengesactive3") == 4	) {
			  if (!plugin.getConfig().getBoolean("ChallengesCount." + p.getName() + ".challenge4count.boolean")) {
					
					// The value is overwritten, not added to: a player at 350 total experience
					// stores 350, whatever was stored before.
					plugin.getConfig().set("ChallengesCount." + p.getPlayer().getName() + ".challenge4count", pe);
					// Sends the stored reading back to the player as a double, so 350 arrives as
					// "350.0".
					p.sendMessage(String.valueOf(plugin.getConfig().getDouble("ChallengesCount." + p.getPlayer().getName() + ".challenge4count")));
				    plugin.saveConfig();
					// The test uses >= because the reading can jump by many points: with
					// challenge4numbers at 500, a kill made at 480 does not complete the
					// challenge, and one made at 520 does.
					if (plugin.getConfig().getInt("ChallengesCount." + p.getPlayer().getName() + ".challenge4count") >= plugin.getConfig().getInt("challenge4numbers")) {
						p.sendMessage(ChatColor.GREEN + "You have completed the challenge! Type /challenges claim to claim your prize!");
						plugin.getConfig().set("ChallengesCount." + p.getName() + ".challenge4count.boolean", true);
						plugin.saveConfig();
						
						   
						j++;
						
						
						// Maps the flag pair to a place code: true/true gives 1, false/true gives
						// 3 and false/false gives 5. The true/false pair left after third place
						// sets nothing.
						if ((j == 1 && plugin.getConfig().getBoolean("challenge4boolean1") && plugin.getConfig().getBoolean("challenge4boolean2"))) {
							plugin.getConfig().set("challenge4list", 1);
							plugin.saveConfig(); 
						}
						if ((j == 1 && !plugin.getConfig().getBoolean("challenge4boolean1") && plugin.getConfig().getBoolean("challenge4boolean2"))) {
							plugin.getConfig().set("challenge4list", 3);
							plugin.saveConfig(); 
						}
						if ((j == 1 && !plugin.getConfig().getBoolean("challenge4boolean1") && !plugin.getConfig().getBoolean("challenge4boolean2"))) {
							plugin.getConfig().set("challenge4list", 5);
							plugin.saveConfig(); 
						}
						
						
						
						
						// Only one of these blocks runs, because challenge4list is left unchanged
						// while the flags move on. Third place sets the flags to true/false.
						if (plugin.getConfig().getInt("challenge4list") == 1 && plugin.getConfig().getBoolean("challenge4boolean1") && plugin.getConfig().getBoolean("challenge4boolean2")) {
							// The killer's name fills %challenge4playerfirst% before the & colour
							// codes are translated and the message goes to all players.
							Bukkit.getServer().broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("challenge4listfinishedmessage").replaceAll("%challenge4playerfirst%", p.getName())));
							plugin.getConfig().set("challenge4boolean1", false);
							plugin.getConfig().set("challenge4boolean2", true);
							plugin.getConfig().set("challenge4confirm1", true);
							plugin.getConfig().set("challenge4firstplace", p.getName());
							plugin.saveConfig(); 
						}
						if (plugin.getConfig().getInt("challenge4list") == 3 && !plugin.getConfig().getBoolean("challenge4boolean1") && plugin.getConfig().getBoolean("challenge4boolean2")) {
							Bukkit.getServer().broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("challenge4listfinishedmessage2").replaceAll("%challenge4playersecond%", p.getName())));
							plugin.getConfig().set("challenge4boolean1", false);
							plugin.getConfig().set("challenge4boolean2", false);
							plugin.getConfig().set("challenge4confirm2", true);
							plugin.getConfig().set("challenge4secondplace", p.getName());
							plugin.saveConfig(); 
						}
						if (plugin.getConfig().getInt("challenge4list") == 5 && !plugin.getConfig().getBoolean("challenge4boolean1") && !plugin.getConfig().getBoolean("challenge4boolean2")) {
							Bukkit.getServer().broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("challenge4listfinishedmessage3").replaceAll("%challenge4playerthird%", p.getName())));
							plugin.getConfig().set("challenge4boolean1", true);
							plugin.getConfig().set("challenge4boolean2", false);
							plugin.getConfig().set("challenge4confirm3", true);
							// challenge4thirdplace records the name, and challenge4confirm3 marks
							// third place as taken.
							plugin.getConfig().set("challenge4thirdplace", p.getName());
							plugin.saveConfig(); 
						}
						
						
						
						
						
					}
				}
			}
		}
}
