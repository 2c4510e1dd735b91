package com.example.voidbag;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class VoidAppleTest extends GameTest {
    @Test
    void eatingTheAppleUnlocksTheBag() throws Exception {
        run("give voidbag:void_apple", "eat");
        ServerPlayer steve = player("Steve");
        assertTrue(bag("Steve").isActivated());
        assertEquals(Set.of("consumed"), steve.m_8960_().awarded.get(
                game.server.m_129889_().m_136041_(new ResourceLocation("voidbag:eat_void_apple"))));
        assertEquals(List.of(new MobEffectInstance(MobEffects.f_19604_, 200, 0)), steve.effects);
        assertTrue(sounded("voidbag:void_apple_eat") && sounded("voidbag:void_apple_activated"));
        assertTrue(said("Steve ate Void Apple"));
        assertTrue(steve.m_150109_().m_8020_(0).m_41619_());
        run("key B");
        assertTrue(game.client.screen != null);
    }

    @Test
    void tooltipHasTwoLines() {
        List<Component> tooltip = new ArrayList<>();
        VoidBag.VOID_APPLE.get().m_7373_(new ItemStack(VoidBag.VOID_APPLE.get()), null, tooltip, null);
        assertEquals(List.of("Is it Juicy tho?", "Activates the Voidbag."), tooltip.stream().map(Component::getString).toList());
        assertEquals(List.of(ChatFormatting.YELLOW, ChatFormatting.DARK_PURPLE),
                tooltip.stream().map(line -> ((MutableComponent) line).style).toList());
    }

    @Test
    void aBagThatWasNeverActivatedStaysShut() throws Exception {
        run("key B");
        assertTrue(said("The VoidBag is not activated. Eat a Void Apple first!"));
        assertNull(game.client.screen);
    }
}
