package com.example.voidbag.inventory;

import com.example.voidbag.data.VoidBagData;
import com.example.voidbag.registry.SoundRegistry;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

// Custom food item for activating the VoidBag ("Void Apple").
public class VoidApple extends Item {

    // Constructor sets item properties.
    public VoidApple(Properties pProperties) {
        super(pProperties);
    }

    // Called when the player finishes eating this food item.
    @Override
    public ItemStack m_5922_(ItemStack pStack, Level pLevel, LivingEntity pLivingEntity) {
        // Only on server side.
        if (!pLevel.f_46443_ && pLivingEntity instanceof ServerPlayer player) {
            // Play activation sound for all nearby players.
            pLevel.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundRegistry.VOID_APPLE_ACTIVATED.get(), SoundSource.PLAYERS, 1.0F, 1.0F);

            // Apply a 10-second effect.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 200, 0));

            // Mark player's VoidBag as activated.
            VoidBagData.get(pLevel, player.m_20148_()).setActivated(true);

            // Trigger advancement.
            player.m_8960_().m_135988_(
                    player.f_8924_.m_129889_()
                            .m_136041_(new ResourceLocation("voidbag:eat_void_apple")),
                    "consumed");
        }
        return super.m_5922_(pStack, pLevel, pLivingEntity);
    }

    // Sound played when eating.
    @Override
    public SoundEvent m_6061_() {
        return SoundRegistry.VOID_APPLE_EAT.get();
    }

    // Tooltip for curious players.
    @Override
    public void m_7373_(ItemStack pStack, Level pLevel, List<Component> pTooltip, TooltipFlag pFlag) {
        pTooltip.add(Component.m_237113_("Is it Juicy tho?").m_130940_(ChatFormatting.YELLOW));
        pTooltip.add(Component.m_237113_("Activates the Voidbag.").m_130940_(ChatFormatting.DARK_PURPLE));
    }
}
