/*
 * Sets up the mod: deferred registers for the apple item and the bag menu type, plus sound,
 * network, client-screen, creative-tab and command hooks, all attached from the constructor.
 * openBag is the server entry for showing a bag: it checks the global enabled flag and the
 * caller's activation, picks which bag UUID to open, opens the menu and then resends its item
 * count.
 */
package com.example.voidbag;

import com.example.voidbag.data.VoidBagData;
import com.example.voidbag.inventory.VoidApple;
import com.example.voidbag.inventory.VoidBagContainer;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.chat.Component;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod(VoidBag.MODID)
public class VoidBag {
    public static final String MODID = "voidbag";
    /**
     * Entries only take effect after the register is attached to the mod event bus in the
     * constructor.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES,
            MODID);

    public static final RegistryObject<Item> VOID_APPLE = ITEMS.register("void_apple",
            () -> new VoidApple(
                    new Item.Properties()
                            .m_41497_(Rarity.EPIC)
                            .m_41489_(new FoodProperties.Builder()
                                    .m_38760_(4)
                                    .m_38758_(0.3f)
                                    .m_38765_()
                                    .m_38767_())));

    /**
     * Built with Forge's menu factory so the client side can construct VoidBagContainer from
     * network data.
     */
    public static final RegistryObject<MenuType<VoidBagContainer>> VOID_BAG_MENU = MENUS.register("void_bag",
            () -> IForgeMenuType.create(VoidBagContainer::new));

    public VoidBag() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ITEMS.register(modEventBus);
        MENUS.register(modEventBus);
        com.example.voidbag.registry.SoundRegistry.register(modEventBus);

        modEventBus.addListener(this::setup);
        modEventBus.addListener(this::clientSetup);
        modEventBus.addListener(this::addCreative);

        MinecraftForge.EVENT_BUS.register(this);
        // Commands are registered on the game bus rather than the mod bus, since
        // RegisterCommandsEvent fires there.
        MinecraftForge.EVENT_BUS.addListener(this::onCommandsRegister);
    }

    private void setup(final FMLCommonSetupEvent event) {
        com.example.voidbag.network.Networking.register();
    }

    private void clientSetup(final FMLClientSetupEvent event) {
        // Screen registration is queued to run on the main thread rather than inside parallel
        // setup.
        event.enqueueWork(() -> MenuScreens.m_96206_(VOID_BAG_MENU.get(),
                (menu, inv, title) -> new com.example.voidbag.client.VoidBagScreen(menu, inv,
                        title)));
    }

    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        // The apple appears in this one creative tab only.
        if (event.getTabKey() == CreativeModeTabs.f_256839_) {
            event.accept(VOID_APPLE);
        }
    }

    private void onCommandsRegister(net.minecraftforge.event.RegisterCommandsEvent event) {
        com.example.voidbag.commands.VoidBagCommand.register(event.getDispatcher());
    }

    /**
     * Opens the caller's own bag.
     */
    public static void openBag(net.minecraft.server.level.ServerPlayer player) {
        openBag(player, player.m_20148_());
    }

    public static void openBag(net.minecraft.server.level.ServerPlayer player, java.util.UUID targetUUID) {
        if (!com.example.voidbag.commands.VoidBagCommand.isEnabled) {
            player.m_213846_(Component.m_237113_("VoidBag is currently disabled."));
            return;
        }
        // Activation is always checked on the calling player's own data, even when targetUUID
        // names another player.
        VoidBagData data = VoidBagData.get(player.m_9236_(), player.m_20148_());
        if (!data.isActivated()) {
            player.m_213846_(Component.m_237113_("The VoidBag is not activated. Eat a Void Apple first!"));
            return;
        }

        // In shared mode every player gets the same fixed UUID, so targetUUID is ignored and all
        // of them open one common bag.
        java.util.UUID uuidToOpen = com.example.voidbag.commands.VoidBagCommand.sharedMode ? new java.util.UUID(0, 0)
                : targetUUID;

        // Server-side open: the container is built with a null buffer and the chosen UUID, under a
        // translatable title.
        player.m_5893_(new SimpleMenuProvider(
                (id, inv, pl) -> new VoidBagContainer(id, inv, null, uuidToOpen),
                Component.m_237115_("container.voidbag.void_bag")));
        // The constructor's count went out before the client had the menu, so send it again now.
        if (player.f_36096_ instanceof VoidBagContainer menu) {
            menu.refreshItems();
        }
    }
}
