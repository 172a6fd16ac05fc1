/*
 * Fires Bukkit events at the plug-in's listeners, one test per custom item, and checks the blocks,
 * entities, inventory and messages that result. Most tests give the item first, so it lands in
 * slot 0 and is held in the main hand, then call an event through the plugin manager. Helpers
 * build arrow hits, cancelled breaks and mobs at y 64. claim enables GriefPrevention with a claim
 * of Alex's over x and z from -50 to 50, which covers every place used here, so tests that call it
 * show what an item does on another player's land.
 */
package darth.darthscustoms;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import net.minecraft.server.v1_15_R1.EnumItemSlot;
import net.minecraft.server.v1_15_R1.PacketPlayOutEntityEquipment;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.data.Lightable;
import org.bukkit.craftbukkit.v1_15_R1.entity.CraftPlayer;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Projectile;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.Team;
import org.junit.jupiter.api.Test;

class ItemsTest extends ServerTest {
    PlayerInteractEvent click(Action action, Block block) {
        // The event is returned so that a test can see whether a listener cancelled it.
        PlayerInteractEvent event = new PlayerInteractEvent(player, action, block, EquipmentSlot.HAND);
        call(event);
        return event;
    }

    /** The player's arrow lands on the block's face or on the entity. */
    Projectile hit(Block block, BlockFace face, Entity entity) {
        // A new arrow is shot from the player's place. Either the block or the entity may be null,
        // so a test can hit only one of them.
        Projectile arrow = new Projectile(EntityType.ARROW, player.getLocation(), player);
        call(new ProjectileHitEvent(arrow, entity, block, face));
        return arrow;
    }

    /** The player's arrow lands on top of the block or on the entity. */
    Projectile hit(Block block, Entity entity) {
        // With no block hit there is no face, so a null face goes with a null block.
        return hit(block, block == null ? null : BlockFace.UP, entity);
    }

    /** The player breaks the block, but a listener that runs first, such as a claim's, cancels it. */
    void cancelledBreak(Block block) {
        BlockBreakEvent event = new BlockBreakEvent(block, player);
        // Cancelled before it is fired, so listeners declared with ignoreCancelled, as
        // AutoSmeltShovel's is, never see it.
        event.setCancelled(true);
        call(event);
    }

    LivingEntity mob(EntityType type, double x, double z) {
        // The cast holds only for living types, which are the only ones the tests pass.
        return (LivingEntity) world.spawnEntity(new Location(world, x, 64, z), type);
    }

    List<Location> lightning() {
        // The places of all lightning entities, in the world's entity order.
        return spawned(EntityType.LIGHTNING).stream().map(Entity::getLocation).toList();
    }

    @Test
    void lightStickLightsAndPutsOut() {
        give("light stick");
        Block lamp = block(0, 64, 2, Material.REDSTONE_LAMP);
        // A right click lights the lamp and a left click puts it out, and both must cancel the
        // click.
        assertTrue(click(Action.RIGHT_CLICK_BLOCK, lamp).isCancelled());
        assertTrue(((Lightable) lamp.getBlockData()).isLit());
        assertTrue(click(Action.LEFT_CLICK_BLOCK, lamp).isCancelled());
        assertFalse(((Lightable) lamp.getBlockData()).isLit());
    }

    @Test
    void hedgeTrimmersTurnLeavesIntoSaplings() {
        give("hedge trimmers");
        Block leaves = block(0, 64, 2, Material.OAK_LEAVES);
        Block stone = block(1, 64, 2, Material.STONE);
        click(Action.LEFT_CLICK_BLOCK, leaves);
        click(Action.LEFT_CLICK_BLOCK, stone);
        assertEquals(Material.AIR, leaves.getType());
        assertEquals(Material.STONE, stone.getType());
        assertEquals(List.of(Material.OAK_SAPLING), drops());
        // The sapling drops where the leaves stood, at z 2, and the stone is untouched because
        // only leaves turn into saplings.
        assertEquals(2, spawned(EntityType.DROPPED_ITEM).get(0).getLocation().getZ());
    }

