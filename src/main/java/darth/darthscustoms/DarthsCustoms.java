/*
 * Plugin entry point. On enable it registers one event listener per custom item, attaches the
 * cgive and creload executors and the cgive tab completer, and then makes sure config.yml holds a
 * section for every item. For each missing section it adds a default name and lore and, where the
 * item uses them, a material tier, crossbow or blaze-rod switch, drop rate, power or PvP flags. It
 * then copies the defaults into the live config and saves at once. The listeners and executors all
 * receive this plugin, so they share one configuration object.
 */
package darth.darthscustoms;

import darth.darthscustoms.Commands.TabComplete;
import darth.darthscustoms.Commands.cgive;
import darth.darthscustoms.Commands.creload;
import darth.darthscustoms.Items.Armor.Elytra.PhantomsCloak;
import darth.darthscustoms.Items.Armor.Helmets.FoilHat;
import darth.darthscustoms.Items.Armor.Helmets.RadioactiveHat;
import darth.darthscustoms.Items.Misc.LightStick;
import darth.darthscustoms.Items.Skulls.reggiball;
import darth.darthscustoms.Items.Tools.Axe.TimberAxe;
import darth.darthscustoms.Items.Tools.Pickaxe.MinersToolkit;
import darth.darthscustoms.Items.Tools.Pickaxe.TunnelersPick;
import darth.darthscustoms.Items.Tools.Shears.HedgeTrimmers;
import darth.darthscustoms.Items.Tools.Shovel.AutoSmeltShovel;
import darth.darthscustoms.Items.Weapons.Bow.BoomerBow;
import darth.darthscustoms.Items.Weapons.Bow.EndBow;
import darth.darthscustoms.Items.Weapons.Bow.PartyBow;
import darth.darthscustoms.Items.Weapons.Bow.ZeusBow;
import darth.darthscustoms.Items.Weapons.Misc.NetherRod;
import darth.darthscustoms.Items.Weapons.Sword.BountyBlade;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bukkit creates one instance from plugin.yml and calls onEnable and onDisable on it.
 */
public final class DarthsCustoms extends JavaPlugin {

