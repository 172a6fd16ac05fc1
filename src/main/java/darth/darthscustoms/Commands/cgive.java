/*
 * Handles the cgive command. A player holding the custom.give permission names an item in one or
 * more words. The words are rejoined with single spaces and compared, ignoring case, against a
 * fixed list of sixteen item names. The matching branch reads that item's section of the plugin
 * configuration to choose a material. Fifteen branches pass the material, the player and the
 * section key to CIGen's GenItemByMat; the reggiball branch builds a player-head item itself and
 * tags its lore with a hidden random number from converttohidden. Senders that are not players get
 * no reply.
 */
package darth.darthscustoms.Commands;

import darth.darthscustoms.DarthsCustoms;
import darth.darthscustoms.ItemUtils.CIGen;

import java.util.ArrayList;
import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.Plugin;

/**
 * Built once in onEnable with the plugin itself. Every branch reads the configuration when the
 * command runs, so values changed by creload apply to the next use.
 */
public class cgive implements CommandExecutor {
    /**
     * Only getConfig is called on this here, and the same reference is passed on to GenItemByMat.
     */
    private Plugin plugin;

    public cgive(DarthsCustoms conf) {
        plugin = conf;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // variant only chooses between two material names within a single branch.
        int variant = 0;
        // Any other command name falls through to the final return without a message.
        if (command.getName().equalsIgnoreCase("cgive")) {

            // Console and command-block senders skip this whole block and get no feedback, since
            // the item has to go into a player's inventory.
            if (sender instanceof Player) {
                Player player = (Player) sender;
                if (!player.hasPermission("custom.give")) {
                    player.sendMessage("You do not have permission to do that!");
                    return true;
                }

                // An empty argument list would join to an empty string that matches no name, so
                // the usage hint is sent instead.
                if (args.length == 0) {
                    player.sendMessage("Usage: /cgive <Custom>");
                    return true;
                }
                // Rejoins the arguments so multi-word names work: /cgive End Bow gives args {End,
                // Bow}, sb becomes "End Bow " and the trimmed "End Bow" matches "end bow" ignoring
                // case.
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < args.length; i++) {
                    sb.append(args[i]).append(" ");
                }


                // Each test compares the whole trimmed phrase, so extra words such as "end bow 2"
                // match nothing and fall to the final else.
                if (sb.toString().trim().equalsIgnoreCase("end bow")) {
                    String item = "";
                    // The two checks are complementary, so variant always ends as 1 (crossbow) or
                    // 2 (bow), and the switch never leaves item empty.
                    if (plugin.getConfig().getBoolean("EndBow.iscrossbow")) {
                        variant = 1;
                    }
                    if (!plugin.getConfig().getBoolean("EndBow.iscrossbow")) {
                        variant = 2;
                    }
                    // With EndBow.iscrossbow true, variant is 1 and item becomes CROSSBOW; false
                    // or an unset key gives 2 and BOW.
                    switch (variant) {
                        case 1:
                            item = "CROSSBOW";
                            break;
                        case 2:
                            item = "BOW";
                            break;

                    }
                    // The last argument is the config section key; it matches the EndBow section
                    // that DarthsCustoms seeds with name, lore and iscrossbow defaults.
                    new CIGen().GenItemByMat(plugin, Material.matchMaterial(item), player, "EndBow");
                    return true;
                }
                // The zeus, light-stick, party and boomer branches repeat the same two-way choice,
                // each under its own config key.
                if (sb.toString().trim().equalsIgnoreCase("zeus bow")) {
                    String item = "";
                    if (plugin.getConfig().getBoolean("ZeusBow.iscrossbow")) {
                        variant = 1;
                    }
                    if (!plugin.getConfig().getBoolean("ZeusBow.iscrossbow")) {
                        variant = 2;
                    }
                    switch (variant) {
                        case 1:
                            item = "CROSSBOW";
                            break;
                        case 2:
                            item = "BOW";
                            break;

                    }
                    new CIGen().GenItemByMat(plugin, Material.matchMaterial(item), player, "ZeusBow");
                    return true;
                } else if (sb.toString().trim().equalsIgnoreCase("hedge trimmers")) {
                    // Hedge trimmers, nether rod and phantoms cloak always use one fixed material
                    // and read no material setting.
                    new CIGen().GenItemByMat(plugin, Material.matchMaterial("SHEARS"), player, "HedgeTrimmers");
                    return true;
                } else if (sb.toString().trim().equalsIgnoreCase("light stick")) {
                    String item = "";
                    // LightStick.isblazerod true gives BLAZE_ROD; false or unset gives STICK.
                    if (plugin.getConfig().getBoolean("LightStick.isblazerod")) {
                        variant = 1;
                    }
                    if (!plugin.getConfig().getBoolean("LightStick.isblazerod")) {
                        variant = 2;
                    }
                    switch (variant) {
                        case 1:
                            item = "BLAZE_ROD";
                            break;
                        case 2:
                            item = "STICK";
                            break;

                    }
                    new CIGen().GenItemByMat(plugin, Material.matchMaterial(item), player, "LightStick");
                    return true;
                } else if (sb.toString().trim().equalsIgnoreCase("party bow")) {
                    String item = "";
                    if (plugin.getConfig().getBoolean("PartyBow.iscrossbow")) {
                        variant = 1;
                    }
                    if (!plugin.getConfig().getBoolean("PartyBow.iscrossbow")) {
                        variant = 2;
                    }
                    switch (variant) {
                        case 1:
                            item = "CROSSBOW";
                            break;
                        case 2:
                            item = "BOW";
                            break;

                    }
                    new CIGen().GenItemByMat(plugin, Material.matchMaterial(item), player, "PartyBow");
                    return true;
                } else if (sb.toString().trim().equalsIgnoreCase("nether rod")) {
                    new CIGen().GenItemByMat(plugin, Material.BLAZE_ROD, player, "NetherRod");
                    return true;
                } else if (sb.toString().trim().equalsIgnoreCase("bounty blade")) {
                    // The material setting supplies only the tier: the default "diamond" is
                    // upper-cased and given the suffix, making DIAMOND_SWORD for matchMaterial.
                    // The helmet, pickaxe, shovel and axe branches below build their names the
                    // same way.
                    String item = (plugin.getConfig().getString("BountyBlade.material").toUpperCase() + "_SWORD");
                    new CIGen().GenItemByMat(plugin, Material.matchMaterial(item), player, "BountyBlade");
                    return true;
                } else if (sb.toString().trim().equalsIgnoreCase("tin foil hat")) {
                    String item = (plugin.getConfig().getString("TinFoilHat.material").toUpperCase() + "_HELMET");
                    new CIGen().GenItemByMat(plugin, Material.matchMaterial(item), player, "TinFoilHat");
                    return true;
                } else if (sb.toString().trim().equalsIgnoreCase("tunnelers pickaxe")) {
                    String item = (plugin.getConfig().getString("TunnelersPickaxe.material").toUpperCase() + "_PICKAXE");
                    new CIGen().GenItemByMat(plugin, Material.matchMaterial(item), player, "TunnelersPickaxe");
                    return true;
                } else if (sb.toString().trim().equalsIgnoreCase("auto smelt shovel")) {
                    String item = (plugin.getConfig().getString("AutoSmeltShovel.material").toUpperCase() + "_SHOVEL");
                    new CIGen().GenItemByMat(plugin, Material.matchMaterial(item), player, "AutoSmeltShovel");
                    return true;
                } else if (sb.toString().trim().equalsIgnoreCase("timber axe")) {
                    String item = (plugin.getConfig().getString("TimberAxe.material").toUpperCase() + "_AXE");
                    new CIGen().GenItemByMat(plugin, Material.matchMaterial(item), player, "TimberAxe");
                    return true;
                } else if (sb.toString().trim().equalsIgnoreCase("phantoms cloak")) {
                    new CIGen().GenItemByMat(plugin, Material.matchMaterial("ELYTRA"), player, "PhantomsCloak");
                    return true;
                } else if (sb.toString().trim().equalsIgnoreCase("radioactive Hat")) {
                    String item = (plugin.getConfig().getString("RadioactiveHat.material").toUpperCase() + "_HELMET");
                    new CIGen().GenItemByMat(plugin, Material.matchMaterial(item), player, "RadioactiveHat");
                    return true;
                } else if (sb.toString().trim().equalsIgnoreCase("miners toolkit")) {
                    // Shares the _PICKAXE suffix with the tunnelers pickaxe but reads its tier
                    // from its own MinersToolkit section.
                    String item = (plugin.getConfig().getString("MinersToolkit.material").toUpperCase() + "_PICKAXE");
                    new CIGen().GenItemByMat(plugin, Material.matchMaterial(item), player, "MinersToolkit");
                    return true;
                } else if (sb.toString().trim().equalsIgnoreCase("reggiball")) {

                    // Built here rather than through GenItemByMat, so its name, lore and skin all
                    // come from the ReggiBall section read below.
                    ItemStack head = new ItemStack(Material.PLAYER_HEAD);
                    ArrayList<String> lore = new ArrayList<>();
                    SkullMeta skullMeta = (SkullMeta) head.getItemMeta();
                    // Config text marks colours with '$' followed by a code character;
                    // translateAlternateColorCodes turns "$a" into the section-sign code "§a".
                    lore.add(ChatColor.translateAlternateColorCodes('$', plugin.getConfig().getString("ReggiBall.lore")));
                    String confname = (ChatColor.translateAlternateColorCodes('$', plugin.getConfig().getString("ReggiBall.name")));
                    skullMeta.setDisplayName(confname);
                    // The head's skin is taken from the player name in ReggiBall.defaultskull,
                    // which DarthsCustoms defaults to SkullKeeper.
                    skullMeta.setOwner(plugin.getConfig().getString("ReggiBall.defaultskull"));

                    // Hidden random tag in the lore
                    Random rand = new Random();
                    // nextInt(10000) yields 0 to 9999, so the tag has one to four digits; for 42,
                    // converttohidden returns "§4§2".
                    String hide = converttohidden(String.valueOf(rand.nextInt(10000)));
                    // Fixed lore order: the configured lore at index 0, the literal "Empty" at 1
                    // and the hidden tag at 2.
                    lore.add("Empty");
                    lore.add(hide);
                    skullMeta.setLore(lore);
                    // Changes to the meta take effect only once it is set back on the stack, so
                    // this has to come before addItem.
                    head.setItemMeta(skullMeta);

                    player.getInventory().addItem(head);
                    player.sendMessage(confname + " Was added to your inventory");
                    return true;
                } else if (sb.toString().trim().equalsIgnoreCase("boomer bow")) {
                    String item = "";
                    if (plugin.getConfig().getBoolean("BoomerBow.iscrossbow")) {
                        variant = 1;
                    }
                    if (!plugin.getConfig().getBoolean("BoomerBow.iscrossbow")) {
                        variant = 2;
                    }
                    switch (variant) {
                        case 1:
                            item = "CROSSBOW";
                            break;
                        case 2:
                            item = "BOW";
                            break;

                    }
                    new CIGen().GenItemByMat(plugin, Material.matchMaterial(item), player, "BoomerBow");
                    return true;

                } else {
                    // Any phrase outside the literals above lands here, because matching never
                    // consults the config to find item names.
                    player.sendMessage(sb.toString() + " is not a valid darth custom!");
                    player.sendMessage("Please make sure it is defined in your config.yml!");

                }
            }
        }
        return true;
    }

    // Prefixes each character with a colour code so the text is invisible in the lore
    public static String converttohidden(String s)
    {
        // Builds the result by concatenation, so it is exactly twice the input length; an empty
        // input gives an empty string.
        String hide = "";
        for (char c : s.toCharArray())
        {
            hide = hide + ChatColor.COLOR_CHAR + c;
        }
        return hide;
    }
}
