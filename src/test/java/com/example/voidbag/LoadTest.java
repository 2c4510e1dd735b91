/*
 * Checks what loading the mod leaves behind: its item and menu entries in the registries, the
 * message classes on the network channel, the menu screen, the key mapping, creative tab contents
 * and a working help command. A second test checks that each sound and translation key the mod
 * uses has its resource.
 */
package com.example.voidbag;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.voidbag.client.KeyHandler;
import com.example.voidbag.network.*;

import com.example.voidbag.registry.SoundRegistry;
import com.google.gson.JsonObject;

import host.Loader;
import host.Resources;

import java.lang.reflect.Field;

import java.util.List;
import java.util.Set;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class LoadTest extends GameTest {
    @Test
    void loadingRegistersWhatTheModDeclares() throws Exception {
        assertSame(VoidBag.VOID_APPLE.get(), ForgeRegistries.ITEMS.getValue(new ResourceLocation("voidbag:void_apple")));
        assertSame(VoidBag.VOID_BAG_MENU.get(), ForgeRegistries.MENU_TYPES.getValue(new ResourceLocation("voidbag:void_bag")));
        // Set equality means the channel holds exactly these seven message classes, with none
        // missing and none extra.
        assertEquals(Set.of(OpenBackpackPacket.class, ScrollPacket.class, SearchPacket.class, SyncCountPacket.class,
                TabPacket.class, SettingsPacket.class, StackPacket.class), Networking.INSTANCE.byClass.keySet());
        assertTrue(MenuScreens.SCREENS.containsKey(VoidBag.VOID_BAG_MENU.get()));
        assertTrue(KeyMapping.REGISTERED.contains(KeyHandler.OPEN_BAG));
        // Every creative tab but f_256839_ must be empty, and that tab must hold exactly one
        // stack; the next line checks that stack is the Void Apple.
        Loader.TABS.forEach((tab, items) -> assertEquals(tab == CreativeModeTabs.f_256839_ ? 1 : 0, items.size()));
        assertSame(VoidBag.VOID_APPLE.get(), Loader.TABS.get(CreativeModeTabs.f_256839_).get(0).m_41720_());
        // The value execute returns is the command's own result, and help must return 1.
        assertEquals(1, game.server.commands.execute("voidbag help", new CommandSourceStack(player("Steve"))));
    }

    @Test
    void everySoundAndNameHasItsResource() throws Exception {
        JsonObject sounds = Resources.json("assets/voidbag/sounds.json");
        for (Field field : SoundRegistry.class.getFields()) {
            // Only fields whose value is a RegistryObject count as sounds; any other public field
            // is skipped.
            if (!(field.get(null) instanceof RegistryObject<?> sound)) continue;
            String path = ((SoundEvent) sound.get()).location().path();
            assertTrue(sounds.has(path), path);
            // Each sound needs both an entry under its path in sounds.json and an .ogg file at
            // that same path under assets/voidbag/sounds.
            assertTrue(Resources.open("assets/voidbag/sounds/" + path + ".ogg") != null, path);
        }
        for (String key : List.of("item.voidbag.void_apple", "key.voidbag.open", "key.categories.voidbag",
                "container.voidbag.void_bag")) {
            // A result equal to the key itself is taken to mean the key has no translation.
            assertTrue(!Resources.translate(key).equals(key), key);
        }
    }
}
