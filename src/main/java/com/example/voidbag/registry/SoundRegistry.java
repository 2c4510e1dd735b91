/*
 * Declares twelve sound events in the "voidbag" namespace through a deferred register, each kept
 * as a RegistryObject whose registry name matches the path of its ResourceLocation. Nothing is
 * created until register(eventBus) has attached the register and the bus fires its registration
 * event. Only after that can get() be called on these fields, as SettingsPacket does for ON, OFF
 * and SWITCH.
 */
package com.example.voidbag.registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class SoundRegistry {
    /**
     * Each ResourceLocation below uses this same "voidbag" namespace, so every registry name and
     * sound location coincide, for example "voidbag:transfer".
     */
    public static final DeferredRegister<SoundEvent> SOUNDS = 
        DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "voidbag");

    /**
     * The supplier runs during registration, not at class load, so the sound event object is built
     * only then.
     */
    public static final RegistryObject<SoundEvent> VOID_BAG_OPEN = 
        SOUNDS.register("void_bag_open", () -> SoundEvent.m_262824_(
            new ResourceLocation("voidbag", "void_bag_open")));

    public static final RegistryObject<SoundEvent> VOID_BAG_CLOSE = 
        SOUNDS.register("void_bag_close", () -> SoundEvent.m_262824_(
            new ResourceLocation("voidbag", "void_bag_close")));

    public static final RegistryObject<SoundEvent> VOID_BAG_AMBIENT = 
        SOUNDS.register("void_bag_ambient", () -> SoundEvent.m_262824_(
            new ResourceLocation("voidbag", "void_bag_ambient")));

    public static final RegistryObject<SoundEvent> TRANSFER = 
        SOUNDS.register("transfer", () -> SoundEvent.m_262824_(
            new ResourceLocation("voidbag", "transfer")));

    public static final RegistryObject<SoundEvent> ERROR = 
        SOUNDS.register("error", () -> SoundEvent.m_262824_(
            new ResourceLocation("voidbag", "error")));

    // Settings sounds
    public static final RegistryObject<SoundEvent> SWITCH = 
        SOUNDS.register("switch", () -> SoundEvent.m_262824_(
            new ResourceLocation("voidbag", "switch")));

    /**
     * SettingsPacket plays ON when a toggle's value is 1 and OFF otherwise.
     */
    public static final RegistryObject<SoundEvent> ON = 
        SOUNDS.register("on", () -> SoundEvent.m_262824_(
            new ResourceLocation("voidbag", "on")));

    public static final RegistryObject<SoundEvent> OFF = 
        SOUNDS.register("off", () -> SoundEvent.m_262824_(
            new ResourceLocation("voidbag", "off")));

    public static final RegistryObject<SoundEvent> PICK_UP =
        SOUNDS.register("pick_up", () -> SoundEvent.m_262824_(
            new ResourceLocation("voidbag", "pick_up")));

    public static final RegistryObject<SoundEvent> DROP =
        SOUNDS.register("drop", () -> SoundEvent.m_262824_(
            new ResourceLocation("voidbag", "drop")));

    public static final RegistryObject<SoundEvent> VOID_APPLE_EAT = 
        SOUNDS.register("void_apple_eat", () -> SoundEvent.m_262824_(
            new ResourceLocation("voidbag", "void_apple_eat")));

    public static final RegistryObject<SoundEvent> VOID_APPLE_ACTIVATED = 
        SOUNDS.register("void_apple_activated", () -> SoundEvent.m_262824_(
            new ResourceLocation("voidbag", "void_apple_activated")));

    /**
     * Must be given the mod event bus before its registration events fire, since the entries are
     * created only from that event.
     */
    public static void register(IEventBus eventBus) {
        SOUNDS.register(eventBus);
    }
}
