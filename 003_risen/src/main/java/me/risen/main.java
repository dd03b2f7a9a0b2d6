/*
 * Plugin entry point. On enable it logs to the console, sets the challenges command executor and
 * registers every listener, handing each this instance so they can reach its config. It then
 * writes the bundled default config.yml if no file exists yet.
 */
package me.risen;

import java.io.File;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class main
  extends JavaPlugin
{
  public void onEnable()
  {
    Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "" + ChatColor.BOLD + "GlobalChallenges plugin has been ENABLED");
    registerCommands();
    registerEvents();
    File file = new File(getDataFolder(), "config.yml");
    if (!file.exists())
    {
      saveDefaultConfig();
      saveConfig();
    }
  }
  
  public void registerEvents()
  {
    PluginManager pm = Bukkit.getServer().getPluginManager();
    pm.registerEvents(new inventoryclick(this), this);
    pm.registerEvents(new equip(this), this);
    pm.registerEvents(new challenge1(this), this);
    pm.registerEvents(new challenge2(this), this);
    pm.registerEvents(new challenge3(this), this);
    pm.registerEvents(new challenge4(this), this);
    pm.registerEvents(new challenge5(this), this);
    pm.registerEvents(new challenge6(this), this);
    pm.registerEvents(new challenge7(this), this);
  }
  
  private void registerCommands()
  {
    // getCommand returns null unless challenges is declared in plugin.yml. This equip is a
    // separate instance from the listener one, so the two share no fields.
    getCommand("challenges").setExecutor(new equip(this));
  }
  
  
  public void onDisable()
  {
    Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "GlobalChallenges plugin has been DISABLED");
  }
}
