/*
 * Serves the challenges command for players, and takes all of its data from the plugin's
 * configuration. With no arguments it reads the player's seven progress counters, builds a 27-slot
 * menu, fills it with the challenges named by the three challengesactive keys and three reward
 * items, and opens it. With the single argument claim it runs 21 placing checks. For each check
 * where the stored placing name equals the player's name and the matching confirm flag is true, it
 * runs two configured console commands, messages the player, clears the flag and saves. The
 * arguments reset and reload only act for holders of challenges.admin, and every config write here
 * is followed by plugin.saveConfig().
 */
package me.risen;

import java.util.ArrayList;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Implements CommandExecutor, so Bukkit hands each command to onCommand. Each call reads the
 * config as it is at that moment, so edits saved by other code or brought in by a reload show on
 * the next command without rebuilding this object.
 */
public class equip implements CommandExecutor, Listener {

    /**
     * Owning plugin. Its config is the only store this class uses: reads go through getInt,
     * getString and getBoolean, and writes go through set followed by saveConfig.
     */
    private main plugin;
    /**
     * Keeps the plugin reference and reads nothing yet, so building this object does not depend on
     * the config's contents; every key is looked up later, inside onCommand.
     */
    public equip(main plugin) {
        this.plugin = plugin;
    }

    /**
     * Converts '&' colour codes into Minecraft's section-sign codes, so "&cHi" comes back as "Hi"
     * shown in red. onCommand calls ChatColor.translateAlternateColorCodes directly with the same
     * '&' marker, so changing this helper does not change the menu or claim text.
     */
    public String cc(String s){
        return ChatColor.translateAlternateColorCodes('&',s);
    }

    ArrayList<String> claim = new ArrayList<>();

