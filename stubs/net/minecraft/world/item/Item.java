// Stand-in for Minecraft's Item: stack size and food; its id comes from the item registry.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
    public final int maxStackSize;
    public final FoodProperties food;
    public final Rarity rarity;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.food = properties.food;
        this.rarity = properties.rarity;
    }

    @Override
    public Item asItem() {
        return this;
    }

    // Food: the stack shrinks by one and the eater is fed.
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        if (m_41472_()) {
            if (entity instanceof Player player) player.eat(food);
            // Here the stack loses one even for a player in creative mode, where the game's eat
            // leaves it whole.
            stack.m_41764_(stack.m_41613_() - 1);
        }
        return stack;
    }

    public SoundEvent m_6061_() {
        return SoundEvent.m_262824_(new ResourceLocation("entity.generic.eat"));
    }

    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
    }

    public boolean m_41472_() {
        return food != null;
    }

    public MutableComponent getName() {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
        return Component.m_237115_("item." + id.namespace() + "." + id.path());
    }

    public static class Properties {
        int maxStackSize = 64;
        FoodProperties food;
        Rarity rarity = Rarity.COMMON;

        public Properties m_41497_(Rarity rarity) {
            this.rarity = rarity;
            return this;
        }

        public Properties m_41489_(FoodProperties food) {
            this.food = food;
            return this;
        }

        public Properties stacksTo(int size) {
            this.maxStackSize = size;
            return this;
        }
    }
}