    @Test
    void endBowTeleportsTheShooter() {
        give("end bow");
        // Yaw 90 is set before the shot so a later check can show that the teleport keeps the
        // facing.
        player.teleport(new Location(world, 0, 64, 0, 90, 0));
        hit(block(10, 63, 10, Material.STONE), null);
        Location at = player.getLocation();
        // A hit on top of the stone at 10, 63, 10 puts the player on it at the block's centre:
        // 10.5, 64, 10.5.
        assertEquals(List.of(10.5, 64.0, 10.5), List.of(at.getX(), at.getY(), at.getZ()));
        assertEquals(90, at.getYaw(), 0.01);
        hit(block(0, 70, 0, Material.STONE), BlockFace.DOWN, null);
        at = player.getLocation();
        // A hit on the DOWN face of the block at y 70 puts the player at y 68, two lower, centred
        // at 0.5, 0.5.
        assertEquals(List.of(0.5, 68.0, 0.5), List.of(at.getX(), at.getY(), at.getZ()));
        hit(null, mob(EntityType.ZOMBIE, -5, 7));
        // An entity hit moves the player to that entity's x and z, -5 and 7.
        assertEquals(List.of(-5.0, 7.0), List.of(player.getLocation().getX(), player.getLocation().getZ()));
    }

    @Test
    void bowsIgnoreAHitWithAnEmptyMainHand() {
        List<Throwable> thrown = new ArrayList<>();
        // Collects getThrown of every record logged to the Server logger while the hit runs. Any
        // record at all, even one with no throwable, adds an entry and fails the empty-list check.
        Handler handler = new Handler() {
            public void publish(LogRecord record) {
                thrown.add(record.getThrown());
            }

            public void flush() {
            }

            public void close() {
            }
        };
        Logger log = Logger.getLogger("Server");
        log.addHandler(handler);
        // No item is given here, so the main hand is empty when the arrow lands.
        hit(block(5, 63, 0, Material.STONE), null);
        log.removeHandler(handler);
        assertEquals(List.of(), thrown);
    }

    @Test
    void zeusBowStrikesWhereTheArrowLands() {
        give("zeus bow");
        hit(block(5, 63, 0, Material.STONE), null);
        hit(null, mob(EntityType.ZOMBIE, 0, 5));
        // The first bolt hits the stone at x 5 and the second hits the zombie at z 5.
        assertEquals(List.of(5.0, 5.0), List.of(lightning().get(0).getX(), lightning().get(1).getZ()));
        CraftPlayer alex = server.addPlayer("Alex");
        hit(null, alex);
        // With punishpvp unset, hitting another player only tells the shooter PVP is disabled; no
        // bolt is added.
        assertEquals("PVP is disabled for this item!", told());
        assertEquals(2, lightning().size());
        plugin.getConfig().set("ZeusBow.punishpvp", true);
        hit(null, alex);
        // With punishpvp true, the third bolt lands at 0, 64, 0 rather than on Alex.
        assertEquals(List.of(0.0, 64.0, 0.0), List.of(lightning().get(2).getX(), lightning().get(2).getY(), lightning().get(2).getZ()));
        claim("Alex");
        hit(block(5, 63, 0, Material.STONE), null);
        hit(null, mob(EntityType.ZOMBIE, 0, 5));
        // Inside Alex's claim neither the block hit nor the mob hit adds a bolt, so the count
        // stays at three.
        assertEquals(3, lightning().size());
    }

