/*
 * Tests the bag's storage: taking part of a stack out of a SimpleInventory cell, the magnet rules
 * that decide whether a picked-up item goes to the bag or the inventory, the chest button moving
 * bag items into a matching nearby chest, and bag data surviving a server restart. inventory reads
 * Steve's first inventory slot as text.
 */
package com.example.voidbag;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.voidbag.data.VoidBagData;
import com.example.voidbag.inventory.SimpleInventory;

import host.Launcher;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.ChestBlockEntity;

import org.junit.jupiter.api.Test;

class VoidBagStorageTest extends GameTest {
    String inventory() {
        return player("Steve").m_150109_().m_8020_(0).toString();
    }

    @Test
    void removingPartOfACellLeavesTheRest() {
        SimpleInventory cells = new SimpleInventory(1);
        cells.m_6836_(0, stack("minecraft:stone", 10));
        // Removing 4 from a cell of 10 returns a stack of 4 and leaves 6 in the cell.
        assertEquals("4 minecraft:stone", cells.m_7407_(0, 4).toString());
        assertEquals("6 minecraft:stone", cells.m_8020_(0).toString());
    }

    @Test
    void magnetPullsAStoredKindOfItemIntoTheBag() throws Exception {
        run("/voidbag unlock");
        bag("Steve").setMagnetEnabled(true);
        bag("Steve").addItem(stack("minecraft:stone", 1));
        run("pickup minecraft:stone 5");
        // The bag already holds stone, so the 5 picked up join the 1 stored, giving 6.
        assertEquals("6 minecraft:stone", bag("Steve").getItems().get(0).toString());
        assertEquals("empty", inventory());
        // The pickup event is cancelled and the item entity removed, so nothing reaches the
        // inventory.
        assertTrue(said("cancelled; the item entity is gone"));
    }

    @Test
    void magnetRules() throws Exception {
        VoidBagData bag = bag("Steve");
        bag.setMagnetEnabled(true);
        bag.setMagnetAlways(true);
        run("pickup minecraft:stick");
        // The bag was never activated, so even an enabled, always-on magnet lets the stick into
        // the inventory.
        assertEquals("1 minecraft:stick", inventory());
        bag.setActivated(true);
        bag.setMagnetEnabled(false);
        run("pickup minecraft:stick");
        // Activated but with the magnet off, the stick still goes to the inventory.
        assertEquals("2 minecraft:stick", inventory());
        bag.setMagnetEnabled(true);
        bag.setMagnetAlways(false);
        run("pickup minecraft:stick");
        assertEquals("3 minecraft:stick", inventory());
        // Enabled without always-on, the magnet ignores a kind the bag does not hold yet, so the
        // sticks stay out of the bag.
        assertTrue(bag.getItems().isEmpty());
        bag.setMagnetAlways(true);
        run("pickup minecraft:stick 4");
        assertEquals("3 minecraft:stick", inventory());
        // With always-on, even a kind the bag does not hold is pulled in: all 4 sticks go to the
        // bag and the inventory stays at 3.
        assertEquals("4 minecraft:stick", bag.getItems().get(0).toString());
    }

    @Test
    void chestButtonStacksMatchingItemsIntoChestsNearby() throws Exception {
        // Chest offsets are from Steve's block, each chest is seeded with one item, and the stone
        // chest ends up at (2, 64, -3).
        run("chest 2 0 -3 minecraft:stone 1", "chest 6 0 0 minecraft:stick 1", "chest 0 1 5 minecraft:paper 1");
        openBag(stack("minecraft:stone", 100), stack("minecraft:stick", 5), stack("minecraft:apple", 3));
        run("click 253 19");
        ChestBlockEntity near = (ChestBlockEntity) game.server.m_129783_().m_7702_(new BlockPos(2, 64, -3));
        // The chest's 1 stone plus the bag's 100 makes 101, stored as 64 and 37 in its first two
        // slots, and the stone leaves the bag.
        assertEquals("[64 minecraft:stone, 37 minecraft:stone]", near.items.subList(0, 2).toString());
        // The sticks stay even though a chest at offset (6, 0, 0) holds sticks, so that chest is
        // not used. Apples have no chest at all.
        assertEquals(List.of("5 stick", "3 apple"), view());
        assertTrue(sounded("voidbag:transfer"));
        run("click 253 19");
        // A second press finds nothing it can move and plays the error sound.
        assertTrue(sounded("voidbag:error"));
    }

    @Test
    void bagsSurviveAServerRestart() throws Exception {
        run("/voidbag unlock");
        VoidBagData bag = bag("Steve");
        // 300 stone is kept as one entry, beyond a normal 64 stack, and must come back that way
        // after the restart.
        bag.addItem(stack("minecraft:stone", 300));
        bag.addItem(stack("minecraft:diamond_sword", 1));
        bag.setMagnetEnabled(true);
        bag.setSortMode(2);
        game.stop();
        // A new launcher on the same world directory stands in for restarting, so only what was
        // saved to disk survives.
        game = new Launcher(world, "Steve", "Alex");
        bag = bag("Steve");
        assertTrue(bag.isActivated() && bag.isMagnetEnabled() && !bag.isMagnetAlways());
        assertEquals(2, bag.getSortMode());
        assertEquals("[300 minecraft:stone, 1 minecraft:diamond_sword]", bag.getItems().toString());
        // Alex's bag stays empty, so saved data is kept per player.
        assertTrue(bag("Alex").getItems().isEmpty());
    }
}
