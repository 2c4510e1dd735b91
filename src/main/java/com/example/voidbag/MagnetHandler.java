/*
 * Diverts server-side item pickups into the player's bag data when the bag is activated and its
 * magnet is on. In always mode every item is taken; otherwise only items that match a stack
 * already stored are taken. A taken item is added to the bag and emptied, the pickup event is
 * cancelled and the ground entity is removed.
 */
package com.example.voidbag;

import com.example.voidbag.data.VoidBagData;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = VoidBag.MODID)
public class MagnetHandler {

    @SubscribeEvent
    public static void onPickup(EntityItemPickupEvent event) {
        Player player = event.getEntity();
        // Bag data is only read and changed on the server side.
        if (player.m_9236_().f_46443_) return;

        VoidBagData data = VoidBagData.get(player.m_9236_(), player.m_20148_());
        if (!data.isActivated() || !data.isMagnetEnabled()) return;

        ItemStack pickedUp = event.getItem().m_32055_();
        boolean storeItem = false;

        if (data.isMagnetAlways()) {
            storeItem = true;
        } else {
            // Only pull in items already stored in the bag
            for (ItemStack filterItem : data.getItems()) {
                if (ItemStack.m_150942_(filterItem, pickedUp)) {
                    storeItem = true;
                    break;
                }
            }
        }

        if (storeItem) {
            data.addItem(pickedUp);
            pickedUp.m_41764_(0); // Consumed
            event.setCanceled(true);
            event.getItem().m_146870_();
        }
    }
}