    @Test
    void reggiballCatchesAndReleases() {
        ItemStack ball = give("reggiball");
        for (EntityType boss : List.of(EntityType.ENDER_DRAGON, EntityType.WITHER)) {
            EntityDamageByEntityEvent hit = new EntityDamageByEntityEvent(player, mob(boss, 3, 0));
            call(hit);
            // Hitting the dragon or the wither is cancelled, and the player is told why.
            assertTrue(hit.isCancelled());
            assertEquals("This mob is far too powerful to be contained!", told());
        }
        CraftPlayer alex = server.addPlayer("Alex");
        call(new EntityDamageByEntityEvent(player, alex));
        // A player can't be caught: Alex stays valid and the ball still reads "Empty".
        assertTrue(alex.isValid() && ball.getItemMeta().getLore().contains("Empty"));
        LivingEntity zombie = mob(EntityType.ZOMBIE, 3, 0);
        call(new EntityDamageByEntityEvent(player, zombie));
        SkullMeta meta = (SkullMeta) ball.getItemMeta();
        // A catch writes the type name as the second lore line, sets the skull owner to the MHF_
        // name and removes the mob.
        assertEquals(List.of("Catch 'em all!", "ZOMBIE"), meta.getLore().subList(0, 2));
        assertTrue(meta.getLore().get(2).matches("(\u00a7\\d)+"));
        assertEquals("MHF_ZOMBIE", meta.getOwner());
        assertFalse(zombie.isValid());

        click(Action.LEFT_CLICK_BLOCK, block(0, 63, 5, Material.STONE));
        Location released = spawned(EntityType.ZOMBIE).get(0).getLocation();
        // A left click on top of the stone at 0, 63, 5 releases the mob at y 65, two above the
        // block. The ball then reverts to "Empty" and SkullKeeper.
        assertEquals(List.of(0.0, 65.0, 5.0), List.of(released.getX(), released.getY(), released.getZ()));
        meta = (SkullMeta) ball.getItemMeta();
        assertEquals(List.of("Catch 'em all!", "Empty"), meta.getLore().subList(0, 2));
        assertEquals("SkullKeeper", meta.getOwner());
    }

    @Test
    void reggiballRefusesInsideAnotherPlayersClaim() {
        ItemStack ball = give("reggiball");
        // The claim comes first, so both the catch and the release happen on Alex's land.
        claim("Alex");
        LivingEntity zombie = mob(EntityType.ZOMBIE, 3, 0);
        call(new EntityDamageByEntityEvent(player, zombie));
        assertEquals("This mob belongs too Alex", told());
        assertTrue(zombie.isValid());
        SkullMeta filled = (SkullMeta) ball.getItemMeta();
        filled.setLore(List.of("Catch 'em all!", "ZOMBIE", "\u00a71"));
        ball.setItemMeta(filled);
        click(Action.LEFT_CLICK_BLOCK, block(0, 63, 5, Material.STONE));
        assertEquals("You may not release mobs in claims you do not own!", told());
        // Only the zombie made by mob exists, so none was released.
        assertEquals(1, spawned(EntityType.ZOMBIE).size());
    }

    @Test
    void tinFoilHatHidesFromPhantoms() {
        LivingEntity phantom = mob(EntityType.PHANTOM, 0, 5);
        EntityTargetEvent bare = new EntityTargetEvent(phantom, player);
        call(bare);
        // Without the hat the phantom keeps the player as its target, and with the hat on the head
        // the target is cleared to null.
        assertSame(player, bare.getTarget());
        player.getInventory().setHelmet(give("tin foil hat"));
        EntityTargetEvent hatted = new EntityTargetEvent(phantom, player);
        call(hatted);
        assertNull(hatted.getTarget());
    }

