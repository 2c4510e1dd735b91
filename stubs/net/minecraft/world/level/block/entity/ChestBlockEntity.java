// Stand-in for Minecraft's ChestBlockEntity: 27 slots, offered as Forge's item handler.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;

public class ChestBlockEntity extends BlockEntity implements IItemHandler {
    public final NonNullList<ItemStack> items = NonNullList.m_122780_(27, ItemStack.f_41583_);

    @Override
    @SuppressWarnings("unchecked")
    public <T> LazyOptional<T> getCapability(Capability<T> capability) {
        // The chest itself is the handler here; Forge returns a wrapper instead, and a double
        // chest offers both halves as one.
        return capability == ForgeCapabilities.ITEM_HANDLER ? LazyOptional.of(() -> (T) this) : LazyOptional.empty();
    }

    @Override
    public int getSlots() {
        return items.size();
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        return items.get(slot);
    }

    // A slot holds up to 64, or less for items that stack less; what does not fit is returned.
    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        ItemStack present = items.get(slot);
        if (!present.m_41619_() && !ItemStack.m_150942_(present, stack)) return stack;
        int moved = Math.max(0, Math.min(stack.m_41613_(), Math.min(64, stack.getMaxStackSize()) - present.m_41613_()));
        if (!simulate && moved > 0) {
            if (present.m_41619_()) items.set(slot, new ItemStack(stack.m_41720_(), moved));
            else present.m_41769_(moved);
        }
        ItemStack rest = stack.m_41777_();
        rest.m_41764_(stack.m_41613_() - moved);
        return rest;
    }
}