    /**
     * Returns false only for a sender that is not a player; Bukkit treats false as a failed
     * command and shows the usage text registered for it. Every player path returns true,
     * including unknown subcommands, two or more arguments, and denied admin actions, so players
     * never see that usage text.
     */
    public boolean onCommand (CommandSender s, Command cmd, String label, String [] args){

        // Console and command-block senders stop here, before the Player casts further down, which
        // would otherwise throw ClassCastException.
        if(! (s instanceof Player)){
            s.sendMessage("You must be a player to execute this command!");
            return false;
        }

        // The name is compared without regard to case. Any other command sent to this executor
        // skips everything and returns true without a message.
        if(cmd.getName().equalsIgnoreCase("challenges")){

            // The menu branch. After it opens the inventory, control goes on to the argument
            // checks below; none of them match when there are zero arguments, so the call ends
            // with true.
            if(args.length == 0){
                final Player p = (Player) s;

                // Counters live under ChallengesCount.<player name>.challengeNcount. getInt
                // returns 0 for a missing path, so a player with no recorded progress sees 0 in
                // every progress line. Each of the seven is read once here and used only in its
                // own challenge block.
                int challenge1count = plugin.getConfig().getInt("ChallengesCount."+p.getName()+".challenge1count");
                int challenge2count = plugin.getConfig().getInt("ChallengesCount."+p.getName()+".challenge2count");
                int challenge3count = plugin.getConfig().getInt("ChallengesCount."+p.getPlayer().getName()+".challenge3count");
                int challenge4count = plugin.getConfig().getInt("ChallengesCount."+p.getPlayer().getName()+".challenge4count");
                int challenge5count = plugin.getConfig().getInt("ChallengesCount."+p.getPlayer().getName()+".challenge5count");
                int challenge6count = plugin.getConfig().getInt("ChallengesCount."+p.getPlayer().getName()+".challenge6count");
                int challenge7count = plugin.getConfig().getInt("ChallengesCount."+p.getPlayer().getName()+".challenge7count");

                // 27 slots make three rows of nine, indices 0 to 26, with no holder and the title
                // "Daily Challenges". Column 0 of each row, slots 0, 9 and 18, goes to the reward
                // items placed at the end. Any challenge spot must fall inside 0..26 for setItem
                // to accept it.
                Inventory inv = Bukkit.createInventory(null, 27, "Daily Challenges");

                // Each of the seven blocks that follow builds its item only when at least one of
                // challengesactive1, challengesactive2 or challengesactive3 holds that challenge's
                // number, 1 here. The block then puts the item at the spot key paired with each
                // matching active key. Example: challengesactive2 = 1 and challengesactive2spot =
                // 13 put this item in slot 13. If two active keys hold the same number, the item
                // goes into both spots, and a number outside 1..7 places nothing for that key.
                if(plugin.getConfig().getInt("challengesactive1") == 1 || plugin.getConfig().getInt("challengesactive2") == 1 || plugin.getConfig().getInt("challengesactive3") == 1) {

                    // getMaterial looks up the configured text as a Material constant name, so
                    // challenge1material needs the exact enum spelling, such as STONE.
                    ItemStack challenge1 = new ItemStack(Material.getMaterial(plugin.getConfig().getString("challenge1material")));
                    ItemMeta challenge1Meta = challenge1.getItemMeta();
                    // getItemMeta hands back a copy, so the name set here only reaches the item
                    // through setItemMeta. The lore is added to the same meta object and applied
                    // again further down.
                    challenge1Meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("challenge1name")));
                    challenge1.setItemMeta(challenge1Meta);
                    ArrayList<String> challenge1lores = new ArrayList<>();
                    // The lore always has six lines in this order: the shared time text, the
                    // description, the player's progress, then the first, second and third placing
                    // lines.
                    challenge1lores.add(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("time")));
                    // %challenge1numbers% becomes the integer under challenge1numbers. Example: a
                    // description "Goal: %challenge1numbers%" with challenge1numbers = 500 shows
                    // "Goal: 500". The text is coloured after the substitution, so '&' codes in
                    // either part are converted.
                    challenge1lores.add(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("challenge1description").replaceAll("%challenge1numbers%", String.valueOf(plugin.getConfig().getInt("challenge1numbers")))));
                    // The progress placeholder for this challenge is %grass_count%, filled with
                    // the challenge1count read above; a player with no entry shows 0.
                    challenge1lores.add(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("challenge1progressmessage").replaceAll("%grass_count%", String.valueOf(challenge1count))));
                    // Placing lines put the names stored under challenge1firstplace, secondplace
                    // and thirdplace into their own tokens. These are the same keys the claim
                    // branch compares against the player's name.
                    challenge1lores.add(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("challenge1firstplacelore").replaceAll("%challenge1playerfirst%", plugin.getConfig().getString("challenge1firstplace"))));
                    challenge1lores.add(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("challenge1secondplacelore").replaceAll("%challenge1playersecond%", plugin.getConfig().getString("challenge1secondplace"))));
                    challenge1lores.add(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("challenge1thirdplacelore").replaceAll("%challenge1playerthird%", plugin.getConfig().getString("challenge1thirdplace"))));
                    // The lore is set on the meta that already carries the display name, and the
                    // meta is then applied again so both reach the item.
                    challenge1Meta.setLore(challenge1lores);
                    challenge1.setItemMeta(challenge1Meta);


                    // Placement is decided per active key, so a single challenge can fill up to
                    // three spots.
                    if (plugin.getConfig().getInt("challengesactive1") == 1){
                        inv.setItem(plugin.getConfig().getInt("challengesactive1spot"), challenge1);
                    }
                    if (plugin.getConfig().getInt("challengesactive2") == 1){
                        inv.setItem(plugin.getConfig().getInt("challengesactive2spot"), challenge1);
                    }
                    if (plugin.getConfig().getInt("challengesactive3") == 1){
                        inv.setItem(plugin.getConfig().getInt("challengesactive3spot"), challenge1);
                    }

                }

                    // Same pattern for challenge number 2, using the challenge2* keys and the
                    // player's challenge2count.
                    if (plugin.getConfig().getInt("challengesactive1") == 2 || plugin.getConfig().getInt("challengesactive2") == 2 || plugin.getConfig().getInt("challengesactive3") == 2) {
                        ItemStack challenge2 = new ItemStack(Material.getMaterial(plugin.getConfig().getString("challenge2material")));
                        ItemMeta challenge2Meta = challenge2.getItemMeta();
                        challenge2Meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("challenge2name")));
                        challenge2.setItemMeta(challenge2Meta);
                        ArrayList<String> challenge2lores = new ArrayList<>();
                        challenge2lores.add(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("time")));
                        challenge2lores.add(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("challenge2description").replaceAll("%challenge2numbers%", String.valueOf(plugin.getConfig().getInt("challenge2numbers")))));
                        // The progress token for challenge 2 is %blaze_count%.
                        challenge2lores.add(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("challenge2progressmessage").replaceAll("%blaze_count%", String.valueOf(challenge2count))));
                        challenge2lores.add(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("challenge2firstplacelore").replaceAll("%challenge2playerfirst%", plugin.getConfig().getString("challenge2firstplace"))));
                        challenge2lores.add(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("challenge2secondplacelore").replaceAll("%challenge2playersecond%", plugin.getConfig().getString("challenge2secondplace"))));
                        challenge2lores.add(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("challenge2thirdplacelore").replaceAll("%challenge2playerthird%", plugin.getConfig().getString("challenge2thirdplace"))));
                        challenge2Meta.setLore(challenge2lores);
                        challenge2.setItemMeta(challenge2Meta);

                    // Each active key that holds 2 puts the challenge 2 item at its own spot. A
                    // spot already filled by an earlier block is overwritten, because setItem
                    // replaces the slot's contents.
                    if (plugin.getConfig().getInt("challengesactive1") == 2){
                        inv.setItem(plugin.getConfig().getInt("challengesactive1spot"), challenge2);
                    }
                    if (plugin.getConfig().getInt("challengesactive2") == 2){
                        inv.setItem(plugin.getConfig().getInt("challengesactive2spot"), challenge2);
                    }
                    if (plugin.getConfig().getInt("challengesactive3") == 2){
                        inv.setItem(plugin.getConfig().getInt("challengesactive3spot"), challenge2);
                    }
                }

                // Same pattern for challenge number 3, using the challenge3* keys and
                // challenge3count.
                if (plugin.getConfig().getInt("challengesactive1") == 3 || plugin.getConfig().getInt("challengesactive2") == 3 || plugin.getConfig().getInt("challengesactive3") == 3) {
                    ItemStack challenge3 = new ItemStack(Material.getMaterial(plugin.getConfig().getString("challenge3material")));
                    ItemMeta challenge3Meta = challenge3.getItemMeta();
                    challenge3Meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("challenge3name")));
                    challenge3.setItemMeta(challenge3Meta);
                    ArrayList<String> challenge3lores = new ArrayList<>();
                    challenge3lores.add(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("time")));
                    challenge3lores.add(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("challenge3description").replaceAll("%challenge3numbers%", String.valueOf(plugin.getConfig().getInt("challenge3numbers")))));
                    // The progress token for challenge 3 is %death_count%.
                    challenge3lores.add(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("challenge3progressmessage").replaceAll("%death_count%", String.valueOf(challenge3count))));
                    challenge3lores.add(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("challenge3firstplacelore").replaceAll("%challenge3playerfirst%", plugin.getConfig().getString("challenge3firstplace"))));
                    challenge3lores.add(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("challenge3secondplacelore").replaceAll("%challenge3playersecond%", plugin.getConfig().getString("challenge3secondplace"))));
                    challenge3lores.add(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("challenge3thirdplacelore").replaceAll("%challenge3playerthird%", plugin.getConfig().getString("challenge3thirdplace"))));
                    challenge3Meta.setLore(challenge3lores);
                    challenge3.setItemMeta(challenge3Meta);


                    // Spots come from the same three challengesactiveNspot keys used by every
                    // block, so only three challenge items can be shown at once, one per active
                    // key.
                    if (plugin.getConfig().getInt("challengesactive1") == 3){
                        inv.setItem(plugin.getConfig().getInt("challengesactive1spot"), challenge3);
                    }
                    if (plugin.getConfig().getInt("challengesactive2") == 3){
                        inv.setItem(plugin.getConfig().getInt("challengesactive2spot"), challenge3);
                    }
                    if (plugin.getConfig().getInt("challengesactive3") == 3){
                        inv.setItem(plugin.getConfig().getInt("challengesactive3spot"), challenge3);
                    }

                }

                // Same pattern for challenge number 4, using the challenge4* keys and
                // challenge4count.
                if (plugin.getConfig().getInt("challengesactive1") == 4 || plugin.getConfig().getInt("challengesactive2") == 4 || plugin.getConfig().getInt("challengesactive3") == 4){
                    ItemStack challenge4 = new ItemStack(Material.getMaterial(plugin.getConfig().getString("challenge4material")));
                    ItemMeta challenge4Meta = challenge4.getItemMeta();
                    challenge4Meta.setDisplayName(ChatColor.translateAlternateColorCodes('&',plugin.getConfig().getString("challenge4name")));
                    challenge4.setItemMeta(challenge4Meta);
                    ArrayList<String> challenge4lores = new ArrayList<>();
                    challenge4lores.add(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("time")));
                    challenge4lores.add(ChatColor.translateAlternateColorCodes('&',plugin.getConfig().getString("challenge4description").replaceAll("%challenge4numbers%", String.valueOf(plugin.getConfig().getInt("challenge4numbers")))));
                    // The progress token for challenge 4 is %xp_count%.
                    challenge4lores.add(ChatColor.translateAlternateColorCodes('&',plugin.getConfig().getString("challenge4progressmessage").replaceAll("%xp_count%", String.valueOf(challenge4count))));
                    challenge4lores.add(ChatColor.translateAlternateColorCodes('&',plugin.getConfig().getString("challenge4firstplacelore").replaceAll("%challenge4playerfirst%", plugin.getConfig().getString("challenge4firstplace"))));
                    challenge4lores.add(ChatColor.translateAlternateColorCodes('&',plugin.getConfig().getString("challenge4secondplacelore").replaceAll("%challenge4playersecond%", plugin.getConfig().getString("challenge4secondplace"))));
                    challenge4lores.add(ChatColor.translateAlternateColorCodes('&',plugin.getConfig().getString("challenge4thirdplacelore").replaceAll("%challenge4playerthird%", plugin.getConfig().getString("challenge4thirdplace"))));
                    challenge4Meta.setLore(challenge4lores);
                    challenge4.setItemMeta(challenge4Meta);

                    // Each active key that holds 4 puts the challenge 4 item at its paired spot.
                    if (plugin.getConfig().getInt("challengesactive1") == 4){
                        inv.setItem(plugin.getConfig().getInt("challengesactive1spot"), challenge4);
                    }
                    if (plugin.getConfig().getInt("challengesactive2") == 4){
                        inv.setItem(plugin.getConfig().getInt("challengesactive2spot"), challenge4);
                    }
                    if (plugin.getConfig().getInt("challengesactive3") == 4){
                        inv.setItem(plugin.getConfig().getInt("challengesactive3spot"), challenge4);
                    }
                }
                // Same pattern for challenge number 5, using the challenge5* keys and
                // challenge5count.
                if (plugin.getConfig().getInt("challengesactive1") == 5 || plugin.getConfig().getInt("challengesactive2") == 5 || plugin.getConfig().getInt("challengesactive3") == 5) {
                    ItemStack challenge5 = new ItemStack(Material.getMaterial(plugin.getConfig().getString("challenge5material")));
                    ItemMeta challenge5Meta = challenge5.getItemMeta();
                    challenge5Meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("challenge5name")));
                    challenge5.setItemMeta(challenge5Meta);
                    ArrayList<String> challenge5lores = new ArrayList<>();
                    challenge5lores.add(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("time")));
                    challenge5lores.add(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("challenge5description").replaceAll("%challenge5numbers%", String.valueOf(plugin.getConfig().getInt("challenge5numbers")))));
                    // The progress token for challenge 5 is %diamond_ore_count%.
                    challenge5lores.add(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("challenge5progressmessage").replaceAll("%diamond_ore_count%", String.valueOf(challenge5count))));
                    challenge5lores.add(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("challenge5firstplacelore").replaceAll("%challenge5playerfirst%", plugin.getConfig().getString("challenge5firstplace"))));
                    challenge5lores.add(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("challenge5secondplacelore").replaceAll("%challenge5playersecond%", plugin.getConfig().getString("challenge5secondplace"))));
                    challenge5lores.add(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("challenge5thirdplacelore").replaceAll("%challenge5playerthird%", plugin.getConfig().getString("challenge5thirdplace"))));
                    challenge5Meta.setLore(challenge5lores);
                    challenge5.setItemMeta(challenge5Meta);


                    // Each active key that holds 5 puts the challenge 5 item at its paired spot.
                    if (plugin.getConfig().getInt("challengesactive1") == 5){
                        inv.setItem(plugin.getConfig().getInt("challengesactive1spot"), challenge5);
                    }
                    if (plugin.getConfig().getInt("challengesactive2") == 5){
                        inv.setItem(plugin.getConfig().getInt("challengesactive2spot"), challenge5);
                    }
                    if (plugin.getConfig().getInt("challengesactive3") == 5){
                        inv.setItem(plugin.getConfig().getInt("challengesactive3spot"), challenge5);
                    }

                }
                // Same pattern for challenge number 6, using the challenge6* keys and
                // challenge6count.
                if (plugin.getConfig().getInt("challengesactive1") == 6 || plugin.getConfig().getInt("challengesactive2") == 6 || plugin.getConfig().getInt("challengesactive3") == 6) {
                    ItemStack challenge6 = new ItemStack(Material.getMaterial(plugin.getConfig().getString("challenge6material")));
                    ItemMeta challenge6Meta = challenge6.getItemMeta();
                    challenge6Meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("challenge6name")));
                    challenge6.setItemMeta(challenge6Meta);
                    ArrayList<String> challenge6lores = new ArrayList<>();
                    challenge6lores.add(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("time")));
                    challenge6lores.add(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("challenge6description").replaceAll("%challenge6numbers%", String.valueOf(plugin.getConfig().getInt("challenge6numbers")))));
                    // The progress token for challenge 6 is %gold_ore_count%.
                    challenge6lores.add(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("challenge6progressmessage").replaceAll("%gold_ore_count%", String.valueOf(challenge6count))));
                    challenge6lores.add(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("challenge6firstplacelore").replaceAll("%challenge6playerfirst%", plugin.getConfig().getString("challenge6firstplace"))));
                    challenge6lores.add(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("challenge6secondplacelore").replaceAll("%challenge6playersecond%", plugin.getConfig().getString("challenge6secondplace"))));
                    challenge6lores.add(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("challenge6thirdplacelore").replaceAll("%challenge6playerthird%", plugin.getConfig().getString("challenge6thirdplace"))));
                    challenge6Meta.setLore(challenge6lores);
                    challenge6.setItemMeta(challenge6Meta);


                    // Each active key that holds 6 puts the challenge 6 item at its paired spot.
                    if (plugin.getConfig().getInt("challengesactive1") == 6){
                        inv.setItem(plugin.getConfig().getInt("challengesactive1spot"), challenge6);
                    }
                    if (plugin.getConfig().getInt("challengesactive2") == 6){
                        inv.setItem(plugin.getConfig().getInt("challengesactive2spot"), challenge6);
                    }
                    if (plugin.getConfig().getInt("challengesactive3") == 6){
                        inv.setItem(plugin.getConfig().getInt("challengesactive3spot"), challenge6);
                    }

                }
                // Same pattern for challenge number 7, the last one, using the challenge7* keys
                // and challenge7count.
                if (plugin.getConfig().getInt("challengesactive1") == 7 || plugin.getConfig().getInt("challengesactive2") == 7 || plugin.getConfig().getInt("challengesactive3") == 7) {
                    ItemStack challenge7 = new ItemStack(Material.getMaterial(plugin.getConfig().getString("challenge7material")));
                    ItemMeta challenge7Meta = challenge7.getItemMeta();
                    challenge7Meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("challenge7name")));
                    challenge7.setItemMeta(challenge7Meta);
                    ArrayList<String> challenge7lores = new ArrayList<>();
                    challenge7lores.add(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("time")));
                    challenge7lores.add(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("challenge7description").replaceAll("%challenge7numbers%", String.valueOf(plugin.getConfig().getInt("challenge7numbers")))));
                    // The progress token for challenge 7 is %iron_ore_count%.
                    challenge7lores.add(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("challenge7progressmessage").replaceAll("%iron_ore_count%", String.valueOf(challenge7count))));
                    challenge7lores.add(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("challenge7firstplacelore").replaceAll("%challenge7playerfirst%", plugin.getConfig().getString("challenge7firstplace"))));
                    challenge7lores.add(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("challenge7secondplacelore").replaceAll("%challenge7playersecond%", plugin.getConfig().getString("challenge7secondplace"))));
                    challenge7lores.add(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("challenge7thirdplacelore").replaceAll("%challenge7playerthird%", plugin.getConfig().getString("challenge7thirdplace"))));
                    challenge7Meta.setLore(challenge7lores);
                    challenge7.setItemMeta(challenge7Meta);


                    // Each active key that holds 7 puts the challenge 7 item at its paired spot.
                    if (plugin.getConfig().getInt("challengesactive1") == 7){
                        inv.setItem(plugin.getConfig().getInt("challengesactive1spot"), challenge7);
                    }
                    if (plugin.getConfig().getInt("challengesactive2") == 7){
                        inv.setItem(plugin.getConfig().getInt("challengesactive2spot"), challenge7);
                    }
                    if (plugin.getConfig().getInt("challengesactive3") == 7){
                        inv.setItem(plugin.getConfig().getInt("challengesactive3spot"), challenge7);
                    }
                }


                // The three reward items are built every time the menu opens, whatever challenges
                // are active. Their materials follow the same exact-name rule as the challenge
                // materials.
                ItemStack reward1 = new ItemStack(Material.getMaterial(plugin.getConfig().getString("reward1material")));
                ItemMeta reward1Meta = reward1.getItemMeta();
                ItemStack reward2 = new ItemStack(Material.getMaterial(plugin.getConfig().getString("reward2material")));
                ItemMeta reward2Meta = reward2.getItemMeta();
                ItemStack reward3 = new ItemStack(Material.getMaterial(plugin.getConfig().getString("reward3material")));
                ItemMeta reward3Meta = reward3.getItemMeta();

                // Each display name is applied right away, and the meta objects are kept so the
                // lore can be added and applied later.
                reward1Meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("reward1name")));
                reward1.setItemMeta(reward1Meta);
                reward2Meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("reward2name")));
                reward2.setItemMeta(reward2Meta);
                reward3Meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("reward3name")));
                reward3.setItemMeta(reward3Meta);

                // Each reward gets exactly three lore lines, from rewardNlore1, rewardNlore2 and
                // rewardNlore3, coloured the same way as the challenge text.
                ArrayList<String> rewardfirst = new ArrayList<>();
                rewardfirst.add(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("reward1lore1")));
                rewardfirst.add(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("reward1lore2")));
                rewardfirst.add(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("reward1lore3")));

                ArrayList<String> rewardsecond = new ArrayList<>();
                rewardsecond.add(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("reward2lore1")));
                rewardsecond.add(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("reward2lore2")));
                rewardsecond.add(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("reward2lore3")));

                ArrayList<String> rewardthird = new ArrayList<>();
                rewardthird.add(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("reward3lore1")));
                rewardthird.add(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("reward3lore2")));
                rewardthird.add(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("reward3lore3")));

                // The lore goes on the same meta objects that already hold the names, so setting
                // the meta again keeps both the name and the lore.
                reward1Meta.setLore(rewardfirst);
                reward2Meta.setLore(rewardsecond);
                reward3Meta.setLore(rewardthird);

                reward1.setItemMeta(reward1Meta);
                reward2.setItemMeta(reward2Meta);
                reward3.setItemMeta(reward3Meta);

                // The rewards are placed after all the challenges, so a challenge whose spot is 0,
                // 9 or 18 is replaced by the reward for that row.
                inv.setItem(0, reward1);
                inv.setItem(9, reward2);
                inv.setItem(18, reward3);

                // The menu is opened as a fresh inventory on every call, so the progress and
                // placings it shows are fixed at the moment of opening.
                p.openInventory(inv);
            }

            // Reached for every argument count. Only exactly one argument selects claim, reset or
            // reload; any other single word, or two or more arguments, leaves the call with true
            // and no message.
            Player p = (Player) s;
            if(args.length == 1) {
                // claim needs no permission. The 21 checks below run one after another, and none
                // of them returns early, so a player holding several placings collects every
                // reward whose flag is still true in one call. Each reward granted sends
                // claimmessage once.
                if (args[0].equalsIgnoreCase("claim")) {

                    // The placing name must equal the player's name exactly, with case counting.
                    // The reward then runs only while challenge1confirm1 is true, which makes the
                    // flag a one-time ticket: it is cleared right after the reward.
                    if (p.getName().equals(plugin.getConfig().getString("challenge1firstplace"))) {
                        if (plugin.getConfig().getBoolean("challenge1confirm1")) {
                            // Commands run as the console sender, so they do not depend on the
                            // player's own permissions. The token %challenge1confirm1player%
                            // becomes the player's name; for example, "give
                            // %challenge1confirm1player% diamond 1" for a player named PlayerOne
                            // runs "give PlayerOne diamond 1". The second command comes from the
                            // key with the xp suffix and uses the same token.
                            Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), plugin.getConfig().getString("challenge1cmd1").replaceAll("%challenge1confirm1player%", p.getName()));
                            Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), plugin.getConfig().getString("challenge1cmd1xp").replaceAll("%challenge1confirm1player%", p.getName()));
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("claimmessage")));
                            // The flag is cleared before saving, so a repeat claim, even after a
                            // restart, does not pass the check above until the flag is set true
                            // again.
                            plugin.getConfig().set("challenge1confirm1", false);
                            plugin.getConfig().set("challenge1firstplace", p.getName());
                            plugin.saveConfig();
                        }
                    }
                        // Second place for challenge 1 follows the same steps, using
                        // challenge1confirm2, challenge1cmd2, challenge1cmd2xp and the token
                        // %challenge1confirm2player%.
                        if (p.getName().equals(plugin.getConfig().getString("challenge1secondplace"))) {
                            if (plugin.getConfig().getBoolean("challenge1confirm2")) {
                                Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), plugin.getConfig().getString("challenge1cmd2").replaceAll("%challenge1confirm2player%", p.getName()));;
                                Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), plugin.getConfig().getString("challenge1cmd2xp").replaceAll("%challenge1confirm2player%", p.getName()));;
                                p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("claimmessage")));
                                plugin.getConfig().set("challenge1confirm2", false);
                                plugin.getConfig().set("challenge1secondplace", p.getName());
                                plugin.saveConfig();
                            }
                        }

                        // Third place for challenge 1 joins the name test and the flag test with
                        // &&, so the else-if below runs when either test fails.
                        if (p.getName().equals(plugin.getConfig().getString("challenge1thirdplace")) && plugin.getConfig().getBoolean("challenge1confirm3")) {
                            Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), plugin.getConfig().getString("challenge1cmd3").replaceAll("%challenge1confirm3player%", p.getName()));;
                            Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), plugin.getConfig().getString("challenge1cmd3xp").replaceAll("%challenge1confirm3player%", p.getName()));;
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("claimmessage")));
                            plugin.getConfig().set("challenge1confirm3", false);
                            plugin.getConfig().set("challenge1thirdplace", p.getName());
                            plugin.saveConfig();
                        }
                        else if(!plugin.getConfig().getBoolean("challenge1confirm1") && !plugin.getConfig().getBoolean("challenge1confirm2") && !plugin.getConfig().getBoolean("challenge1confirm3") && (plugin.getConfig().getInt("ChallengesCount." + p.getName() + ".challenge1count") < 10000) || (!plugin.getConfig().getBoolean("challenge2confirm1") && !plugin.getConfig().getBoolean("challenge2confirm2") && !plugin.getConfig().getBoolean("challenge2confirm3") && (plugin.getConfig().getInt("ChallengesCount." + p.getName() + ".challenge2count") < 200)) || (!plugin.getConfig().getBoolean("challenge3confirm1") && !plugin.getConfig().getBoolean("challenge3confirm2") && !plugin.getConfig().getBoolean("challenge3confirm3") && (plugin.getConfig().getInt("ChallengesCount." + p.getName() + ".challenge3count") < 100)
                                    && !plugin.getConfig().getBoolean("challenge4confirm2") && !plugin.getConfig().getBoolean("challenge4confirm3") && (plugin.getConfig().getInt("ChallengesCount." + p.getName() + ".challenge4count") < 100000)
                                && !plugin.getConfig().getBoolean("challenge5confirm2") && !plugin.getConfig().getBoolean("challenge5confirm3") && (plugin.getConfig().getInt("ChallengesCount." + p.getName() + ".challenge5count") < 1000)
                                && !plugin.getConfig().getBoolean("challenge6confirm2") && !plugin.getConfig().getBoolean("challenge6confirm3") && (plugin.getConfig().getInt("ChallengesCount." + p.getName() + ".challenge6count") < 1000)
                                && !plugin.getConfig().getBoolean("challenge7confirm2") && !plugin.getConfig().getBoolean("challenge7confirm3") && (plugin.getConfig().getInt("ChallengesCount." + p.getName() + ".challenge7count") < 1000))){
                            // Sent only when the challenge 1 third-place claim above did not run.
                            // Because && binds tighter than ||, the condition holds when any one
                            // of three groups is true. The first is all three challenge1 flags
                            // false with challenge1count below 10000. The second is all three
                            // challenge2 flags false with challenge2count below 200. The third is
                            // all challenge3 flags false with challenge3count below 100, together
                            // with the second and third flags of challenges 4 to 7 being false and
                            // their counts below 100000, 1000, 1000 and 1000. These limits are
                            // written into the code and do not come from the challengeNnumbers
                            // keys. The message is sent before the challenge 2 to 7 checks run, so
                            // the same call can still grant a reward afterwards.
                            p.sendMessage(ChatColor.RED + "You have not completed any challenges or you have already claimed your prize!");
                        }
                        // First place for challenge 2 uses challenge2confirm1, the commands under
                        // challenge2cmd1 and challenge2cmd1xp, and the token
                        // %challenge2confirm1player%.
                        if (p.getName().equals(plugin.getConfig().getString("challenge2firstplace"))) {
                            if (plugin.getConfig().getBoolean("challenge2confirm1")) {
                                Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), plugin.getConfig().getString("challenge2cmd1").replaceAll("%challenge2confirm1player%", p.getName()));;
                                Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), plugin.getConfig().getString("challenge2cmd1xp").replaceAll("%challenge2confirm1player%", p.getName()));;
                                p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("claimmessage")));
                                plugin.getConfig().set("challenge2confirm1", false);
                                plugin.getConfig().set("challenge2firstplace", p.getName());
                                plugin.saveConfig();
                            }
                        }

                        // Second place for challenge 2 uses challenge2confirm2 and the token
                        // %challenge2confirm2player%.
                        if (p.getName().equals(plugin.getConfig().getString("challenge2secondplace"))) {
                            if (plugin.getConfig().getBoolean("challenge2confirm2")) {
                                Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), plugin.getConfig().getString("challenge2cmd2").replaceAll("%challenge2confirm2player%", p.getName()));;
                                Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), plugin.getConfig().getString("challenge2cmd2xp").replaceAll("%challenge2confirm2player%", p.getName()));;
                                p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("claimmessage")));
                                plugin.getConfig().set("challenge2confirm2", false);
                                plugin.getConfig().set("challenge2secondplace", p.getName());
                                plugin.saveConfig();
                            }
                        }
                        // Third place for challenge 2 uses challenge2confirm3 and the token
                        // %challenge2confirm3player%.
                        if (p.getName().equals(plugin.getConfig().getString("challenge2thirdplace"))) {
                            if (plugin.getConfig().getBoolean("challenge2confirm3")) {
                                Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), plugin.getConfig().getString("challenge2cmd3").replaceAll("%challenge2confirm3player%", p.getName()));;
                                Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), plugin.getConfig().getString("challenge2cmd3xp").replaceAll("%challenge2confirm3player%", p.getName()));;
                                p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("claimmessage")));
                                plugin.getConfig().set("challenge2confirm3", false);
                                plugin.getConfig().set("challenge2thirdplace", p.getName());
                                plugin.saveConfig();
                            }
                        }
                    // The challenge 3 blocks grant the reward, message the player and clear the
                    // flag like the others, but write nothing back to the placing keys before
                    // saving.
                    if (p.getName().equals(plugin.getConfig().getString("challenge3firstplace"))) {
                        if (plugin.getConfig().getBoolean("challenge3confirm1")) {
                            Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), plugin.getConfig().getString("challenge3cmd1").replaceAll("%challenge3confirm1player%", p.getName()));;
                            Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), plugin.getConfig().getString("challenge3cmd1xp").replaceAll("%challenge3confirm1player%", p.getName()));;
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("claimmessage")));
                            plugin.getConfig().set("challenge3confirm1", false);
                            plugin.saveConfig();
                        }
                    }
                    // Second place for challenge 3 uses challenge3confirm2, challenge3cmd2,
                    // challenge3cmd2xp and the token %challenge3confirm2player%.
                    if (p.getName().equals(plugin.getConfig().getString("challenge3secondplace"))) {
                        if (plugin.getConfig().getBoolean("challenge3confirm2")) {
                            Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), plugin.getConfig().getString("challenge3cmd2").replaceAll("%challenge3confirm2player%", p.getName()));;
                            Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), plugin.getConfig().getString("challenge3cmd2xp").replaceAll("%challenge3confirm2player%", p.getName()));;
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("claimmessage")));
                            plugin.getConfig().set("challenge3confirm2", false);
                            plugin.saveConfig();
                        }
                    }
                    // Third place for challenge 3 uses challenge3confirm3 and the token
                    // %challenge3confirm3player%.
                    if (p.getName().equals(plugin.getConfig().getString("challenge3thirdplace"))) {
                        if (plugin.getConfig().getBoolean("challenge3confirm3")) {
                            Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), plugin.getConfig().getString("challenge3cmd3").replaceAll("%challenge3confirm3player%", p.getName()));;
                            Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), plugin.getConfig().getString("challenge3cmd3xp").replaceAll("%challenge3confirm3player%", p.getName()));;
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("claimmessage")));
                            plugin.getConfig().set("challenge3confirm3", false);
                            plugin.saveConfig();
                        }
                    }




                    // First place for challenge 4 uses challenge4confirm1 and the token
                    // %challenge4confirm1player%. It also writes the matched name back to
                    // challenge4firstplace before saving.
                    if (p.getName().equals(plugin.getConfig().getString("challenge4firstplace"))) {
                        if (plugin.getConfig().getBoolean("challenge4confirm1")) {
                            Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), plugin.getConfig().getString("challenge4cmd1").replaceAll("%challenge4confirm1player%", p.getName()));;
                            Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), plugin.getConfig().getString("challenge4cmd1xp").replaceAll("%challenge4confirm1player%", p.getName()));;
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("claimmessage")));
                            plugin.getConfig().set("challenge4confirm1", false);
                            plugin.getConfig().set("challenge4firstplace", p.getName());
                            plugin.saveConfig();
                        }
                    }

                    // Second place for challenge 4 uses challenge4confirm2 and the token
                    // %challenge4confirm2player%.
                    if (p.getName().equals(plugin.getConfig().getString("challenge4secondplace"))) {
                        if (plugin.getConfig().getBoolean("challenge4confirm2")) {
                            Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), plugin.getConfig().getString("challenge4cmd2").replaceAll("%challenge4confirm2player%", p.getName()));;
                            Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), plugin.getConfig().getString("challenge4cmd2xp").replaceAll("%challenge4confirm2player%", p.getName()));;
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("claimmessage")));
                            plugin.getConfig().set("challenge4confirm2", false);
                            plugin.getConfig().set("challenge4secondplace", p.getName());
                            plugin.saveConfig();
                        }
                    }
                    // Third place for challenge 4 uses challenge4confirm3 and the token
                    // %challenge4confirm3player%.
                    if (p.getName().equals(plugin.getConfig().getString("challenge4thirdplace"))) {
                        if (plugin.getConfig().getBoolean("challenge4confirm3")) {
                            Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), plugin.getConfig().getString("challenge4cmd3").replaceAll("%challenge4confirm3player%", p.getName()));;
                            Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), plugin.getConfig().getString("challenge4cmd3xp").replaceAll("%challenge4confirm3player%", p.getName()));;
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("claimmessage")));
                            plugin.getConfig().set("challenge4confirm3", false);
                            plugin.getConfig().set("challenge4thirdplace", p.getName());
                            plugin.saveConfig();
                        }
                    }

                    // First place for challenge 5 uses challenge5confirm1 and the token
                    // %challenge5confirm1player%.
                    if (p.getName().equals(plugin.getConfig().getString("challenge5firstplace"))) {
                        if (plugin.getConfig().getBoolean("challenge5confirm1")) {
                            Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), plugin.getConfig().getString("challenge5cmd1").replaceAll("%challenge5confirm1player%", p.getName()));;
                            Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), plugin.getConfig().getString("challenge5cmd1xp").replaceAll("%challenge5confirm1player%", p.getName()));;
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("claimmessage")));
                            plugin.getConfig().set("challenge5confirm1", false);
                            plugin.getConfig().set("challenge5firstplace", p.getName());
                            plugin.saveConfig();
                        }
                    }

                    // Second place for challenge 5 uses challenge5confirm2 and the token
                    // %challenge5confirm2player%.
                    if (p.getName().equals(plugin.getConfig().getString("challenge5secondplace"))) {
                        if (plugin.getConfig().getBoolean("challenge5confirm2")) {
                            Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), plugin.getConfig().getString("challenge5cmd2").replaceAll("%challenge5confirm2player%", p.getName()));;
                            Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), plugin.getConfig().getString("challenge5cmd2xp").replaceAll("%challenge5confirm2player%", p.getName()));;
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("claimmessage")));
                            plugin.getConfig().set("challenge5confirm2", false);
                            plugin.getConfig().set("challenge5secondplace", p.getName());
                            plugin.saveConfig();
                        }
                    }
                    // Third place for challenge 5 uses challenge5confirm3 and the token
                    // %challenge5confirm3player%.
                    if (p.getName().equals(plugin.getConfig().getString("challenge5thirdplace"))) {
                        if (plugin.getConfig().getBoolean("challenge5confirm3")) {
                            Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), plugin.getConfig().getString("challenge5cmd3").replaceAll("%challenge5confirm3player%", p.getName()));;
                            Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), plugin.getConfig().getString("challenge5cmd3xp").replaceAll("%challenge5confirm3player%", p.getName()));;
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("claimmessage")));
                            plugin.getConfig().set("challenge5confirm3", false);
                            plugin.getConfig().set("challenge5thirdplace", p.getName());
                            plugin.saveConfig();
                        }
                    }




                    // First place for challenge 6 uses challenge6confirm1 and the token
                    // %challenge6confirm1player%.
                    if (p.getName().equals(plugin.getConfig().getString("challenge6firstplace"))) {
                        if (plugin.getConfig().getBoolean("challenge6confirm1")) {
                            Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), plugin.getConfig().getString("challenge6cmd1").replaceAll("%challenge6confirm1player%", p.getName()));;
                            Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), plugin.getConfig().getString("challenge6cmd1xp").replaceAll("%challenge6confirm1player%", p.getName()));;
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("claimmessage")));
                            plugin.getConfig().set("challenge6confirm1", false);
                            plugin.getConfig().set("challenge6firstplace", p.getName());
                            plugin.saveConfig();
                        }
                    }

                    // Second place for challenge 6 uses challenge6confirm2 and the token
                    // %challenge6confirm2player%.
                    if (p.getName().equals(plugin.getConfig().getString("challenge6secondplace"))) {
                        if (plugin.getConfig().getBoolean("challenge6confirm2")) {
                            Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), plugin.getConfig().getString("challenge6cmd2").replaceAll("%challenge6confirm2player%", p.getName()));;
                            Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), plugin.getConfig().getString("challenge6cmd2xp").replaceAll("%challenge6confirm2player%", p.getName()));;
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("claimmessage")));
                            plugin.getConfig().set("challenge6confirm2", false);
                            plugin.getConfig().set("challenge6secondplace", p.getName());
                            plugin.saveConfig();
                        }
                    }
                    // Third place for challenge 6 uses challenge6confirm3 and the token
                    // %challenge6confirm3player%.
                    if (p.getName().equals(plugin.getConfig().getString("challenge6thirdplace"))) {
                        if (plugin.getConfig().getBoolean("challenge6confirm3")) {
                            Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), plugin.getConfig().getString("challenge6cmd3").replaceAll("%challenge6confirm3player%", p.getName()));;
                            Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), plugin.getConfig().getString("challenge6cmd3xp").replaceAll("%challenge6confirm3player%", p.getName()));;
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("claimmessage")));
                            plugin.getConfig().set("challenge6confirm3", false);
                            plugin.getConfig().set("challenge6thirdplace", p.getName());
                            plugin.saveConfig();
                        }
                    }

                    // First place for challenge 7 uses challenge7confirm1 and the token
                    // %challenge7confirm1player%.
                    if (p.getName().equals(plugin.getConfig().getString("challenge7firstplace"))) {
                        if (plugin.getConfig().getBoolean("challenge7confirm1")) {
                            Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), plugin.getConfig().getString("challenge7cmd1").replaceAll("%challenge7confirm1player%", p.getName()));;
                            Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), plugin.getConfig().getString("challenge7cmd1xp").replaceAll("%challenge7confirm1player%", p.getName()));;
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("claimmessage")));
                            plugin.getConfig().set("challenge7confirm1", false);
                            plugin.getConfig().set("challenge7firstplace", p.getName());
                            plugin.saveConfig();
                        }
                    }

                    // Second place for challenge 7 uses challenge7confirm2 and the token
                    // %challenge7confirm2player%.
                    if (p.getName().equals(plugin.getConfig().getString("challenge7secondplace"))) {
                        if (plugin.getConfig().getBoolean("challenge7confirm2")) {
                            Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), plugin.getConfig().getString("challenge7cmd2").replaceAll("%challenge7confirm2player%", p.getName()));;
                            Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), plugin.getConfig().getString("challenge7cmd2xp").replaceAll("%challenge7confirm2player%", p.getName()));;
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("claimmessage")));
                            plugin.getConfig().set("challenge7confirm2", false);
                            plugin.getConfig().set("challenge7secondplace", p.getName());
                            plugin.saveConfig();
                        }
                    }
                    // Third place for challenge 7 is the last of the 21 checks. After it, a claim
                    // call goes on to the permission checks, which do nothing for the argument
                    // claim.
                    if (p.getName().equals(plugin.getConfig().getString("challenge7thirdplace"))) {
                        if (plugin.getConfig().getBoolean("challenge7confirm3")) {
                            Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), plugin.getConfig().getString("challenge7cmd3").replaceAll("%challenge7confirm3player%", p.getName()));;
                            Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), plugin.getConfig().getString("challenge7cmd3xp").replaceAll("%challenge7confirm3player%", p.getName()));;
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("claimmessage")));
                            plugin.getConfig().set("challenge7confirm3", false);
                            plugin.getConfig().set("challenge7thirdplace", p.getName());
                            plugin.saveConfig();
                        }
                    }




                }
                // Reset needs the challenges.admin permission. It sets the sender's own counters
                // for challenges 1 to 7 to 0, creating those keys if absent, and saves.
                if(p.hasPermission("challenges.admin")){

                    // Only the sender's own name is used in the paths, so other players' counters
                    // are untouched.
                    if(args[0].equalsIgnoreCase("reset")){
                        // The paths match those the menu reads, so the next menu the sender opens
                        // shows 0 progress for all seven challenges.
                        plugin.getConfig().set("ChallengesCount." + p.getName() + ".challenge1count",0);
                        plugin.getConfig().set("ChallengesCount." + p.getName() + ".challenge2count",0);
                        plugin.getConfig().set("ChallengesCount." + p.getName() + ".challenge3count",0);
                        plugin.getConfig().set("ChallengesCount." + p.getName() + ".challenge4count",0);
                        plugin.getConfig().set("ChallengesCount." + p.getName() + ".challenge5count",0);
                        plugin.getConfig().set("ChallengesCount." + p.getName() + ".challenge6count",0);
                        plugin.getConfig().set("ChallengesCount." + p.getName() + ".challenge7count",0);
                        // One save covers all seven writes, so the file gets the whole reset
                        // together.
                        plugin.saveConfig();

                        p.sendMessage(ChatColor.GREEN + "Your challenge progress have been set to 0!");
                    }
                }
                else if (!p.hasPermission("challenges.admin")){
                    // Only a denied reset gets a reply. A non-admin who sends reload gets no
                    // message and no effect.
                    if(args[0].equalsIgnoreCase("reset")) {
                        p.sendMessage(ChatColor.RED + "You do not have permission to execute this commmand!");
                    }
                }
                if(p.hasPermission("challenges.admin")){
                    // Reload is also checked separately from reset, so an admin's single argument
                    // is compared against both words in turn.
                    if(args[0].equalsIgnoreCase("reload")){

                        plugin.getConfig();
                        // reloadConfig reads config.yml again from disk and replaces the config
                        // held in memory. Every change this class makes is saved right after it is
                        // made, so those changes come back with the reload.
                        plugin.reloadConfig();
                        // saveDefaultConfig writes the config.yml bundled in the plugin jar only
                        // when no such file exists yet, so an existing file is left as it is.
                        plugin.saveDefaultConfig();

                        // The reply is sent after the reload finishes and uses ChatColor.RED, just
                        // as the denial messages do.
                        p.sendMessage(ChatColor.RED + "You have reloaded the GlobalChallenges Plugin");

                    }
                }
            }



        }

        // Every path that passed the player check ends here, so Bukkit shows no usage text to
        // players, whatever the arguments.
        return true;
    }
}
