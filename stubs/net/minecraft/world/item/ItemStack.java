// Stand-in for Minecraft's ItemStack: an item and a count, which may exceed the max stack size.
package net.minecraft.world.item;

import java.util.stream.Stream;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);
    private final Item item;
    private int count;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public int m_41613_() {
        return count;
    }

    public void m_41764_(int count) {
        this.count = count;
    }

    public void m_41769_(int amount) {
        count += amount;
    }

    public boolean m_41619_() {
        return item == null || count <= 0;
    }

    public ItemStack m_41620_(int amount) {
        int taken = Math.min(amount, count);
        count -= taken;
        return new ItemStack(item, taken);
    }

    public ItemStack m_41777_() {
        return m_41619_() ? f_41583_ : new ItemStack(item, count);
    }

    /**
     * The empty stack's item is null in this stub, while Minecraft's getItem gives air for any
     * empty stack.
     */
    public Item m_41720_() {
        return item;
    }

    public Component m_41786_() {
        return item.getName();
    }

    @SuppressWarnings("unchecked")
    public Stream<TagKey<Item>> m_204131_() {
        return TagKey.ofItem(ForgeRegistries.ITEMS.getKey(item)).stream().map(tag -> (TagKey<Item>) tag);
    }

    public CompoundTag m_41739_(CompoundTag tag) {
        tag.putString("id", ForgeRegistries.ITEMS.getKey(item).toString());
        tag.putByte("Count", (byte) count);
        return tag;
    }

    public static ItemStack m_41712_(CompoundTag tag) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(tag.getString("id")));
        return item == null ? f_41583_ : new ItemStack(item, tag.getByte("Count"));
    }

    public int getMaxStackSize() {
        return m_41619_() ? 64 : item.maxStackSize;
    }

    /**
     * Unlike Minecraft, this stub skips the check that keeps a damaged item from stacking.
     */
    public boolean m_41753_() {
        return getMaxStackSize() > 1;
    }

    // Stacks here carry no tags, so the same item is enough.
    public static boolean m_150942_(ItemStack a, ItemStack b) {
        return a.item == b.item;
    }

    @Override
    public String toString() {
        return m_41619_() ? "empty" : count + " " + ForgeRegistries.ITEMS.getKey(item);
    }
}
