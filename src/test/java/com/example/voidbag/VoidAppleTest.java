/*
 * Tests the Void Apple path. Eating it unlocks the bag along with its advancement, effect, sounds,
 * chat line and the emptied hand. The apple's tooltip in the bag screen is also checked, and so is
 * the key refusing to open a bag that was never unlocked. firstRow scans a rendered frame top to
 * bottom for a given colour, which is how the tooltip's line order is tested.
 */
package com.example.voidbag;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.util.List;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

import org.junit.jupiter.api.Test;

class VoidAppleTest extends GameTest {
    @Test
    void eatingTheAppleUnlocksTheBag() throws Exception {
        run("give voidbag:void_apple", "eat");
        ServerPlayer steve = player("Steve");
        assertTrue(bag("Steve").isActivated());
        // The advancement voidbag:eat_void_apple must be awarded with exactly one criterion,
        // consumed.
        assertEquals(Set.of("consumed"), steve.m_8960_().awarded.get(
                game.server.m_129889_().m_136041_(new ResourceLocation("voidbag:eat_void_apple"))));
        // The effect list must hold exactly one effect: f_19604_ for 200 ticks at amplifier 0.
        assertEquals(List.of(new MobEffectInstance(MobEffects.f_19604_, 200, 0)), steve.effects);
        assertTrue(sounded("voidbag:void_apple_eat") && sounded("voidbag:void_apple_activated"));
        assertTrue(said("Steve ate Void Apple"));
        // give put the single apple in slot 0 and eat takes from there, so an empty slot means it
        // was used up.
        assertTrue(steve.m_150109_().m_8020_(0).m_41619_());
        run("key B");
        assertTrue(game.client.screen != null);
    }

    /** The top row where the rendered screen has this colour, or -1. */
    int firstRow(BufferedImage image, int rgb) {
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                // The mask drops the alpha byte, so the pixel is compared with rgb as a plain
                // 24-bit colour.
                if ((image.getRGB(x, y) & 0xFFFFFF) == rgb) return y;
            }
        }
        return -1;
    }

    @Test
    void hoveringTheAppleInTheBagShowsItsEpicNameAndTwoLines() throws Exception {
        run("give voidbag:void_apple");
        openBag();
        run("move 88 215");
        BufferedImage image = game.client.render();
        int name = firstRow(image, 0xFF55FF);
        int juicy = firstRow(image, 0xFFFF55);
        // The three colours must first appear in this order from the top: the name colour, then
        // 0xFFFF55, then 0xAA00AA. A missing colour gives -1 and fails the check.
        assertTrue(name >= 0 && name < juicy && juicy < firstRow(image, 0xAA00AA), name + " " + juicy);
        run("click 88 215");
        // Once the click has taken the apple out of its slot, no row shows the name colour any
        // more.
        assertEquals(-1, firstRow(game.client.render(), 0xFF55FF));
    }

    @Test
    void aBagThatWasNeverActivatedStaysShut() throws Exception {
        run("key B");
        assertTrue(said("The VoidBag is not activated. Eat a Void Apple first!"));
        assertNull(game.client.screen);
    }
}
