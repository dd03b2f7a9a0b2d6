/*
 * Plugin main class: when enabled it prints a bold green notice to the console, binds the generate
 * command to a randomizer given this plugin, and writes the bundled default config.yml only if the
 * data folder lacks one; on disable it prints a bold red notice. buildSword is the item factory
 * that the command handler calls.
 */
package me.risen;

import java.io.File;
import java.util.ArrayList;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {
   
  
  public void onEnable() {
    Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "" + ChatColor.BOLD + "WeaponGenerator plugin has been ENABLED");
    registerCommands();
    File file = new File(getDataFolder(), "config.yml");
    if (!file.exists())
      saveDefaultConfig(); 
  }
  
  
  private void registerCommands() {
    getCommand("generate").setExecutor(new randomizer(this));
  }
  
  
  /**
   * The name and each lore line have their & colour codes translated, and the lore is always
   * exactly three lines, in argument order.
   */
  public ItemStack buildSword(Material material, String name, String lore1, String lore2, String lore3) {
    ItemStack item = new ItemStack(material);
    ItemMeta meta = item.getItemMeta();
    meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', name));
    ArrayList<String> lore = new ArrayList<>();
    lore.add(ChatColor.translateAlternateColorCodes('&', lore1));
    lore.add(ChatColor.translateAlternateColorCodes('&', lore2));
    lore.add(ChatColor.translateAlternateColorCodes('&', lore3));
    meta.setLore(lore);
    item.setItemMeta(meta);
    return item;
  }
  public void onDisable() {
    Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "WeaponGenerator plugin has been DISABLED");
  }
}
