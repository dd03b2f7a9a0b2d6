/*
 * Picks a randomized, color-prefixed death message for each player death, first for deaths caused
 * by another player and then by the last damage cause (lava, drowning, entity explosion, fall,
 * wither, fire tick). The single onDeath handler draws a number from 1 to 4 to choose the text,
 * and each category keeps its own counter in an instance field. Once a counter passes 5, a
 * repeat-death message replaces the random one and that counter resets. Because the counters are
 * fields, they are shared across every player whose death this one listener instance handles.
 */
package me.risen;

import java.util.Random;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;

public class chat implements Listener {
	/**
	 * Per-category tallies, raised each time a message in that category is set: count1 player
	 * kills, count2 lava, count3 drowning, count4 entity explosion, count5 fall, count7 fire tick.
	 */
	int count1 = 0;
	int count2 = 0;
	int count3 = 0;
	int count4 = 0;
	int count5 = 0;
	int count6 = 0;
    int count7 = 0;
	/**
	 * One generator is reused for every roll in every event.
	 */
	Random r = new Random();

	
	@EventHandler
	public void onDeath(PlayerDeathEvent e) {

		// Uniform value from 1 to 4; values 3 and 4 give the same text, so that message comes up
		// about half the time.
		int m = r.nextInt(4) + 1;

		// Null when no player gets the kill; it is only dereferenced after the instanceof check
		// below.
		Player killer = e.getEntity().getKiller();
		Player p = e.getEntity().getPlayer();




			//Killed by Players
			if(e.getEntity().getKiller() instanceof Player) {
				// These are separate if blocks, not else-if, and each one re-rolls m after setting
				// a message, so a later block can match the new value and overwrite the text. For
				// example, m = 4 sets the first text and re-rolls to 2, the m == 2 block replaces
				// it and re-rolls to 3, and count1 rises by 2 for this single death.
				if(m == 4) {
					e.setDeathMessage(ChatColor.AQUA + p.getName() + " has somehow died to " + killer.getDisplayName());
					m = r.nextInt(4) + 1;
					count1++;
				}
				if(m == 3) {
					e.setDeathMessage(ChatColor.AQUA + p.getName() + " has somehow died to " + killer.getDisplayName());
					m = r.nextInt(4) + 1;
					count1++;
				}
				if(m == 2) {
					e.setDeathMessage(ChatColor.AQUA + p.getName() + " took a fat L to " + killer.getDisplayName());
					m = r.nextInt(4) + 1;
					count1++;
				}
				if(m == 1) {
					e.setDeathMessage(ChatColor.AQUA + p.getName() + " is triggered because he/she got slayed by " + killer.getDisplayName());
					m = r.nextInt(4) + 1;
					count1++;
						}
					// Runs after the random blocks so the repeat message replaces whatever they
					// set; the counter reaches 6 after the sixth increment, which may take fewer
					// deaths because of the repeated matches, and then restarts at 0.
					if(count1 > 5) {
						e.setDeathMessage(ChatColor.AQUA + p.getName() + " keeps dying to " + killer.getDisplayName() + " and he/she becoming worse and worse at Minecraft" );
						count1 = 0;
					}
				}
		// No recorded damage cause, nothing more to check
		if(p.getLastDamageCause() == null) {
			// Returning here keeps any player-kill message already set.
			return;
		}
		//Killed by LAVA
if(p.getLastDamageCause().getCause() == EntityDamageEvent.DamageCause.LAVA) {


					// From here the causes form an else-if chain, so at most one category runs. m
					// is whatever value the player-kill blocks left after re-rolling, or the first
					// roll if no player made the kill. A matched cause overwrites the player-kill
					// text.
					if(m == 4) {
						e.setDeathMessage(ChatColor.AQUA + p.getName() + " has burned all of his/her hopes and dreams...");
						m = r.nextInt(4) + 1;
						count2++;
					}
					if(m == 3) {
						e.setDeathMessage(ChatColor.AQUA + p.getName() + " has burned all of his/her hopes and dreams...");
						m = r.nextInt(4) + 1;
						count2++;
					}
					if(m == 2) {
						e.setDeathMessage(ChatColor.AQUA + p.getName() + "  slipped on a banana and fell head first into Lava");
						m = r.nextInt(4) + 1;
						count2++;
					}
					if(m == 1) {
						e.setDeathMessage(ChatColor.AQUA + p.getName() + " touched lava with his/her bare hands to see what would happen...");
						m = r.nextInt(4) + 1;
						count2++;
					}

					if(count2 > 5) {
						e.setDeathMessage(ChatColor.AQUA + p.getName() + " keeps dying to Lava and it's becoming an ongoing problem for him/her");
						count2 = 0;
					}
				} else

		//Killed by Water/Drowned
				if(p.getLastDamageCause().getCause() == EntityDamageEvent.DamageCause.DROWNING) {
					if(m == 4) {
						e.setDeathMessage(ChatColor.AQUA + p.getName() + " thought he/she could breathe forever");
						m = r.nextInt(4) + 1;
						count3++;
					}
					if(m == 3) {
						e.setDeathMessage(ChatColor.AQUA + p.getName() + " thought he/she could breathe forever");
						m = r.nextInt(4) + 1;
						count3++;
					}
					if(m == 2) {
						e.setDeathMessage(ChatColor.AQUA + p.getName() + " realized that he/she is not a fish, sad day. ");
						m = r.nextInt(4) + 1;
						count3++;
					}
					if(m == 1) {
						e.setDeathMessage(ChatColor.AQUA + p.getName() + " tested his/her ability to breathe under the water the longest");
						m = r.nextInt(4) + 1;
						count3++;
					}

					if(count3 > 5) {
						e.setDeathMessage(ChatColor.AQUA + p.getName() + " keeps Drowning in Water and it's becoming an ongoing problem for him/her");
						count3 = 0;
					}
				} else

		//Killed by Entity Explosion
					if(p.getLastDamageCause().getCause() == EntityDamageEvent.DamageCause.ENTITY_EXPLOSION) {

					// Same re-roll cascade as above, so count4 can rise more than once per death.
					if(m == 4) {
						e.setDeathMessage(ChatColor.AQUA + p.getName() + " has been exploded into approximately 1,653,413 different pieces");
						m = r.nextInt(4) + 1;
						count4++;
					}
					if(m == 3) {
						e.setDeathMessage(ChatColor.AQUA + p.getName() + " has been exploded into approximately 1,653,413 different pieces");
						m = r.nextInt(4) + 1;
						count4++;
					}
					if(m == 2) {
						e.setDeathMessage(ChatColor.AQUA + p.getName() + " made contact with a creeper");
						m = r.nextInt(4) + 1;
						count4++;
					}
					if(m == 1) {
						e.setDeathMessage(ChatColor.AQUA + p.getName() + " turned into an ignited bomb");
						m = r.nextInt(4) + 1;
						count4++;
					}

					if(count4 > 5) {
						e.setDeathMessage(ChatColor.AQUA + p.getName() + " keeps getting blown up by a creeper and it's becoming an ongoing problem for him/her");
						count4 = 0;
					}
			} else

		//Killed by FALL
			if(p.getLastDamageCause().getCause() == EntityDamageEvent.DamageCause.FALL) {
				if(m == 4) {
					e.setDeathMessage(ChatColor.AQUA + p.getName() + " just thought he/she could fly, like what goes through your head to do these things");
					m = r.nextInt(4) + 1;
					count5++;
				}
				if(m == 3) {
					e.setDeathMessage(ChatColor.AQUA + p.getName() + " just thought he/she could fly, like what goes through your head to do these things");
					m = r.nextInt(4) + 1;
					count5++;
				}
				if(m == 2) {
					e.setDeathMessage(ChatColor.AQUA + p.getName() + " landed face first onto the earth and died");
					m = r.nextInt(4) + 1;
					count5++;
				}
				if(m == 1) {
					e.setDeathMessage(ChatColor.AQUA + p.getName() + " hit the ground to suffer death");
					m = r.nextInt(4) + 1;
					count5++;
				}

				if(count5 > 5) {
					e.setDeathMessage(ChatColor.AQUA + p.getName() + " keeps hitting the ground to hard and it's becoming an ongoing problem for him/her");
					count5 = 0;
				}
			} else

				//Killed by Wither
				if(p.getLastDamageCause().getCause() == EntityDamageEvent.DamageCause.WITHER) {
					e.setDeathMessage(ChatColor.AQUA + p.getName() + " ");

				} else

					//Killed by Fire
					if(p.getLastDamageCause().getCause() == EntityDamageEvent.DamageCause.FIRE_TICK) {
						// Causes not matched in this chain, FIRE among them, keep the earlier
						// message: a player-kill text or the server default.
						if(m == 4) {
							e.setDeathMessage(ChatColor.AQUA + p.getName() + " got toasted in a fire");
							m = r.nextInt(4) + 1;
                            count7++;
						}
						if(m == 3) {
							e.setDeathMessage(ChatColor.AQUA + p.getName() + " got toasted in a fire");
							m = r.nextInt(4) + 1;
                            count7++;
						}
						if(m == 2) {
							e.setDeathMessage(ChatColor.AQUA + p.getName() + " got melted");
							m = r.nextInt(4) + 1;
                            count7++;
						}
						if(m == 1) {
							e.setDeathMessage(ChatColor.AQUA + p.getName() + " burned to a crisp");
							m = r.nextInt(4) + 1;
                            count7++;
						}

						// The fire-tick tally passes 5 on its sixth increment, the repeat message
						// replaces the random one, and the tally restarts.
						if(count7 > 5) {
							e.setDeathMessage(ChatColor.AQUA + p.getName() + " keeps getting burned and it's becoming an ongoing problem for him/her");
							count7 = 0;
						}

					}
			}
		}