    @Override
    public void onEnable() {
        // Plugin startup logic 
        Bukkit.getServer().getPluginManager().registerEvents(new LightStick(this), this);
        // Each listener is handed the plugin; fifteen are registered unconditionally, one per item
        // except the cloak.
        Bukkit.getServer().getPluginManager().registerEvents(new HedgeTrimmers(this), this);
        Bukkit.getServer().getPluginManager().registerEvents(new EndBow(this), this);
        Bukkit.getServer().getPluginManager().registerEvents(new ZeusBow(this), this);
        Bukkit.getServer().getPluginManager().registerEvents(new reggiball(this), this);
        Bukkit.getServer().getPluginManager().registerEvents(new AutoSmeltShovel(this), this);
        Bukkit.getServer().getPluginManager().registerEvents(new FoilHat(this), this);
        Bukkit.getServer().getPluginManager().registerEvents(new TunnelersPick(this), this);
        Bukkit.getServer().getPluginManager().registerEvents(new BountyBlade(this), this);
        Bukkit.getServer().getPluginManager().registerEvents(new RadioactiveHat(this), this);
        Bukkit.getServer().getPluginManager().registerEvents(new MinersToolkit(this), this);
        Bukkit.getServer().getPluginManager().registerEvents(new TimberAxe(this), this);
        Bukkit.getServer().getPluginManager().registerEvents(new BoomerBow(this), this);
        Bukkit.getServer().getPluginManager().registerEvents(new NetherRod(this), this);
        Bukkit.getServer().getPluginManager().registerEvents(new PartyBow(this), this);
        // This reads enablenmsitems before the amend step further down can create it. On a first
        // start the key is absent, so getBoolean returns false and the cloak listener stays
        // unregistered until the next start, as the log message below warns.
        if (getConfig().getBoolean("enablenmsitems"))
        { Bukkit.getServer().getPluginManager().registerEvents(new PhantomsCloak(this), this);

        }


        // Register commands
        this.getCommand("cgive").setExecutor(new cgive(this));
        this.getCommand("creload").setExecutor(new creload(this));
        // Only cgive gets a tab completer; creload ignores its arguments.
        this.getCommand("cgive").setTabCompleter(new TabComplete());

        // Create default config if it does not exist.
        File file = new File(getDataFolder() + File.separator + "config.yml");
        // When the file is missing, saveConfig writes the current in-memory config to create it.
        // When it exists, the config is saved and then reread from disk before the checks below.
        if(!file.exists()){
            saveConfig();
        }
        else {
            saveConfig();
            reloadConfig();
        }
        // isSet looks only at values actually present, not defaults, so this block runs only when
        // the whole NetherRod section is absent; a section missing just one key is left alone.
        // copyDefaults(true) lets saveConfig write the added defaults out.
        if(!getConfig().isSet("NetherRod")){
            getLogger().info("Found missing config entry! Amending config.");
            getConfig().addDefault("NetherRod.name", "Nether Rod");
            getConfig().addDefault("NetherRod.lore", "Always a blast!");
            getConfig().options().copyDefaults(true);
            // Saving inside each block writes every missing section as soon as it is added, so the
            // order of the blocks does not matter.
            saveConfig();
        }
        if(!getConfig().isSet("MinersToolkit")){
            getLogger().info("Found missing config entry! Amending config.");
            getConfig().addDefault("MinersToolkit.name", "Miners Toolkit");
            getConfig().addDefault("MinersToolkit.lore", "We spelunkers have mastered living of the land!");
            // Material settings hold only a tier word; cgive upper-cases "diamond" and adds a
            // suffix such as _PICKAXE to get DIAMOND_PICKAXE.
            getConfig().addDefault("MinersToolkit.material", "diamond");
            getConfig().options().copyDefaults(true);
            saveConfig();
        }
        if(!getConfig().isSet("RadioactiveHat")){
            getLogger().info("Found missing config entry! Amending config.");
            getConfig().addDefault("RadioactiveHat.name", "Radioactive Helmet");
            getConfig().addDefault("RadioactiveHat.lore", "A pretty rad hat");
            getConfig().addDefault("RadioactiveHat.material", "leather");
            getConfig().options().copyDefaults(true);
            saveConfig();
        }
        if(!getConfig().isSet("BountyBlade")){
            getLogger().info("Found missing config entry! Amending config.");
            getConfig().addDefault("BountyBlade.name", "Bounty Blade");
            getConfig().addDefault("BountyBlade.lore", "Aah yes, This will look great over the mantel!");
            getConfig().addDefault("BountyBlade.material", "diamond");
            getConfig().addDefault("BountyBlade.droprate", 10);
            getConfig().options().copyDefaults(true);
            saveConfig();
        }
        if(!getConfig().isSet("TunnelersPickaxe")){
            getLogger().info("Found missing config entry! Amending config.");
            getConfig().addDefault("TunnelersPickaxe.name", "Tunnelers Pickaxe");
            getConfig().addDefault("TunnelersPickaxe.lore", "Drills are for wimps!");
            getConfig().addDefault("TunnelersPickaxe.material", "iron");
            getConfig().options().copyDefaults(true);
            saveConfig();
        }
        if(!getConfig().isSet("TinFoilHat")){
            getLogger().info("Found missing config entry! Amending config.");
            getConfig().addDefault("TinFoilHat.name", "Tin Foil Hat");
            getConfig().addDefault("TinFoilHat.lore", "It keeps the phantoms from grooving off your thoughts, man");
            getConfig().addDefault("TinFoilHat.material", "iron");
            getConfig().options().copyDefaults(true);
            saveConfig();
        }
        // Unlike the item blocks, this uses set rather than addDefault, so true is stored as a
        // real value. It only affects registration on the following start, because the check above
        // has already run.
        if (!getConfig().isSet("enablenmsitems")) {
            getLogger().info("Found missing Enable NMS setting, Enabling by default.");
            getLogger().info("Please set this to false if you are not on 1.15!");
            getLogger().info("Items using NMS will not load till next restart!");
            getConfig().set("enablenmsitems", true);
            getConfig().options().copyDefaults(true);
            saveConfig();
        }
        if(!getConfig().isSet("TimberAxe")){
            getLogger().info("Found missing config entry! Amending config.");
            getConfig().addDefault("TimberAxe.name", "Timber Axe");
            getConfig().addDefault("TimberAxe.lore", "Timber!!!");
            getConfig().addDefault("TimberAxe.material", "diamond");
            getConfig().options().copyDefaults(true);
            saveConfig();

        }
        if(!getConfig().isSet("AutoSmeltShovel")){
            getLogger().info("Found missing config entry! Amending config.");
            getConfig().addDefault("AutoSmeltShovel.name", "Auto Smelt Shovel");
            getConfig().addDefault("AutoSmeltShovel.lore", "Can you dig it?");
            getConfig().addDefault("AutoSmeltShovel.material", "diamond");
            getConfig().options().copyDefaults(true);
            saveConfig();

        }
        // defaultskull is the player name whose skin cgive puts on the head it builds.
        if(!getConfig().isSet("ReggiBall")){
            getLogger().info("Found missing config entry! Amending config.");
            getConfig().addDefault("ReggiBall.name", "Reggiball");
            getConfig().addDefault("ReggiBall.lore", "Catch 'em all!");
            getConfig().addDefault("ReggiBall.defaultskull", "SkullKeeper");
            getConfig().options().copyDefaults(true);
            saveConfig();

        }
        // iscrossbow false makes cgive give a plain BOW, and true a CROSSBOW; the same key works
        // the same way in the PartyBow, ZeusBow and BoomerBow sections.
        if(!getConfig().isSet("EndBow")){
            getLogger().info("Found missing config entry! Amending config.");
            getConfig().addDefault("EndBow.name", "Bow of Ender");
            getConfig().addDefault("EndBow.lore", "Just cram a pearl on a bow, What could go wrong?");
            getConfig().addDefault("EndBow.iscrossbow", false);
            getConfig().options().copyDefaults(true);
            saveConfig();

        }
        if(!getConfig().isSet("PartyBow")){
            getLogger().info("Found missing config entry! Amending config.");
            getConfig().addDefault("PartyBow.name", "Party Bow");
            getConfig().addDefault("PartyBow.lore", "Start the party with a bang!");
            getConfig().addDefault("PartyBow.iscrossbow", false);
            getConfig().options().copyDefaults(true);
            saveConfig();

        }
        // No material key is needed, since cgive always uses SHEARS for this item.
        if(!getConfig().isSet("HedgeTrimmers")){
            getLogger().info("Found missing config entry! Amending config.");
            getConfig().addDefault("HedgeTrimmers.name", "Hedge Trimmers");
            getConfig().addDefault("HedgeTrimmers.lore", "Leaf it too the professionals");
            getConfig().options().copyDefaults(true);
            saveConfig();

        }
        if(!getConfig().isSet("ZeusBow")){
            getLogger().info("Found missing config entry! Amending config.");
            getConfig().addDefault("ZeusBow.name", "Zeus Bow");
            getConfig().addDefault("ZeusBow.lore", "Strike down your foes with the power of Zeus");
            getConfig().addDefault("ZeusBow.punishpvp", false);
            getConfig().addDefault("ZeusBow.allowpvp", false);
            getConfig().addDefault("ZeusBow.iscrossbow", false);
            getConfig().options().copyDefaults(true);
            saveConfig();

        }
        if(!getConfig().isSet("LightStick")){
            getLogger().info("Found missing config entry! Amending config.");
            getConfig().addDefault("LightStick.name", "Light Stick");
            getConfig().addDefault("LightStick.lore", "Proven to be the fastest way to brighten your day!");
            // isblazerod false makes cgive give a STICK, and true a BLAZE_ROD.
            getConfig().addDefault("LightStick.isblazerod", false);
            getConfig().options().copyDefaults(true);
            saveConfig();
        }
        // Seeded even when enablenmsitems is false; it has only name and lore because cgive always
        // uses ELYTRA.
        if(!getConfig().isSet("PhantomsCloak")){
            getLogger().info("Found missing config entry! Amending config.");
            getConfig().addDefault("PhantomsCloak.name", "Phantoms Cloak");
            getConfig().addDefault("PhantomsCloak.lore", "They wont see you coming till it's too late...");
            getConfig().options().copyDefaults(true);
            saveConfig();
        }
        if(!getConfig().isSet("BoomerBow")){
            getLogger().info("Found missing config entry! Amending config.");
            getConfig().addDefault("BoomerBow.name", "Boomer Bow");
            getConfig().addDefault("BoomerBow.lore", "You know what's better then TNT? TNT attached to an arrow!");
            getConfig().addDefault("BoomerBow.power", 2);
            getConfig().addDefault("BoomerBow.iscrossbow", false);
            getConfig().options().copyDefaults(true);
            saveConfig();
        }

    }

    /**
     * Nothing is saved on shutdown; in this class the config is written only by the saveConfig
     * calls in onEnable.
     */
    @Override
    public void onDisable() {
    }

}