    @Test
    void tunnelersPickaxeMinesThreeByThree() {
        ItemStack pick = give("tunnelers pickaxe");
        // Yaw 180 faces toward -z, so from z 3 the player looks at the wall built at z 0.
        player.teleport(new Location(world, 0, 64, 3, 180, 0));
        // A 3 by 3 stone wall in the x-y plane at z 0. A log replaces its top-left stone, and one
        // stone sits behind the centre at z -1.
        for (int x = -1; x <= 1; x++) {
            for (int y = 63; y <= 65; y++) {
                block(x, y, 0, Material.STONE);
            }
        }
        block(-1, 65, 0, Material.OAK_LOG);
        block(0, 64, -1, Material.STONE);
        cancelledBreak(world.getBlockAt(0, 64, 0));
        // The cancelled break must not spread, so the stone above the centre is still there.
        assertEquals(Material.STONE, world.getBlockAt(0, 65, 0).getType());
        player.breakBlock(world.getBlockAt(0, 64, 0));
        // The log in the wall stays and so does the stone behind it, so only stone across the
        // facing plane is mined.
        assertEquals(Material.OAK_LOG, world.getBlockAt(-1, 65, 0).getType());
        assertEquals(Material.STONE, world.getBlockAt(0, 64, -1).getType());
        for (int[] at : new int[][] {{0, 63}, {0, 65}, {-1, 63}, {-1, 64}, {1, 63}, {1, 64}, {1, 65}}) {
            assertEquals(Material.AIR, world.getBlockAt(at[0], at[1], 0).getType());
        }
        // The seven stones around the centre, the places checked above, each drop cobblestone.
        assertEquals(7, drops().stream().filter(Material.COBBLESTONE::equals).count());

        pick.addUnsafeEnchantment(Enchantment.SILK_TOUCH, 1);
        block(5, 64, 0, Material.STONE);
        block(5, 65, 0, Material.STONE);
        // The drop count is taken before the break, so get(before) is the first drop the
        // silk-touch break made, which must be stone, not cobblestone.
        int before = drops().size();
        player.breakBlock(world.getBlockAt(5, 64, 0));
        assertEquals(Material.AIR, world.getBlockAt(5, 65, 0).getType());
        assertEquals(Material.STONE, drops().get(before));
    }

    @Test
    void bountyBladeDropsTheHeadAtItsRate() {
        give("bounty blade");
        LivingEntity zombie = mob(EntityType.ZOMBIE, 2, 2);
        zombie.setKiller(player);
        // A rate of 0 gives no head, and a rate of 100 gives one on the next death.
        plugin.getConfig().set("BountyBlade.droprate", 0);
        call(new EntityDeathEvent(zombie));
        assertEquals(List.of(), drops());
        plugin.getConfig().set("BountyBlade.droprate", 100);
        call(new EntityDeathEvent(zombie));
        SkullMeta head = (SkullMeta) ((Item) spawned(EntityType.DROPPED_ITEM).get(0)).getItemStack().getItemMeta();
        assertEquals("Zombie Skull", head.getDisplayName());
        // A zombie's head is named Zombie Skull and owned by MHF_ZOMBIE, and a player's head is
        // owned by that player's name.
        assertEquals("MHF_ZOMBIE", head.getOwner());
        CraftPlayer alex = server.addPlayer("Alex");
        alex.setKiller(player);
        call(new EntityDeathEvent(alex));
        assertEquals("Alex", ((SkullMeta) ((Item) spawned(EntityType.DROPPED_ITEM).get(1)).getItemStack().getItemMeta()).getOwner());
    }

    @Test
    void radioactiveHatMakesTheWearerGlow() {
        ItemStack hat = give("radioactive hat");
        // A right click in the air with the hat in hand makes Steve glow and adds him to the
        // RadioactiveHat team. Closing an inventory while the hat is not on his head undoes both.
        click(Action.RIGHT_CLICK_AIR, null);
        Team team = server.getScoreboardManager().getMainScoreboard().getTeam("RadioactiveHat");
        assertTrue(player.isGlowing() && team.hasEntry("Steve"));
        call(new InventoryCloseEvent(player));
        assertFalse(player.isGlowing() || team.hasEntry("Steve"));

        player.getInventory().setItem(0, null);
        // Worn as a helmet, the hat turns the glow back on at the next inventory close, and a
        // death with no helmet clears it again.
        player.getInventory().setHelmet(hat);
        call(new InventoryCloseEvent(player));
        assertTrue(player.isGlowing() && team.hasEntry("Steve"));
        player.getInventory().setHelmet(null);
        call(new PlayerDeathEvent(player));
        assertFalse(player.isGlowing() || team.hasEntry("Steve"));
    }

