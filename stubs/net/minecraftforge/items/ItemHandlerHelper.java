// Stand-in for Forge's ItemHandlerHelper.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

public class ItemHandlerHelper {
    // Into stacks of the same item first, then empty slots; returns what did not fit.
    public static ItemStack insertItemStacked(IItemHandler handler, ItemStack stack, boolean simulate) {
        for (int i = 0; i < handler.getSlots() && !stack.m_41619_(); i++) {
            if (ItemStack.m_150942_(handler.getStackInSlot(i), stack)) stack = handler.insertItem(i, stack, simulate);
        }
        for (int i = 0; i < handler.getSlots() && !stack.m_41619_(); i++) {
            if (handler.getStackInSlot(i).m_41619_()) stack = handler.insertItem(i, stack, simulate);
        }
        return stack;
    }
}
