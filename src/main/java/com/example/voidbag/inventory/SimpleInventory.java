/*
 * Fixed-size container whose slots sit in a NonNullList prefilled with empty stacks. Slot reads,
 * writes, splits and removals act directly on that list, nothing happens on change notification,
 * and every player counts as allowed to use it.
 */
package com.example.voidbag.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

// Simple inventory implementation for temporary storage.
public class SimpleInventory implements Container {
    private final NonNullList<ItemStack> stacks;

    // Construct inventory with fixed size.
    public SimpleInventory(int size) {
        // Every slot starts as the empty stack, so reads never return null.
        this.stacks = NonNullList.m_122780_(size, ItemStack.f_41583_);
    }

    @Override
    public int m_6643_() {
        return stacks.size();
    }

    @Override
    public boolean m_7983_() {
        // True when every slot is empty, including for size 0.
        return stacks.stream().allMatch(ItemStack::m_41619_);
    }

    @Override
    public ItemStack m_8020_(int i) {
        return stacks.get(i);
    }

    @Override
    public ItemStack m_7407_(int i, int count) {
        // Splits up to count items off the stored stack; the slot keeps the remainder.
        return stacks.get(i).m_41620_(count);
    }

    @Override
    public ItemStack m_8016_(int i) {
        // set returns the previous element, so the removed stack is handed back while the slot
        // becomes empty.
        return stacks.set(i, ItemStack.f_41583_);
    }

    @Override
    public void m_6836_(int i, ItemStack stack) {
        stacks.set(i, stack);
    }

    @Override
    public void m_6596_() {
    }

    @Override
    public boolean m_6542_(Player player) {
        return true;
    }

    @Override
    public void m_6211_() {
        // A NonNullList built with a default refills each slot with the empty stack here instead
        // of shrinking, so the size stays fixed.
        stacks.clear();
    }
}
