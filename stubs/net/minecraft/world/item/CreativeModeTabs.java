// Stand-in for Minecraft's CreativeModeTabs: the vanilla tab keys.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> f_256839_ = key("food_and_drinks");
    /**
     * Only five vanilla tabs are listed here; the real class has more.
     */
    public static final List<ResourceKey<CreativeModeTab>> ALL = List.of(key("building_blocks"),
            key("tools_and_utilities"), key("combat"), f_256839_, key("ingredients"));

    private static ResourceKey<CreativeModeTab> key(String name) {
        return new ResourceKey<>(new ResourceLocation(name));
    }
}
