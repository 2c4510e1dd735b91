/*
 * Base for the mod's game tests. Each test gets a fresh world in a JUnit temporary directory and a
 * Launcher with Steve and Alex, then plays text actions through run. Everything the launcher
 * prints ends up in lines, which said searches, while player, bag, view and sounded read state
 * back from the server and client.
 */
package com.example.voidbag;

import com.example.voidbag.commands.VoidBagCommand;
import com.example.voidbag.data.VoidBagData;

import host.Launcher;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** A new world with Steve (the local player) and Alex, played through the launcher's actions. */
abstract class GameTest {
    @TempDir
    Path world;
    final List<String> lines = new ArrayList<>();
    Launcher game;

    @BeforeEach
    void start() throws Exception {
        // Launcher.out is static, so it is pointed at this test's new list before the launcher is
        // built and before anything prints.
        Launcher.out = lines::add;
        // The command switches are static too, and some tests flip them, so they are reset before
        // every world.
        VoidBagCommand.isEnabled = true;
        VoidBagCommand.sharedMode = false;
        game = new Launcher(world, "Steve", "Alex");
    }

    void run(String... actions) throws Exception {
        for (String action : actions) game.run(action);
    }

    ServerPlayer player(String name) {
        return game.server.player(name);
    }

    VoidBagData bag(String name) {
        return VoidBagData.get(player(name).m_9236_(), player(name).m_20148_());
    }

    static ItemStack stack(String id, int count) {
        return new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(id)), count);
    }

    boolean said(String text) {
        return lines.stream().anyMatch(line -> line.contains(text));
    }

    boolean sounded(String id) {
        // The space after the id stops one id from matching a longer id that begins with it.
        return game.server.m_129783_().sounds.stream().anyMatch(sound -> sound.startsWith(id + " "));
    }

    /** Unlocks Steve's bag, fills it and opens it with the key. */
    void openBag(ItemStack... items) throws Exception {
        // The bag is unlocked by command, then filled straight through its data rather than
        // through the inventory, and only then opened with the key as a player would.
        run("/voidbag unlock");
        for (ItemStack item : items) bag("Steve").addItem(item);
        run("key B");
    }

    /** What the client's view slots show, as "count path". */
    List<String> view() {
        // Only the first 54 menu slots are the bag view. Empty ones are dropped, so indexes in the
        // result count filled slots only.
        return game.client.f_91074_.f_36096_.f_38839_.subList(0, 54).stream().map(Slot::m_7993_)
                .filter(s -> !s.m_41619_())
                .map(s -> s.m_41613_() + " " + ForgeRegistries.ITEMS.getKey(s.m_41720_()).path()).toList();
    }

    void clickSlot(int index) throws Exception {
        Slot slot = game.client.f_91074_.f_36096_.f_38839_.get(index);
        // Slot positions are relative to the panel corner at (72, 9), plus 8 to land inside the
        // slot. A slot at (8, 18) is clicked at (88, 35).
        run("click " + (72 + slot.f_40220_ + 8) + " " + (9 + slot.f_40221_ + 8));
    }
}
