/*
 * Handles the generate command by giving a player with the generator.admin permission one randomly
 * chosen sword carrying randomly chained enchantments. onCommand rolls a sword tier from 1 to 5
 * and an enchantment code from 1 to 12. The matching tier branch then asks the plugin's buildSword
 * for an item named and described by the config keys names, lore1, lore2 and lore3. Twelve ordered
 * checks apply enchantments, re-rolling the code after each hit, before the sword goes into the
 * inventory. Every path returns true, so the server never shows the command's usage text.
 */
package me.risen;

import java.util.Random;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class randomizer
  implements CommandExecutor {
  /**
   * Owning plugin, kept to reach buildSword and getConfig; the config is looked up on each command
   * rather than copied into this handler.
   */
  private main plugin;
  
  /**
   * Built once in the plugin's registerCommands, so this single instance handles every run of
   * generate.
   */
  public randomizer(main plugin) {
    this.plugin = plugin;
  }
  
  /**
   * The label and args are never read, so extra words after the command change nothing; the sender
   * is cast to Player only after the instanceof check below.
   */
  public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {
    // Only a player can be given a sword, so any other sender is told so and gets nothing.
    if (!(s instanceof Player)) {
      s.sendMessage("You must be a player to execute this command!");
      return true;
    }
    Player p = (Player) s;
    PlayerInventory pi = p.getInventory();
    // A fresh Random per call draws the two rolls independently and uniformly: nextInt(5)+1 gives
    // a tier from 1 to 5, nextInt(12)+1 an enchantment code from 1 to 12.
    Random r = new Random(); 
    int number = r.nextInt(5) + 1;
    int Enchants = r.nextInt(12) + 1;
      // Senders without generator.admin skip all branches and reach the final return with no item
      // and no reply.
      if (p.hasPermission("generator.admin")) {
            // The tier roll picks one equally likely branch, 1 wood, 2 stone, 3 gold, 4 iron, 5
            // diamond, and each branch returns, so at most one sword is given per command.
            if (number == 1) {
            // Every tier reads the same four config keys, so two swords differ only by material
            // and enchantments; buildSword translates & colour codes in those strings.
            ItemStack WoodSword = this.plugin.buildSword(Material.WOOD_SWORD, this.plugin.getConfig().getString("names"), this.plugin.getConfig().getString("lore1"), this.plugin.getConfig().getString("lore2"), this.plugin.getConfig().getString("lore3"));
            if (Enchants == 1) { WoodSword.addEnchantment(Enchantment.DAMAGE_ALL, 1); number = r.nextInt(5) + 1; Enchants = r.nextInt(12) + 1; }
            // The first roll's check is always reached, so each sword gets at least one
            // enchantment; every hit then re-rolls the code, and since the checks run in ascending
            // order only a new value above the current one can match again.
            if (Enchants == 2) { WoodSword.addEnchantment(Enchantment.DAMAGE_ALL, 2); number = r.nextInt(5) + 1; Enchants = r.nextInt(12) + 1; }
            if (Enchants == 3) { WoodSword.addEnchantment(Enchantment.DAMAGE_ALL, 3); number = r.nextInt(5) + 1; Enchants = r.nextInt(12) + 1; }
            // Example: a first roll of 2 adds Sharpness II and re-rolls to 9; the checks for 3 to
            // 8 miss, the check for 9 adds Fire Aspect II and re-rolls to 4, which no later check
            // matches, so the sword keeps those two.
            if (Enchants == 4) { WoodSword.addEnchantment(Enchantment.DAMAGE_ALL, 4); number = r.nextInt(5) + 1; Enchants = r.nextInt(12) + 1; }
            // If a re-roll lands on a higher Sharpness code, say 1 then 4, the second call sets
            // the level again, so the sword ends with Sharpness IV rather than two Sharpness
            // entries.
            if (Enchants == 5) { WoodSword.addEnchantment(Enchantment.DAMAGE_ALL, 5); number = r.nextInt(5) + 1; Enchants = r.nextInt(12) + 1; }
            // From code k the chain continues only if the re-roll is above k, a chance of
            // (12-k)/12: from 6 that is 6 in 12, from 11 only 1 in 12.
            if (Enchants == 6) { WoodSword.addEnchantment(Enchantment.KNOCKBACK, 1); number = r.nextInt(5) + 1; Enchants = r.nextInt(12) + 1; }
            if (Enchants == 7) { WoodSword.addEnchantment(Enchantment.KNOCKBACK, 2); number = r.nextInt(5) + 1; Enchants = r.nextInt(12) + 1; }
            if (Enchants == 8) { WoodSword.addEnchantment(Enchantment.FIRE_ASPECT, 1); number = r.nextInt(5) + 1; Enchants = r.nextInt(12) + 1; }
            if (Enchants == 9) { WoodSword.addEnchantment(Enchantment.FIRE_ASPECT, 2); number = r.nextInt(5) + 1; Enchants = r.nextInt(12) + 1; }
            // The Unbreaking codes come last, so after a hit on 10 to 12 only a higher Unbreaking
            // code can follow, which just raises that one enchantment's level.
            if (Enchants == 10) { WoodSword.addEnchantment(Enchantment.DURABILITY, 1); number = r.nextInt(5) + 1; Enchants = r.nextInt(12) + 1; }
            if (Enchants == 11) { WoodSword.addEnchantment(Enchantment.DURABILITY, 2); number = r.nextInt(5) + 1; Enchants = r.nextInt(12) + 1; }
            // Code 12 is the final check, so whatever it re-rolls to is never tested and the chain
            // ends here.
            if (Enchants == 12) { WoodSword.addEnchantment(Enchantment.DURABILITY, 3); number = r.nextInt(5) + 1; Enchants = r.nextInt(12) + 1; }
            // Swords do not stack, so the finished sword goes into an empty slot of the player's
            // inventory.
            pi.addItem(WoodSword);
            number = r.nextInt(5) + 1;
            Enchants = r.nextInt(12) + 1;
            return true;
            } 
              // Stone tier; same build and enchantment chain as the wood branch, differing only in
              // Material.STONE_SWORD, so an edit to the chain must be repeated in all five
              // branches.
              if (number == 2) {
            ItemStack StoneSword = this.plugin.buildSword(Material.STONE_SWORD, this.plugin.getConfig().getString("names"), this.plugin.getConfig().getString("lore1"), this.plugin.getConfig().getString("lore2"), this.plugin.getConfig().getString("lore3"));
            if (Enchants == 1) { StoneSword.addEnchantment(Enchantment.DAMAGE_ALL, 1); number = r.nextInt(5) + 1; Enchants = r.nextInt(12) + 1; }
            if (Enchants == 2) { StoneSword.addEnchantment(Enchantment.DAMAGE_ALL, 2); number = r.nextInt(5) + 1; Enchants = r.nextInt(12) + 1; }
            if (Enchants == 3) { StoneSword.addEnchantment(Enchantment.DAMAGE_ALL, 3); number = r.nextInt(5) + 1; Enchants = r.nextInt(12) + 1; }
            if (Enchants == 4) { StoneSword.addEnchantment(Enchantment.DAMAGE_ALL, 4); number = r.nextInt(5) + 1; Enchants = r.nextInt(12) + 1; }
            if (Enchants == 5) { StoneSword.addEnchantment(Enchantment.DAMAGE_ALL, 5); number = r.nextInt(5) + 1; Enchants = r.nextInt(12) + 1; }
            if (Enchants == 6) { StoneSword.addEnchantment(Enchantment.KNOCKBACK, 1); number = r.nextInt(5) + 1; Enchants = r.nextInt(12) + 1; }
            if (Enchants == 7) { StoneSword.addEnchantment(Enchantment.KNOCKBACK, 2); number = r.nextInt(5) + 1; Enchants = r.nextInt(12) + 1; }
            if (Enchants == 8) { StoneSword.addEnchantment(Enchantment.FIRE_ASPECT, 1); number = r.nextInt(5) + 1; Enchants = r.nextInt(12) + 1; }
            if (Enchants == 9) { StoneSword.addEnchantment(Enchantment.FIRE_ASPECT, 2); number = r.nextInt(5) + 1; Enchants = r.nextInt(12) + 1; }
            if (Enchants == 10) { StoneSword.addEnchantment(Enchantment.DURABILITY, 1); number = r.nextInt(5) + 1; Enchants = r.nextInt(12) + 1; }
            if (Enchants == 11) { StoneSword.addEnchantment(Enchantment.DURABILITY, 2); number = r.nextInt(5) + 1; Enchants = r.nextInt(12) + 1; }
            if (Enchants == 12) { StoneSword.addEnchantment(Enchantment.DURABILITY, 3); number = r.nextInt(5) + 1; Enchants = r.nextInt(12) + 1; }
            pi.addItem(StoneSword);
            number = r.nextInt(5) + 1;
            Enchants = r.nextInt(12) + 1;
            return true;
              } 
               // Gold tier, identical to the others apart from Material.GOLD_SWORD.
               if (number == 3) {
            ItemStack GoldSword = this.plugin.buildSword(Material.GOLD_SWORD, this.plugin.getConfig().getString("names"), this.plugin.getConfig().getString("lore1"), this.plugin.getConfig().getString("lore2"), this.plugin.getConfig().getString("lore3"));
            if (Enchants == 1) { GoldSword.addEnchantment(Enchantment.DAMAGE_ALL, 1); number = r.nextInt(5) + 1; Enchants = r.nextInt(12) + 1; }
            if (Enchants == 2) { GoldSword.addEnchantment(Enchantment.DAMAGE_ALL, 2); number = r.nextInt(5) + 1; Enchants = r.nextInt(12) + 1; }
            if (Enchants == 3) { GoldSword.addEnchantment(Enchantment.DAMAGE_ALL, 3); number = r.nextInt(5) + 1; Enchants = r.nextInt(12) + 1; }
            if (Enchants == 4) { GoldSword.addEnchantment(Enchantment.DAMAGE_ALL, 4); number = r.nextInt(5) + 1; Enchants = r.nextInt(12) + 1; }
            if (Enchants == 5) { GoldSword.addEnchantment(Enchantment.DAMAGE_ALL, 5); number = r.nextInt(5) + 1; Enchants = r.nextInt(12) + 1; }
            if (Enchants == 6) { GoldSword.addEnchantment(Enchantment.KNOCKBACK, 1); number = r.nextInt(5) + 1; Enchants = r.nextInt(12) + 1; }
            if (Enchants == 7) { GoldSword.addEnchantment(Enchantment.KNOCKBACK, 2); number = r.nextInt(5) + 1; Enchants = r.nextInt(12) + 1; }
            if (Enchants == 8) { GoldSword.addEnchantment(Enchantment.FIRE_ASPECT, 1); number = r.nextInt(5) + 1; Enchants = r.nextInt(12) + 1; }
            if (Enchants == 9) { GoldSword.addEnchantment(Enchantment.FIRE_ASPECT, 2); number = r.nextInt(5) + 1; Enchants = r.nextInt(12) + 1; }
            if (Enchants == 10) { GoldSword.addEnchantment(Enchantment.DURABILITY, 1); number = r.nextInt(5) + 1; Enchants = r.nextInt(12) + 1; }
            if (Enchants == 11) { GoldSword.addEnchantment(Enchantment.DURABILITY, 2); number = r.nextInt(5) + 1; Enchants = r.nextInt(12) + 1; }
            if (Enchants == 12) { GoldSword.addEnchantment(Enchantment.DURABILITY, 3); number = r.nextInt(5) + 1; Enchants = r.nextInt(12) + 1; }
            pi.addItem(GoldSword);
            number = r.nextInt(5) + 1;
            Enchants = r.nextInt(12) + 1;
            return true;
               } 
              // Iron tier, identical apart from Material.IRON_SWORD.
              if (number == 4) {
            ItemStack IronSword = this.plugin.buildSword(Material.IRON_SWORD, this.plugin.getConfig().getString("names"), this.plugin.getConfig().getString("lore1"), this.plugin.getConfig().getString("lore2"), this.plugin.getConfig().getString("lore3"));
            if (Enchants == 1) { IronSword.addEnchantment(Enchantment.DAMAGE_ALL, 1); number = r.nextInt(5) + 1; Enchants = r.nextInt(12) + 1; }
            if (Enchants == 2) { IronSword.addEnchantment(Enchantment.DAMAGE_ALL, 2); number = r.nextInt(5) + 1; Enchants = r.nextInt(12) + 1; }
            if (Enchants == 3) { IronSword.addEnchantment(Enchantment.DAMAGE_ALL, 3); number = r.nextInt(5) + 1; Enchants = r.nextInt(12) + 1; }
            if (Enchants == 4) { IronSword.addEnchantment(Enchantment.DAMAGE_ALL, 4); number = r.nextInt(5) + 1; Enchants = r.nextInt(12) + 1; }
            if (Enchants == 5) { IronSword.addEnchantment(Enchantment.DAMAGE_ALL, 5); number = r.nextInt(5) + 1; Enchants = r.nextInt(12) + 1; }
            if (Enchants == 6) { IronSword.addEnchantment(Enchantment.KNOCKBACK, 1); number = r.nextInt(5) + 1; Enchants = r.nextInt(12) + 1; }
            if (Enchants == 7) { IronSword.addEnchantment(Enchantment.KNOCKBACK, 2); number = r.nextInt(5) + 1; Enchants = r.nextInt(12) + 1; }
            if (Enchants == 8) { IronSword.addEnchantment(Enchantment.FIRE_ASPECT, 1); number = r.nextInt(5) + 1; Enchants = r.nextInt(12) + 1; }
            if (Enchants == 9) { IronSword.addEnchantment(Enchantment.FIRE_ASPECT, 2); number = r.nextInt(5) + 1; Enchants = r.nextInt(12) + 1; }
            if (Enchants == 10) { IronSword.addEnchantment(Enchantment.DURABILITY, 1); number = r.nextInt(5) + 1; Enchants = r.nextInt(12) + 1; }
            if (Enchants == 11) { IronSword.addEnchantment(Enchantment.DURABILITY, 2); number = r.nextInt(5) + 1; Enchants = r.nextInt(12) + 1; }
            if (Enchants == 12) { IronSword.addEnchantment(Enchantment.DURABILITY, 3); number = r.nextInt(5) + 1; Enchants = r.nextInt(12) + 1; }
            pi.addItem(IronSword);
            number = r.nextInt(5) + 1;
            Enchants = r.nextInt(12) + 1;
            return true;
              } 
                // Diamond tier, identical apart from Material.DIAMOND_SWORD; the tier roll never
                // exceeds 5, so no admin roll is left unhandled.
                if (number == 5) {
            ItemStack DiamondSword = this.plugin.buildSword(Material.DIAMOND_SWORD, this.plugin.getConfig().getString("names"), this.plugin.getConfig().getString("lore1"), this.plugin.getConfig().getString("lore2"), this.plugin.getConfig().getString("lore3"));
            if (Enchants == 1) { DiamondSword.addEnchantment(Enchantment.DAMAGE_ALL, 1); number = r.nextInt(5) + 1; Enchants = r.nextInt(12) + 1; }
            if (Enchants == 2) { DiamondSword.addEnchantment(Enchantment.DAMAGE_ALL, 2); number = r.nextInt(5) + 1; Enchants = r.nextInt(12) + 1; }
            if (Enchants == 3) { DiamondSword.addEnchantment(Enchantment.DAMAGE_ALL, 3); number = r.nextInt(5) + 1; Enchants = r.nextInt(12) + 1; }
            if (Enchants == 4) { DiamondSword.addEnchantment(Enchantment.DAMAGE_ALL, 4); number = r.nextInt(5) + 1; Enchants = r.nextInt(12) + 1; }
            if (Enchants == 5) { DiamondSword.addEnchantment(Enchantment.DAMAGE_ALL, 5); number = r.nextInt(5) + 1; Enchants = r.nextInt(12) + 1; }
            if (Enchants == 6) { DiamondSword.addEnchantment(Enchantment.KNOCKBACK, 1); number = r.nextInt(5) + 1; Enchants = r.nextInt(12) + 1; }
            if (Enchants == 7) { DiamondSword.addEnchantment(Enchantment.KNOCKBACK, 2); number = r.nextInt(5) + 1; Enchants = r.nextInt(12) + 1; }
            if (Enchants == 8) { DiamondSword.addEnchantment(Enchantment.FIRE_ASPECT, 1); number = r.nextInt(5) + 1; Enchants = r.nextInt(12) + 1; }
            if (Enchants == 9) { DiamondSword.addEnchantment(Enchantment.FIRE_ASPECT, 2); number = r.nextInt(5) + 1; Enchants = r.nextInt(12) + 1; }
            if (Enchants == 10) { DiamondSword.addEnchantment(Enchantment.DURABILITY, 1); number = r.nextInt(5) + 1; Enchants = r.nextInt(12) + 1; }
            if (Enchants == 11) { DiamondSword.addEnchantment(Enchantment.DURABILITY, 2); number = r.nextInt(5) + 1; Enchants = r.nextInt(12) + 1; }
            if (Enchants == 12) { DiamondSword.addEnchantment(Enchantment.DURABILITY, 3); number = r.nextInt(5) + 1; Enchants = r.nextInt(12) + 1; }
            pi.addItem(DiamondSword);
            number = r.nextInt(5) + 1;
            Enchants = r.nextInt(12) + 1;
            return true;
                } 
      } 
    // Only non-admin players get here, since every admin roll returns inside one of the branches
    // above.
    return true;
  }
}
