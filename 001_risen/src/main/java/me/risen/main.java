/*
 * Plugin entry point that logs enable and disable to the console and registers one chat listener,
 * whose counters are shared by every death event it handles.
 */
package me.risen;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {

    @Override
    public void onEnable() {
        Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "FunnyDeathMessages plugin has been enabled!");
        Bukkit.getServer().getPluginManager().registerEvents(new chat(), this);

    }

    @Override
    public void onDisable() {
        Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.RED + "FunnyDeathMessages has been disabled!");
    }
}
