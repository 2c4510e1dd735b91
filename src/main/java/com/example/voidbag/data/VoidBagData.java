package com.example.voidbag.data;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.SavedData;

// Data storage for VoidBags, supporting NBT serialization.
public class VoidBagData extends SavedData {
    // The main backpack inventory
    private final List<ItemStack> items = new ArrayList<>();
    // Activation status (unlocked or not)
    private boolean activated = false;
    // Magnet enabled
    private boolean magnetEnabled = false;
    // Magnet always on
    private boolean magnetAlways = false;
    // Selected sort mode
    private int sortMode = 0;

    public List<ItemStack> getItems() {
        return items;
    }

    public boolean isActivated() {
        return activated;
    }

    public void setActivated(boolean v) {
        this.activated = v;
        m_77762_();
    }

    public boolean isMagnetEnabled() {
        return magnetEnabled;
    }

    public void setMagnetEnabled(boolean v) {
        this.magnetEnabled = v;
        m_77762_();
    }

    public boolean isMagnetAlways() {
        return magnetAlways;
    }

    public void setMagnetAlways(boolean v) {
        this.magnetAlways = v;
        m_77762_();
    }

    public int getSortMode() {
        return sortMode;
    }

    public void setSortMode(int mode) {
        this.sortMode = mode;
        m_77762_();
    }


    // Get or create the VoidBagData for a player.
    public static VoidBagData get(Level level, UUID playerUUID) {
        if (level instanceof ServerLevel serverLevel) {
            // Retrieve SavedData from the overworld's data storage.
            return serverLevel.m_7654_().m_129783_().m_8895_().m_164861_(
                    tag -> new VoidBagData(tag), // Load
                    VoidBagData::new, // Create
                    "voidbag_" + playerUUID.toString() // File name
            );
        }
        throw new RuntimeException("Can only get data on server");
    }

    // Default constructor for new data.
    public VoidBagData() {
    }

    // Load from NBT.
    public VoidBagData(CompoundTag tag) {
        this.activated = tag.m_128471_("Activated");
        this.magnetEnabled = tag.m_128471_("MagnetEnabled");
        this.magnetAlways = tag.m_128471_("MagnetAlways");
        this.sortMode = tag.m_128451_("SortMode");

        ListTag list = tag.m_128437_("Items", 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag itemTag = list.m_128728_(i);
            ItemStack stack = ItemStack.m_41712_(itemTag);
            // Restore the full stack count.
            if (itemTag.m_128441_("FullCount")) {
                stack.m_41764_(itemTag.m_128451_("FullCount"));
            }
            items.add(stack);
        }
    }

    // Save to NBT.
    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        tag.m_128379_("Activated", activated);
        tag.m_128379_("MagnetEnabled", magnetEnabled);
        tag.m_128379_("MagnetAlways", magnetAlways);
        tag.m_128405_("SortMode", sortMode);

        ListTag list = new ListTag();
        for (ItemStack stack : items) {
            CompoundTag itemTag = new CompoundTag();
            stack.m_41739_(itemTag);
            // Store the full item count.
            itemTag.m_128405_("FullCount", stack.m_41613_());
            list.add(itemTag);
        }
        tag.m_128365_("Items", list);
        return tag;
    }

    /**
     * Adds an item to the inventory, merging counts if a similar stack exists.
     * 
     * @param stack The item stack to add.
     */
    public void addItem(ItemStack stack) {
        if (stack.m_41619_())
            return;

        // If the item is stackable, attempt to merge it with an existing stack.
        if (stack.m_41753_()) {
            for (ItemStack content : items) {
                if (ItemStack.m_150942_(content, stack)) {
                    // Add the counts to the existing stack.
                    content.m_41769_(stack.m_41613_());
                    m_77762_();
                    return;
                }
            }
        }
        // If no similar stack was found, add as a new stack.
        items.add(stack.m_41777_());
        m_77762_();
    }
}
