// Stand-in for Minecraft's Items: a few vanilla items of each kind, registered under minecraft ids.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Only ten items exist here, registered when this class loads; the sword, helmet and bow get a
 * stack size of one instead of durability.
 */
public class Items {
    public static final Item f_42009_ = register("chest", new BlockItem(new Item.Properties()));
    public static final Item f_42410_ = register("apple", new Item(new Item.Properties()
            .m_41489_(new FoodProperties.Builder().m_38760_(4).m_38758_(0.3f).m_38767_())));
    public static final Item f_42276_ = register("oak_planks", new BlockItem(new Item.Properties()));
    public static final Item f_42388_ = register("diamond_sword", new TieredItem(new Item.Properties().stacksTo(1)));
    public static final Item f_42525_ = register("stick", new Item(new Item.Properties()));
    public static final Item f_42116_ = register("paper", new Item(new Item.Properties()));

    static {
        register("stone", new BlockItem(new Item.Properties()));
        register("oak_log", new BlockItem(new Item.Properties()));
        register("iron_helmet", new ArmorItem(new Item.Properties().stacksTo(1)));
        register("bow", new ProjectileWeaponItem(new Item.Properties().stacksTo(1)));
    }

    private static Item register(String name, Item item) {
        return ForgeRegistries.ITEMS.register(new ResourceLocation(name), item);
    }
}
