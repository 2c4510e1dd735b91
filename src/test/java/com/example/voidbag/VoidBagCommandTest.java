/*
 * Exercises the /voidbag command: help, unlocking for the caller or a named player, enabling and
 * disabling, shared mode, viewing another player's bag, operator-only subcommands and errors on
 * bad input. Lines are typed as Steve unless prefixed with "as Alex". Results are read from chat
 * output, bag data, the static switches and the open menu.
 */
package com.example.voidbag;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.voidbag.commands.VoidBagCommand;
import com.example.voidbag.inventory.VoidBagContainer;

import java.util.List;

import org.junit.jupiter.api.Test;

class VoidBagCommandTest extends GameTest {
    @Test
    void helpListsItsSevenLines() throws Exception {
        run("/voidbag help");
        // Help must send exactly seven lines to Steve, counted by their chat prefix.
        assertEquals(7, lines.stream().filter(line -> line.startsWith("[chat to Steve] ")).count());
        assertTrue(said("/voidbag view <player> - View another player's VoidBag"));
    }

    @Test
    void unlockActivatesTheCallerOrTheNamedPlayer() throws Exception {
        run("/voidbag unlock");
        assertTrue(bag("Steve").isActivated());
        assertFalse(bag("Alex").isActivated());
        run("/voidbag unlock Alex");
        assertTrue(bag("Alex").isActivated());
        assertTrue(said("VoidBag unlocked for Alex"));
    }

    @Test
    void disableRefusesTheBagUntilEnabled() throws Exception {
        run("/voidbag unlock", "/voidbag disable", "key B");
        assertTrue(said("VoidBag is currently disabled."));
        assertNull(game.client.screen);
        run("/voidbag enable", "key B");
        assertTrue(game.client.screen != null);
    }

    @Test
    void shareModeGivesEveryoneTheSameBag() throws Exception {
        run("/voidbag unlock", "/voidbag unlock Alex", "/voidbag sharemode true", "give minecraft:stick 5", "key B");
        run("shift on");
        // Slot 81 lies past the 54 bag slots, in Steve's own inventory part of the menu.
        // Shift-clicking it moves the 5 sticks into the open shared bag.
        clickSlot(81);
        // Alex's bag is opened on the server directly, as the open packet does, and its first slot
        // must show Steve's 5 sticks.
        VoidBag.openBag(player("Alex"));
        VoidBagContainer alexMenu = (VoidBagContainer) player("Alex").f_36096_;
        assertEquals("5 minecraft:stick", alexMenu.f_38839_.get(0).m_7993_().toString());
        // Steve's per-player bag stays empty, so in shared mode items go to a store separate from
        // that data.
        assertTrue(bag("Steve").getItems().isEmpty());
    }

    @Test
    void viewOpensAnotherPlayersBag() throws Exception {
        run("/voidbag unlock");
        bag("Alex").addItem(stack("minecraft:stone", 7));
        run("/voidbag view Alex");
        assertEquals(List.of("7 stone"), view());
    }

    @Test
    void onlyOperatorsChangeTheModOrOthersBags() throws Exception {
        bag("Alex").setActivated(true);
        // Alex is activated but not an operator. disable, sharemode and view must be refused,
        // while help still works for Alex.
        run("as Alex /voidbag disable", "as Alex /voidbag sharemode true", "as Alex /voidbag view Steve", "as Alex /voidbag help");
        assertTrue(VoidBagCommand.isEnabled);
        assertFalse(VoidBagCommand.sharedMode);
        // No menu was opened for Alex, which shows the view was refused rather than run.
        assertNull(player("Alex").f_36096_);
        // A refused subcommand reports unknown or incomplete input, the same message as a word
        // that does not exist.
        assertTrue(said("[chat to Alex] Unknown or incomplete command: voidbag disable"));
        assertTrue(said("[chat to Alex] VoidBag Commands:"));
        // Steve's disable takes effect, then Alex's enable and unlock both fail. That leaves the
        // mod disabled and Steve's bag still locked.
        run("/voidbag disable", "as Alex /voidbag enable", "as Alex /voidbag unlock Steve");
        assertFalse(VoidBagCommand.isEnabled);
        assertFalse(bag("Steve").isActivated());
    }

    @Test
    void unknownInputIsAnError() throws Exception {
        // The three lines fail in different places: the player argument finds nobody, "nothing"
        // matches no subcommand, and "maybe" is not a boolean.
        run("/voidbag view Nobody", "/voidbag nothing", "/voidbag sharemode maybe");
        assertTrue(said("[chat to Steve] No player was found"));
        assertTrue(said("[chat to Steve] Unknown or incomplete command: voidbag nothing"));
        assertTrue(said("Invalid boolean"));
        // None of the failed lines may leave a screen open.
        assertNull(game.client.screen);
    }
}
