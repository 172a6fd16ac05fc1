/*
 * Exercises the plug-in's commands and its config.yml on a server that ServerTest starts in a new
 * folder before each test, with Steve as an op player. Tests either rewrite the file on disk and
 * then restart or run /creload, or set values in plugin.getConfig() and give items at once. Items
 * come from give, which runs /cgive and returns the last filled slot among the first 36. Because
 * each test starts a new server, told and getMessages hold only that test's messages.
 */
package darth.darthscustoms;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

class CommandsTest extends ServerTest {
    /**
     * Each top-level section that the first start must write to config.yml. There are sixteen, the
     * same count as the names offered by tab completion.
     */
    static final String[] sections = {"NetherRod", "MinersToolkit", "RadioactiveHat", "BountyBlade",
            "TunnelersPickaxe", "TinFoilHat", "TimberAxe", "AutoSmeltShovel", "ReggiBall", "EndBow", "PartyBow",
            "HedgeTrimmers", "ZeusBow", "LightStick", "PhantomsCloak", "BoomerBow"};

    /**
     * The TempDir is new for each test, so on the first start this file holds only the defaults
     * that the plug-in writes.
     */
    Path config() {
        return dir.resolve("plugins/DarthsCustoms/config.yml");
    }

    /**
     * True only if one move while gliding in the cloak gave invisibility, which shows whether the
     * cloak's listener acted.
     */
    boolean cloakHides() {
        player.getInventory().setChestplate(give("phantoms cloak"));
        player.setGliding(true);
        call(new PlayerMoveEvent(player));
        return player.hasPotionEffect(PotionEffectType.INVISIBILITY);
    }

    @Test
    void firstStartWritesDefaultsAndLeavesTheCloakOff() throws Exception {
        FileConfiguration written = FileConfiguration.load(config().toFile());
        for (String section : sections) {
            assertTrue(written.isSet(section + ".name"), section);
        }
        assertEquals("diamond", written.getString("MinersToolkit.material"));
        assertEquals(10, written.getInt("BountyBlade.droprate"));
        assertTrue(written.getBoolean("enablenmsitems"));
        // On the first start the cloak gives no invisibility, while the next test shows it does
        // after a restart.
        assertFalse(cloakHides());
    }

    @Test
    void laterStartKeepsEditsRestoresSectionsAndRegistersTheCloak() throws Exception {
        // Renames the Nether Rod and deletes the whole TimberAxe section: (?s) lets the lazy match
        // run across lines from the header to its first "material: diamond" line. The restart must
        // keep the rename and write that section back.
        Files.writeString(config(), Files.readString(config()).replace("name: Nether Rod", "name: Hot Rod")
                .replaceAll("(?s)TimberAxe:.*?material: diamond\n", ""));
        start();
        assertEquals("Hot Rod", plugin.getConfig().getString("NetherRod.name"));
        // The file itself is loaded, so this shows that the restored section was saved to disk.
        assertEquals("Timber!!!", FileConfiguration.load(config().toFile()).getString("TimberAxe.lore"));
        assertTrue(cloakHides());
    }

