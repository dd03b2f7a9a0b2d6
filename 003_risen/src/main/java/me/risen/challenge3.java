/*
 * Counts each player's deaths in lava while challenge number 3 is in an active slot, and completes
 * the challenge when the count equals the configured target. Per-player counts and done flags are
 * stored under ChallengesCount in the plugin config, and a shared pair of flags records how many
 * players have finished. On completion the handler marks the player done, derives a list code from
 * the flags, and lets the matching block broadcast first, second or third place and move the flags
 * on.
 */
package me.risen;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;

public class challenge3 implements Listener {

    private main plugin;

    public challenge3(main plugin) {
        this.plugin = plugin;
    }

	public String cc(String message) {
		return ChatColor.translateAlternateColorCodes('&', message);
	}

	@EventHandler
	public void challenges3(PlayerDeathEvent e) {
		// j is 0 at the start of every call and is raised to 1 only on completion, so the j == 1
		// tests below always pass where they are reached.
		int j = 0;
		 // getEntity() is already the dying Player, and getPlayer() returns that same player.
		 Player p = e.getEntity().getPlayer();
		
		// Only runs while some active slot holds challenge 3.
		if (plugin.getConfig().getInt("challengesactive1") == 3 || plugin.getConfig().getInt("challengesactive2") == 3 || plugin.getConfig().getInt("challengesactive3") == 3) {

			
			 // getLastDamageCause() can be null when no damage was recorded, so it is checked
			 // first. LAVA is damage from touching lava; a death from burning after leaving lava
			 // has a fire cause instead and is not counted.
			 if (p.getLastDamageCause() != null && p.getLastDamageCause().getCause() == EntityDamageEvent.DamageCause.LAVA) {
				if (!plugin.getConfig().getBoolean("ChallengesCount." + p.getName() + ".challenge3count.boolean")) {
					
					// A missing count reads as 0, and each lava death adds 1.
					int challenge3count = plugin.getConfig().getInt("ChallengesCount." + p.getPlayer().getName() + ".challenge3count");
					challenge3count++;
					plugin.getConfig().set("ChallengesCount." + p.getPlayer().getName() + ".challenge3count", challenge3count);
				    plugin.saveConfig();
					// With challenge3numbers at 3, the third lava death brings the count to 3 and
					// completes the challenge; the done flag then blocks further counting, so
					// equality is enough.
					if (plugin.getConfig().getInt("ChallengesCount." + p.getPlayer().getName() + ".challenge3count") == plugin.getConfig().getInt("challenge3numbers")) {
						p.sendMessage(ChatColor.GREEN + "You have completed the challenge! Type /challenges claim to claim your prize!");
						plugin.getConfig().set("ChallengesCount." + p.getName() + ".challenge3count.boolean", true);
						plugin.saveConfig();
						
						   
						j++;
						
						
						// Flag pair to place code: true/true gives 1, false/true gives 3 and
						// false/false gives 5.
						if ((j == 1 && plugin.getConfig().getBoolean("challenge3boolean1") && plugin.getConfig().getBoolean("challenge3boolean2"))) {
							plugin.getConfig().set("challenge3list", 1);
							plugin.saveConfig(); 
						}
						if ((j == 1 && !plugin.getConfig().getBoolean("challenge3boolean1") && plugin.getConfig().getBoolean("challenge3boolean2"))) {
							plugin.getConfig().set("challenge3list", 3);
							plugin.saveConfig(); 
						}
						if ((j == 1 && !plugin.getConfig().getBoolean("challenge3boolean1") && !plugin.getConfig().getBoolean("challenge3boolean2"))) {
							plugin.getConfig().set("challenge3list", 5);
							plugin.saveConfig(); 
						}
						
						
						
						
						// Each block changes the flags but not challenge3list, so only one of the
						// three runs per completion. Third place sets the flags to true/false,
						// so no later finisher is placed.
						if (plugin.getConfig().getInt("challenge3list") == 1 && plugin.getConfig().getBoolean("challenge3boolean1") && plugin.getConfig().getBoolean("challenge3boolean2")) {
							// The dying player's name replaces %challenge3playerfirst%, and the &
							// codes are then turned into chat colours.
							Bukkit.getServer().broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("challenge3listfinishedmessage").replaceAll("%challenge3playerfirst%", p.getName())));
							plugin.getConfig().set("challenge3boolean1", false);
							plugin.getConfig().set("challenge3boolean2", true);
							plugin.getConfig().set("challenge3confirm1", true);
							plugin.getConfig().set("challenge3firstplace", p.getName());
							plugin.saveConfig(); 
						}
						if (plugin.getConfig().getInt("challenge3list") == 3 && !plugin.getConfig().getBoolean("challenge3boolean1") && plugin.getConfig().getBoolean("challenge3boolean2")) {
							Bukkit.getServer().broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("challenge3listfinishedmessage2").replaceAll("%challenge3playersecond%", p.getName())));
							plugin.getConfig().set("challenge3boolean1", false);
							plugin.getConfig().set("challenge3boolean2", false);
							plugin.getConfig().set("challenge3confirm2", true);
							plugin.getConfig().set("challenge3secondplace", p.getName());
							plugin.saveConfig(); 
						}
						if (plugin.getConfig().getInt("challenge3list") == 5 && !plugin.getConfig().getBoolean("challenge3boolean1") && !plugin.getConfig().getBoolean("challenge3boolean2")) {
							Bukkit.getServer().broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("challenge3listfinishedmessage3").replaceAll("%challenge3playerthird%", p.getName())));
							plugin.getConfig().set("challenge3boolean1", true);
							plugin.getConfig().set("challenge3boolean2", false);
							plugin.getConfig().set("challenge3confirm3", true);
							// challenge3thirdplace stores the name; the place fields written here
							// and above are not read by this handler.
							plugin.getConfig().set("challenge3thirdplace", p.getName());
							plugin.saveConfig(); 
						}
						
						
						
						
						
					}
				}
			}
		} 
		
	}
}
