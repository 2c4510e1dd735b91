/*
 * Drives the bag screen with the mouse, keys and ticks. It covers opening and closing with the
 * fading ambient loop, taking, putting and shift-moving stacks, paging with the wheel and the
 * scrollbar, search prefixes, the category tabs, and the settings page for the magnet and sort
 * mode. Coordinates are screen pixels. Results are checked through view, the bag data, the client
 * menu and the sounds that were played.
 */
package com.example.voidbag;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.voidbag.client.VoidBagAmbientSound;
import com.example.voidbag.client.VoidBagScreen;
import com.example.voidbag.inventory.VoidBagContainer;

import java.util.List;

import org.junit.jupiter.api.Test;

/** The bag screen at 320x240: the panel's corner is at (72, 9), the tabs at x 44-72. */
class VoidBagScreenTest extends GameTest {
    boolean ambientPlaying() {
        // The loop counts as playing while any VoidBagAmbientSound instance is in the client's
        // sound list.
        return game.client.m_91106_().playing.stream().anyMatch(VoidBagAmbientSound.class::isInstance);
    }

    @Test
    void keyOpensTheBagScreenAndClosingFadesTheLoopOut() throws Exception {
        openBag(stack("minecraft:stone", 3), stack("minecraft:stick", 2));
        assertTrue(game.client.screen instanceof VoidBagScreen);
        assertEquals(List.of("3 stone", "2 stick"), view());
        assertTrue(said("client sound voidbag:void_bag_open") && ambientPlaying());
        // The 60 ticks let the open sound settle before ESCAPE closes the screen.
        run("tick 60", "key ESCAPE");
        assertNull(game.client.screen);
        assertTrue(said("client sound voidbag:void_bag_close"));
        run("tick 40");
        // The close sound has played, but the loop is still running 40 ticks later.
        assertTrue(ambientPlaying());
        run("tick 20");
        // By 60 ticks after closing the loop is gone, so the fade-out ends between 40 and 60
        // ticks.
        assertFalse(ambientPlaying());
    }

    @Test
    void clicksTakePutAndShiftMove() throws Exception {
        openBag(stack("minecraft:stone", 100));
        clickSlot(0);
        // One click picks up at most a full stack: the 100 stone splits into 64 on the cursor and
        // 36 left in the slot.
        assertEquals("64 minecraft:stone", game.client.f_91074_.f_36096_.m_142621_().toString());
        assertEquals(List.of("36 stone"), view());
        clickSlot(20);
        // Dropping the 64 on slot 20 puts them back. The view then shows a single 100 entry, so
        // the bag merges same items into one cell.
        assertEquals(List.of("100 stone"), view());
        // 35 slots full of sticks leave room for one stack of stone
        run("give minecraft:stick 2240", "shift on");
        // With one free inventory slot, the first shift-click moves 64 of the 100 stone into
        // inventory slot 35 and leaves 36.
        clickSlot(0);
        assertEquals(List.of("36 stone"), view());
        // With the inventory now full, the second shift-click moves nothing.
        clickSlot(0);
        assertEquals(List.of("36 stone"), view());
        assertEquals("64 minecraft:stone", player("Steve").m_150109_().m_8020_(35).toString());
        // Menu slot 80 holds the stone that went to inventory slot 35. Shift-clicking it returns
        // all 64, so the bag shows 100 again and the inventory slot is empty.
        clickSlot(80);
        assertEquals(List.of("100 stone"), view());
        assertTrue(player("Steve").m_150109_().m_8020_(35).m_41619_());
    }

    @Test
    void wheelAndScrollbarPageThroughMoreThan54() throws Exception {
        openBag();
        // The 54 swords fill six rows of 9 and the 9 bows make a seventh. The items go straight
        // into the data, so the screen is reopened to show them.
        for (int i = 0; i < 54; i++) bag("Steve").addItem(stack("minecraft:diamond_sword", 1));
        for (int i = 0; i < 9; i++) bag("Steve").addItem(stack("minecraft:bow", 1));
        run("key ESCAPE", "key B");
        // Index 45 is the first slot of the sixth visible row.
        assertEquals("1 diamond_sword", view().get(45));
        run("scroll 150 100 -1");
        // One wheel notch down shifts the view by one row, so row six is now the bows.
        assertEquals("1 bow", view().get(45));
        // Pressing the scrollbar near its top at (253, 30) and dragging there brings the first
        // rows back.
        run("click 253 30", "drag 253 30");
        assertEquals("1 diamond_sword", view().get(45));
        // Dragging the thumb down to y 130 and releasing scrolls to the end again.
        run("drag 253 130", "release 253 130");
        assertEquals("1 bow", view().get(45));
    }

