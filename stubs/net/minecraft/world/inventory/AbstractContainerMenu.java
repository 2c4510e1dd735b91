// Stand-in for Minecraft's AbstractContainerMenu: slots, data slots, the cursor stack, clicks and sync.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> f_38839_ = new ArrayList<>();
    public final int containerId;
    public final MenuType<?> menuType;
    // the local client's copy of this server menu, once it is open there
    public AbstractContainerMenu remote;
    private final List<DataSlot> dataSlots = new ArrayList<>();
    private ItemStack carried = ItemStack.f_41583_;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    protected Slot m_38897_(Slot slot) {
        slot.f_40219_ = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }

    protected DataSlot m_38895_(DataSlot dataSlot) {
        dataSlots.add(dataSlot);
        return dataSlot;
    }

    // Sends the slots, data slots and cursor to the client's copy, as the sync packets would.
    public void m_38946_() {
        if (remote == null) return;
        for (int i = 0; i < f_38839_.size(); i++) remote.f_38839_.get(i).m_5852_(f_38839_.get(i).m_7993_().m_41777_());
        for (int i = 0; i < dataSlots.size(); i++) remote.dataSlots.get(i).m_6422_(dataSlots.get(i).m_6501_());
        remote.carried = carried.m_41777_();
    }

    // PICKUP takes, puts, merges or swaps between the cursor and the slot; QUICK_MOVE asks m_7648_.
    public void m_150399_(int slotId, int button, ClickType clickType, Player player) {
        if (slotId < 0 || slotId >= f_38839_.size()) return;
        Slot slot = f_38839_.get(slotId);
        if (clickType == ClickType.QUICK_MOVE) {
            m_7648_(player, slotId);
            return;
        }
        ItemStack inSlot = slot.m_7993_();
        if (carried.m_41619_()) {
            if (slot.m_8010_(player)) {
                carried = inSlot;
                slot.m_5852_(ItemStack.f_41583_);
            }
        } else if (!slot.m_5857_(carried)) {
            return;
        } else if (inSlot.m_41619_()) {
            slot.m_5852_(carried);
            carried = ItemStack.f_41583_;
        } else if (ItemStack.m_150942_(inSlot, carried)) {
            int moved = Math.max(0, Math.min(carried.m_41613_(), inSlot.getMaxStackSize() - inSlot.m_41613_()));
            inSlot.m_41769_(moved);
            carried.m_41769_(-moved);
        } else if (slot.m_8010_(player)) {
            slot.m_5852_(carried);
            carried = inSlot;
        }
    }

    public abstract ItemStack m_7648_(Player player, int index);

    public abstract boolean m_6875_(Player player);

    public ItemStack m_142621_() {
        return carried;
    }

    public void m_142503_(ItemStack stack) {
        carried = stack;
    }

    // On close, what is on the cursor goes back into the inventory.
    public void removed(Player player) {
        player.m_150109_().m_36054_(carried);
        carried = ItemStack.f_41583_;
    }
}
