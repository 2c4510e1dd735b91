// Stand-in for Minecraft's Inventory: the player's 36 slots, 0-8 being the hotbar.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final Player f_35978_;
    /**
     * Only the 36 main slots exist; Minecraft adds four armor slots and an offhand slot.
     */
    private final NonNullList<ItemStack> items = NonNullList.m_122780_(36, ItemStack.f_41583_);

    public Inventory(Player player) {
        this.f_35978_ = player;
    }

    // Fills stacks of the same item first, then empty slots; true when all of the stack went in.
    public boolean m_36054_(ItemStack stack) {
        for (int i = 0; i < items.size() && !stack.m_41619_(); i++) {
            ItemStack slot = items.get(i);
            if (ItemStack.m_150942_(slot, stack)) {
                int moved = Math.max(0, Math.min(stack.m_41613_(), slot.getMaxStackSize() - slot.m_41613_()));
                slot.m_41769_(moved);
                stack.m_41769_(-moved);
            }
        }
        for (int i = 0; i < items.size() && !stack.m_41619_(); i++) {
            if (items.get(i).m_41619_()) items.set(i, stack.m_41620_(stack.getMaxStackSize()));
        }
        return stack.m_41619_();
    }

    @Override
    public int m_6643_() {
        return items.size();
    }

    @Override
    public boolean m_7983_() {
        return items.stream().allMatch(ItemStack::m_41619_);
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return items.get(slot);
    }

    @Override
    public ItemStack m_7407_(int slot, int count) {
        return items.get(slot).m_41620_(count);
    }

    @Override
    public ItemStack m_8016_(int slot) {
        return items.set(slot, ItemStack.f_41583_);
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        items.set(slot, stack);
    }

    @Override
    public void m_6596_() {
    }

    @Override
    public boolean m_6542_(Player player) {
        return player == f_35978_;
    }

    @Override
    public void m_6211_() {
        items.clear();
    }
}