    @Test
    void cgiveGivesEachCustom() {
        // Each entry splits on '/' into the cgive words, the config section, the expected Material
        // and the display name. "Boomer Bow" is typed in capitals to check that case is ignored.
        String[] customs = {"end bow/EndBow/BOW/Bow of Ender", "zeus bow/ZeusBow/BOW/Zeus Bow",
                "hedge trimmers/HedgeTrimmers/SHEARS/Hedge Trimmers", "light stick/LightStick/STICK/Light Stick",
                "party bow/PartyBow/BOW/Party Bow", "nether rod/NetherRod/BLAZE_ROD/Nether Rod",
                "bounty blade/BountyBlade/DIAMOND_SWORD/Bounty Blade", "tin foil hat/TinFoilHat/IRON_HELMET/Tin Foil Hat",
                "tunnelers pickaxe/TunnelersPickaxe/IRON_PICKAXE/Tunnelers Pickaxe",
                "auto smelt shovel/AutoSmeltShovel/DIAMOND_SHOVEL/Auto Smelt Shovel",
                "timber axe/TimberAxe/DIAMOND_AXE/Timber Axe", "phantoms cloak/PhantomsCloak/ELYTRA/Phantoms Cloak",
                "radioactive hat/RadioactiveHat/LEATHER_HELMET/Radioactive Helmet",
                "miners toolkit/MinersToolkit/DIAMOND_PICKAXE/Miners Toolkit", "Boomer Bow/BoomerBow/BOW/Boomer Bow"};
        for (String custom : customs) {
            String[] parts = custom.split("/");
            plugin.getConfig().set(parts[1] + ".name", "$a" + parts[3]);
            plugin.getConfig().set(parts[1] + ".lore", "$blore");
            ItemStack item = give(parts[0]);
            assertEquals(Material.valueOf(parts[2]), item.getType(), custom);
            assertEquals("\u00a7a" + parts[3], item.getItemMeta().getDisplayName());
            assertEquals(List.of("\u00a7blore"), item.getItemMeta().getLore());
            assertEquals("\u00a7a" + parts[3] + " has been added tou your inventory!", told());
        }
        // Give fills slots from 0 up in this array's order, so slot 13 holds the fourteenth item,
        // the Miners Toolkit, and slot 4 holds the Party Bow.
        assertEquals(10, player.getInventory().getItem(13).getEnchantmentLevel(Enchantment.SILK_TOUCH));
        ItemStack partyBow = player.getInventory().getItem(4);
        assertTrue(partyBow.getItemMeta().isUnbreakable() && partyBow.containsEnchantment(Enchantment.ARROW_INFINITE));

        plugin.getConfig().set("ReggiBall.name", "$aReggiball");
        SkullMeta ball = (SkullMeta) give("reggiball").getItemMeta();
        assertEquals("\u00a7aReggiball", ball.getDisplayName());
        // A fresh ball reads the caption and then "Empty", and its third lore line must be only
        // '§'-digit pairs.
        assertEquals(List.of("Catch 'em all!", "Empty"), ball.getLore().subList(0, 2));
        assertTrue(ball.getLore().get(2).matches("(\u00a7\\d)+"));
        assertEquals("SkullKeeper", ball.getOwner());
        assertEquals("\u00a7aReggiball Was added to your inventory", told());
    }

    @Test
    void cgiveRefusesMissingUnknownAndUnpermitted() {
        assertEquals("Usage: /cgive <Custom>", run("/cgive"));
        run("/cgive nothing");
        // Index 0 is the usage reply to the bare /cgive, so index 1 is the reply to "nothing".
        assertEquals("nothing  is not a valid darth custom!", player.getMessages().get(1));
        player.setOp(false);
        assertEquals("You do not have permission to do that!", run("/cgive end bow"));
        // A refused give adds nothing, so slot 0 stays empty.
        assertEquals(null, player.getInventory().getItem(0));
    }

    @Test
    void creloadReadsTheEditedFile() throws Exception {
        // No restart follows this edit, so only /creload can bring in the new name.
        Files.writeString(config(), Files.readString(config()).replace("name: Bow of Ender", "name: Warp Bow"));
        assertEquals("Customs reloaded!", run("/creload"));
        assertEquals("Warp Bow", give("end bow").getItemMeta().getDisplayName());
        player.setOp(false);
        assertEquals("You do not have permission to do that!", run("/creload"));
    }

    @Test
    void tabCompletionOffersTheNextWord() {
        var cgive = plugin.getCommand("cgive");
        List<String> first = cgive.tabComplete(player, "cgive", new String[] {""});
        // An empty first word offers the first word of all 16 names, and none repeats.
        assertEquals(16, first.size());
        assertEquals(first.stream().distinct().toList(), first);
        // Both are offered, in the order of the names array: bounty blade comes before boomer bow.
        assertEquals(List.of("bounty", "boomer"), cgive.tabComplete(player, "cgive", new String[] {"b"}));
        // "End" still matches "end" because earlier words are compared ignoring case.
        assertEquals(List.of("bow"), cgive.tabComplete(player, "cgive", new String[] {"End", ""}));
        // A third word gets nothing, since no name has more than two words beyond "end bow".
        assertEquals(List.of(), cgive.tabComplete(player, "cgive", new String[] {"end", "bow", ""}));
    }
}