    @Test
    void minersToolkitSwapsEnchantmentsAndGivesNightVision() {
        ItemStack toolkit = give("miners toolkit");
        click(Action.RIGHT_CLICK_AIR, null);
        // The same click also comes from the off hand, yet the toolkit ends on Fortune 4, so it
        // swapped only once.
        call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, null, EquipmentSlot.OFF_HAND));
        assertEquals(4, toolkit.getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS));
        assertFalse(toolkit.containsEnchantment(Enchantment.SILK_TOUCH));
        assertEquals(ChatColor.RED + "Miners Toolkit: Enchantment swapped too Fortune 4!", told());
        // A second main-hand click, on a block this time, swaps back to silk touch 10.
        click(Action.RIGHT_CLICK_BLOCK, block(0, 64, 2, Material.STONE));
        assertEquals(10, toolkit.getEnchantmentLevel(Enchantment.SILK_TOUCH));
        assertEquals(ChatColor.RED + "Miners Toolkit: Enchantment swapped too silk touch 10!", told());

        // Holding slot 0, where the toolkit is, gives night vision, and a change to slot 1 takes
        // it away. Each inventory close afterwards leaves it on.
        call(new PlayerItemHeldEvent(player, 0));
        assertTrue(player.hasPotionEffect(PotionEffectType.NIGHT_VISION));
        call(new PlayerItemHeldEvent(player, 1));
        assertFalse(player.hasPotionEffect(PotionEffectType.NIGHT_VISION));
        call(new InventoryCloseEvent(player));
        assertTrue(player.hasPotionEffect(PotionEffectType.NIGHT_VISION));
        call(new InventoryCloseEvent(player));
        assertTrue(player.hasPotionEffect(PotionEffectType.NIGHT_VISION));
    }

    @Test
    void timberAxeFellsUpToFourLogsEachWay() {
        give("timber axe");
        // Oak logs stand from y 64 to 69, with a birch log beside the bottom one.
        for (int y = 64; y <= 69; y++) {
            block(0, y, 0, Material.OAK_LOG);
        }
        block(1, 64, 0, Material.BIRCH_LOG);
        cancelledBreak(world.getBlockAt(0, 64, 0));
        assertEquals(Material.OAK_LOG, world.getBlockAt(0, 65, 0).getType());
        // Breaking y 64 fells the four logs above it, y 65 to 68, but not y 69, five up, and the
        // adjoining birch falls too.
        player.breakBlock(world.getBlockAt(0, 64, 0));
        for (int y = 65; y <= 68; y++) {
            assertEquals(Material.AIR, world.getBlockAt(0, y, 0).getType());
        }
        assertEquals(Material.OAK_LOG, world.getBlockAt(0, 69, 0).getType());
        assertEquals(Material.AIR, world.getBlockAt(1, 64, 0).getType());
        assertEquals(List.of(Material.BIRCH_LOG), drops().stream().filter(Material.BIRCH_LOG::equals).toList());
        // The oak drops number five, and the birch gives exactly one.
        assertEquals(5, drops().stream().filter(Material.OAK_LOG::equals).count());

        // With the hand emptied, breaking a log leaves the one above it standing.
        player.getInventory().setItem(0, null);
        block(0, 64, 0, Material.OAK_LOG);
        block(0, 65, 0, Material.OAK_LOG);
        player.breakBlock(world.getBlockAt(0, 64, 0));
        assertEquals(Material.OAK_LOG, world.getBlockAt(0, 65, 0).getType());
    }

    @Test
    void boomerBowExplodesOutsideOthersClaims() {
        give("boomer bow");
        hit(block(5, 63, 0, Material.STONE), null);
        Location at = world.getExplosions().keySet().iterator().next();
        // The explosion is at the hit block's x and y, with power 2.0. The hit inside Alex's claim
        // adds no second one.
        assertEquals(List.of(5.0, 63.0, 2.0f), List.of(at.getX(), at.getY(), world.getExplosions().get(at)));
        claim("Alex");
        hit(block(6, 63, 0, Material.STONE), null);
        assertEquals(1, world.getExplosions().size());
    }

    @Test
    void netherRodShootsAFireball() {
        give("nether rod");
        click(Action.LEFT_CLICK_AIR, null);
        Location fireball = spawned(EntityType.FIREBALL).get(0).getLocation();
        // A left click in the air spawns the fireball at 0, 65, 1.
        assertEquals(List.of(0.0, 65.0, 1.0), List.of(fireball.getX(), fireball.getY(), fireball.getZ()));
    }

    @Test
    void partyBowDetonatesAFirework() {
        give("party bow");
        Projectile arrow = hit(block(5, 63, 0, Material.STONE), null);
        Firework firework = (Firework) spawned(EntityType.FIREWORK).get(0);
        // The firework is detonated at once with a single effect, and the arrow is removed.
        assertTrue(firework.isDetonated());
        assertEquals(1, firework.getFireworkMeta().getEffects().size());
        assertFalse(arrow.isValid());
    }

    @Test
    void phantomsCloakHidesAGlidingWearer() throws Exception {
        // Restarts in the same folder; the first test in CommandsTest shows the cloak does nothing
        // on a first start.
        start();
        player.getInventory().setChestplate(give("phantoms cloak"));
        // Slot 0 is emptied so that the cloak is held only as the chestplate.
        player.getInventory().setItem(0, null);
        CraftPlayer near = server.addPlayer("Alex");
        near.teleport(new Location(world, 10, 64, 10));
        // The packets sent to Alex, who stands at 10, 64, 10.
        List<Object> seen = near.getHandle().playerConnection.getReceived();
        player.setGliding(true);
        call(new PlayerMoveEvent(player));
        // Gliding sends Alex six equipment packets for Steve, one per slot, all with empty items,
        // and Steve turns invisible.
        assertEquals(6, seen.size());
        for (Object packet : seen) {
            assertEquals(player.getEntityId(), ((PacketPlayOutEntityEquipment) packet).getEntityId());
            assertTrue(((PacketPlayOutEntityEquipment) packet).getItem().isEmpty());
        }
        assertTrue(player.hasPotionEffect(PotionEffectType.INVISIBILITY));

        player.setGliding(false);
        call(new PlayerMoveEvent(player));
        // Landing sends six more with the real items. Index 7 is the second of these, the chest
        // slot, which shows the elytra.
        assertEquals(12, seen.size());
        PacketPlayOutEntityEquipment chest = (PacketPlayOutEntityEquipment) seen.get(7);
        assertEquals(EnumItemSlot.CHEST, chest.getSlot());
        assertEquals(Material.ELYTRA, chest.getItem().getItem().getMaterial());
        assertFalse(player.hasPotionEffect(PotionEffectType.INVISIBILITY));
        // The task, which runs every 1.2 s, ends itself on its next run.
        for (int wait = 0; wait < 50 && !server.getScheduler().getPendingTasks().isEmpty(); wait++) {
            Thread.sleep(100);
        }
        assertEquals(List.of(), server.getScheduler().getPendingTasks());
    }

    @Test
    void autoSmeltShovelDropsGlassForSand() {
        give("auto smelt shovel");
        // The cancelled break drops nothing, because this listener skips cancelled events, and the
        // real break drops glass in place of sand.
        cancelledBreak(block(0, 64, 1, Material.SAND));
        player.breakBlock(block(0, 64, 2, Material.SAND));
        assertEquals(List.of(Material.GLASS), drops());
        // A plain diamond shovel has no lore, so sand broken with it drops as sand.
        player.getInventory().setItem(0, new ItemStack(Material.DIAMOND_SHOVEL));
        player.breakBlock(block(0, 64, 3, Material.SAND));
        assertEquals(List.of(Material.GLASS, Material.SAND), drops());
    }
}