    @Test
    void searchFiltersByNameTagAndMod() throws Exception {
        openBag(stack("minecraft:stone", 1), stack("minecraft:oak_planks", 1), stack("minecraft:stick", 1),
                stack("voidbag:void_apple", 1));
        // The click at (160, 18) focuses the search box before typing.
        run("click 160 18");
        // Each pair is a query and the view it must give. "STI" matches the name stick regardless
        // of case. "!st" keeps only items whose names lack "st". "#plank" matches by tag,
        // "@voidbag" matches by mod, and a bare "!" shows nothing.
        String[][] searches = { { "STI", "1 stick" }, { "!st", "1 oak_planks,1 void_apple" },
                { "#plank", "1 oak_planks" }, { "@voidbag", "1 void_apple" }, { "!", "" } };
        for (String[] search : searches) {
            run("type " + search[0]);
            assertEquals(search[1], String.join(",", view()), search[0]);
            // One BACKSPACE per typed character empties the box before the next query, so all 4
            // items show at the end.
            for (int i = 0; i < search[0].length(); i++) run("key BACKSPACE");
        }
        assertEquals(4, view().size());
    }

    @Test
    void tabsShowEachKindOfItem() throws Exception {
        openBag(stack("minecraft:stone", 1), stack("minecraft:apple", 1), stack("minecraft:diamond_sword", 1),
                stack("minecraft:iron_helmet", 1), stack("minecraft:bow", 1), stack("minecraft:stick", 1));
        String[] tabs = { "stone,apple,diamond_sword,iron_helmet,bow,stick", "stone", "apple",
                "diamond_sword,iron_helmet,bow", "stick", "" };
        for (int tab = 5; tab >= 0; tab--) {
            // Tabs are 30 pixels apart starting at y 33, so tab 5 is clicked at (58, 183). They
            // are visited from last to first, ending on tab 0, which lists all six items.
            run("click 58 " + (33 + 30 * tab));
            assertEquals(tabs[tab], String.join(",", view()).replace("1 ", ""), "tab " + tab);
        }
        assertTrue(sounded("voidbag:switch"));
    }

    @Test
    void settingsToggleTheMagnetAndCycleTheSort() throws Exception {
        openBag(stack("minecraft:stick", 5), stack("minecraft:oak_planks", 20), stack("minecraft:apple", 7),
                stack("minecraft:oak_log", 50));
        VoidBagContainer menu = (VoidBagContainer) game.client.f_91074_.f_36096_;
        // The sixth tab at (58, 183) is the settings page, where y 43 toggles the magnet, y 63
        // sets always-on and y 83 advances the sort.
        run("click 58 183", "click 180 43");
        // Each setting must reach both the server's bag data and the client's menu.
        assertTrue(bag("Steve").isMagnetEnabled() && menu.isMagnetEnabled() && sounded("voidbag:on"));
        run("click 180 43");
        assertFalse(bag("Steve").isMagnetEnabled() || menu.isMagnetEnabled());
        assertTrue(sounded("voidbag:off"));
        run("click 180 63");
        assertTrue(bag("Steve").isMagnetAlways() && menu.isMagnetAlways());
        String[] sorts = { "oak_log,oak_planks,stick,apple", "oak_log,oak_planks,apple,stick",
                "apple,oak_log,oak_planks,stick", "stick,oak_planks,apple,oak_log" };
        for (int sort = 1; sort <= 4; sort++) {
            // Each round opens settings, advances the sort, then returns to tab 0 to read the
            // order.
            run("click 58 183", "click 180 83", "click 58 33");
            // The mode runs 1, 2, 3 and then wraps to 0 on the fourth click.
            assertEquals(sort % 4, menu.getSortMode());
            // Mode 0 keeps the order the items were added in. Mode 2 expects falling counts (50,
            // 20, 7, 5), and mode 3 expects alphabetical order.
            assertEquals(sorts[sort - 1], String.join(",", view()).replaceAll("\\d+ ", ""));
        }
        assertTrue(sounded("voidbag:switch"));
    }
}
