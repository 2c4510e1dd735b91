/*
 * Shows the stacks stored in a bag's VoidBagData, found by UUID, through a menu of 54 view slots
 * followed by the 36 player inventory slots. Where the level's f_46443_ flag is false,
 * refreshItems copies the bag's item list, sorts it by the stored sort mode, filters it by tab and
 * search text, sends the match count to the player in a SyncCountPacket, and copies one 54-stack
 * page chosen by scrollOffset into viewInventory. Clicks on view slots, shift-moves from player
 * slots and stackToChests change VoidBagData directly, then call refreshItems so the page follows
 * the stored list. Where f_46443_ is true, refreshItems does nothing and the count arrives only
 * through setClientFilteredCount.
 */
package com.example.voidbag.inventory;

import com.example.voidbag.VoidBag;
import com.example.voidbag.data.VoidBagData;
import com.example.voidbag.network.Networking;
import com.example.voidbag.network.SyncCountPacket;
import com.example.voidbag.registry.SoundRegistry;

import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;

public class VoidBagContainer extends AbstractContainerMenu {
    private final Player player;
    private final UUID bagUUID;
    /**
     * Fraction of the scrollable rows; refreshItems and m_150399_ both turn it into a start row
     * with the same formula, so a view slot id maps back to the stack it shows.
     */
    private float scrollOffset = 0.0f;
    private String searchQuery = "";
    private int activeTab = 0;
    /**
     * Its 54 indexes equal menu slot ids 0 to 53, because the first slots are added in row-major
     * order over it.
     */
    private final SimpleInventory viewInventory = new SimpleInventory(54);
    /**
     * Rebuilt on each refresh from a shallow copy of data.getItems(), so its stacks are the stored
     * stack objects themselves; changing a count here changes the bag.
     */
    private java.util.List<ItemStack> filteredItems = new java.util.ArrayList<>();
    /**
     * Only read where f_46443_ is true; elsewhere getFilteredCount uses filteredItems.size().
     */
    private int clientFilteredCount = 0;

    private final DataSlot magnetEnabledSlot;
    private final DataSlot magnetAlwaysSlot;
    private final DataSlot sortModeSlot;

    public VoidBagContainer(int id, Inventory playerInv, FriendlyByteBuf buf) {
        // The player's own m_20148_ value becomes the bag key, and buf is not read.
        this(id, playerInv, buf, playerInv.f_35978_.m_20148_());
    }

    public VoidBagContainer(int id, Inventory playerInv, FriendlyByteBuf buf, UUID bagUUID) {
        super(VoidBag.VOID_BAG_MENU.get(), id);
        this.player = playerInv.f_35978_;
        this.bagUUID = bagUUID;

        // Read-only view slots showing the current page of bag items
        for (int row = 0; row < 6; ++row) {
            for (int col = 0; col < 9; ++col) {
                // Index col + row * 9 runs from 0 to 53; both overridden checks return false for
                // every stack and player, so clicks on these slots are left to m_150399_.
                this.m_38897_(new Slot(viewInventory, col + row * 9, 8 + col * 18, 18 + row * 18) {
                    @Override
                    public boolean m_5857_(ItemStack stack) { return false; }
                    @Override
                    public boolean m_8010_(Player player) { return false; }
                });
            }
        }

        // Player Inventory
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                // Player inventory indexes 9 to 35 become menu slots 54 to 80 and the hotbar loop
                // below maps indexes 0 to 8 to slots 81 to 89; m_7648_ treats every id from 54 up
                // as a player slot.
                this.m_38897_(new Slot(playerInv, col + row * 9 + 9, 8 + col * 18, 140 + row * 18));
            }
        }
        for (int col = 0; col < 9; ++col) {
            this.m_38897_(new Slot(playerInv, col, 8 + col * 18, 198));
        }

        // On the f_46443_ false side each DataSlot reads and writes the bag's VoidBagData, so a
        // value set through it changes the stored setting; on the other side standalone slots just
        // hold synced numbers.
        if (!player.m_9236_().f_46443_) {
            VoidBagData bagData = VoidBagData.get(player.m_9236_(), bagUUID);
            this.magnetEnabledSlot = this.m_38895_(new DataSlot() {
                @Override
                public int m_6501_() { return bagData.isMagnetEnabled() ? 1 : 0; }
                @Override
                public void m_6422_(int val) { bagData.setMagnetEnabled(val == 1); }
            });
            this.magnetAlwaysSlot = this.m_38895_(new DataSlot() {
                @Override
                public int m_6501_() { return bagData.isMagnetAlways() ? 1 : 0; }
                @Override
                public void m_6422_(int val) { bagData.setMagnetAlways(val == 1); }
            });
            this.sortModeSlot = this.m_38895_(new DataSlot() {
                @Override
                public int m_6501_() { return bagData.getSortMode(); }
                @Override
                public void m_6422_(int val) { bagData.setSortMode(val); }
            });
        } else {
            this.magnetEnabledSlot = this.m_38895_(DataSlot.m_39401_());
            this.magnetAlwaysSlot = this.m_38895_(DataSlot.m_39401_());
            this.sortModeSlot = this.m_38895_(DataSlot.m_39401_());
        }

        // Fills the first page at once; on the f_46443_ true side this returns immediately.
        refreshItems();
    }

    public boolean isMagnetEnabled() { return this.magnetEnabledSlot.m_6501_() == 1; }
    public boolean isMagnetAlways() { return this.magnetAlwaysSlot.m_6501_() == 1; }
    public int getSortMode() { return this.sortModeSlot.m_6501_(); }

    /**
     * The offset is stored as given, without clamping to 0 to 1.
     */
    public void scrollTo(float offset) {
        this.scrollOffset = offset;
        refreshItems();
    }

    public void setSearchQuery(String query) {
        // Lowercasing here lets matchesSearch compare plain text with lowercased display names;
        // the scroll returns to the top on every new query.
        this.searchQuery = query.toLowerCase();
        this.scrollOffset = 0;
        refreshItems();
    }

    public void setTab(int tab) {
        this.activeTab = tab;
        this.scrollOffset = 0;
        refreshItems();
        // The switch sound plays only on the f_46443_ false side, positioned at the player.
        if (!player.m_9236_().f_46443_) {
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundRegistry.SWITCH.get(), SoundSource.PLAYERS, 1.0f, 1.0f);
        }
    }

    public void setClientFilteredCount(int count) {
        this.clientFilteredCount = count;
    }

    public int getFilteredCount() {
        if (player.m_9236_().f_46443_) {
            return clientFilteredCount;
        }
        return filteredItems.size();
    }

    public void refreshItems() {
        if (player.m_9236_().f_46443_) return;

        VoidBagData data = VoidBagData.get(player.m_9236_(), bagUUID);
        java.util.List<ItemStack> allItems = new java.util.ArrayList<>(data.getItems());
        
        // Mode 0 and any unknown value keep the bag's stored order.
        int sortMode = data.getSortMode();
        if (sortMode == 1) { // Sort by first tag
            allItems.sort((a, b) -> {
                // Stacks without tags get the key "zzz", so they sort after tag names that compare
                // lower than it.
                String typeA = a.m_204131_().findFirst().map(t -> t.f_203868_().toString()).orElse("zzz");
                String typeB = b.m_204131_().findFirst().map(t -> t.f_203868_().toString()).orElse("zzz");
                return typeA.compareTo(typeB);
            });
        } else if (sortMode == 2) { // Sort by count, largest first
            // List.sort is stable, so stacks with equal counts keep their earlier order.
            allItems.sort((a, b) -> Integer.compare(b.m_41613_(), a.m_41613_()));
        } else if (sortMode == 3) { // Sort by display name
            allItems.sort((a, b) -> a.m_41786_().getString().compareTo(b.m_41786_().getString()));
        }
        // Note: No sorting for sortMode == 0

        // Filter by Tab
        List<ItemStack> tabFiltered = allItems.stream().filter(stack -> {
            Item item = stack.m_41720_();
            // Tab 0 and any unknown number show everything and tab 5 shows nothing. An item passes
            // tab 4 only if it passes none of tabs 1 to 3; tabs 1 to 3 may overlap each other.
            switch (activeTab) {
                case 1: return item instanceof BlockItem;
                case 2: return item.m_41472_();
                case 3: return (item instanceof TieredItem || item instanceof ArmorItem || item instanceof ProjectileWeaponItem);
                case 4: return !(item instanceof BlockItem) && !item.m_41472_() && !(item instanceof TieredItem) && !(item instanceof ArmorItem) && !(item instanceof ProjectileWeaponItem);
                case 5: return false; // This tab shows no items
                default: return true; // All
            }
        }).collect(Collectors.toList());

        // Filter by Search
        if (searchQuery.isEmpty()) {
            // An empty query skips the search filter entirely, so every stack in the tab matches.
            filteredItems = tabFiltered;
        } else {
            // matchesSearch handles the "!" negation prefix itself
            filteredItems = tabFiltered.stream().filter(stack -> matchesSearch(stack, searchQuery))
                .collect(Collectors.toList());
        }

        // Sync count to client
        Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) player),
            new SyncCountPacket(filteredItems.size()));

        // With 100 matches, totalRows = ceil(100 / 9) = 12 and scrollRows = 6; an offset of 0.5
        // gives startRow 3 and startIndex 27, so the page shows matches 27 to 80. With 54 or fewer
        // matches scrollRows is 0 and the page always starts at match 0.
        int totalRows = (int) Math.ceil(filteredItems.size() / 9.0);
        int scrollRows = Math.max(0, totalRows - 6);
        int startRow = Math.round(this.scrollOffset * scrollRows);
        int startIndex = startRow * 9;

        // Slots past the last match are set to the empty stack so stacks from a previous page do
        // not stay visible.
        for (int i = 0; i < 54; i++) {
            int actualIndex = startIndex + i;
            if (actualIndex < filteredItems.size()) {
                viewInventory.m_6836_(i, filteredItems.get(actualIndex));
            } else {
                viewInventory.m_6836_(i, ItemStack.f_41583_);
            }
        }
        
        this.m_38946_();
    }

    private boolean matchesSearch(ItemStack stack, String query) {
        // A leading "!" inverts the result; for example "!#ore" keeps stacks whose tag names do
        // not contain "ore". A lone "!" returns false, so it matches nothing.
        boolean negate = query.startsWith("!");
        String actualQuery = negate ? query.substring(1) : query;

        if (actualQuery.isEmpty()) return !negate;

        boolean matches;
        if (actualQuery.startsWith("#")) {
            String tag = actualQuery.substring(1);
            // A tag matches if its name contains the text anywhere, so "#ore" also matches names
            // like "core".
            matches = stack.m_204131_().anyMatch(t -> t.f_203868_().toString().contains(tag));
        } else if (actualQuery.startsWith("@")) {
            String mod = actualQuery.substring(1);
            // Compares against the m_135827_ part of the item's registry key, again as a
            // substring.
            matches = ForgeRegistries.ITEMS.getKey(stack.m_41720_()).m_135827_().contains(mod);
        } else {
            matches = stack.m_41786_().getString().toLowerCase().contains(actualQuery);
        }
        return negate ? !matches : matches;
    }

    // Clicks on the bag view slots move items between the bag and the cursor or inventory on the server

    @Override
    public void m_150399_(int slotId, int button, ClickType clickType, Player player) {
        // View slots are handled here; only PICKUP and QUICK_MOVE do anything and other click
        // types on these slots are ignored.
        if (slotId >= 0 && slotId < 54) {
            if (player.m_9236_().f_46443_) return;

            VoidBagData data = VoidBagData.get(player.m_9236_(), bagUUID);
            int totalRows = (int) Math.ceil(filteredItems.size() / 9.0);
            int scrollRows = Math.max(0, totalRows - 6);
            int startRow = Math.round(this.scrollOffset * scrollRows);
            int actualIndexInFiltered = startRow * 9 + slotId;

            // A negative scrollOffset can give a negative start row; such clicks are ignored.
            if (actualIndexInFiltered < 0) return;

            if (clickType == ClickType.PICKUP || clickType == ClickType.QUICK_MOVE) {
                if (clickType == ClickType.PICKUP) {
                    ItemStack cursorStack = m_142621_();
                    if (cursorStack.m_41619_()) {
                        if (actualIndexInFiltered < filteredItems.size()) {
                            ItemStack bagStack = filteredItems.get(actualIndexInFiltered);
                            // The count requested is capped at 64: a bag stack of 200 asks for 64,
                            // one of 10 asks for all 10.
                            ItemStack taken = bagStack.m_41620_(Math.min(bagStack.m_41613_(), 64));
                            if (bagStack.m_41619_()) {
                                // Once the shared bag stack reaches zero it is removed from the
                                // stored list so it no longer shows in the view.
                                data.getItems().remove(bagStack);
                            }
                            m_142503_(taken);
                            data.m_77762_();
                            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                                SoundRegistry.PICK_UP.get(), SoundSource.PLAYERS, 1.0f, 1.0f);
                        }
                    } else {
                        // A non-empty cursor goes into the bag whichever view slot was clicked,
                        // even one past the end of the list, and the cursor is then cleared.
                        data.addItem(cursorStack);
                        m_142503_(ItemStack.f_41583_);
                        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                            SoundRegistry.DROP.get(), SoundSource.PLAYERS, 1.0f, 1.0f);
                    }
                } else if (clickType == ClickType.QUICK_MOVE) {
                    if (actualIndexInFiltered < filteredItems.size()) {
                        ItemStack bagStack = filteredItems.get(actualIndexInFiltered);
                        ItemStack toMove = bagStack.m_41620_(Math.min(bagStack.m_41613_(), 64));
                        // When m_36054_ returns false, the count still held by toMove is added
                        // back to bagStack; the pick-up sound plays only on success, but m_77762_
                        // runs in both cases.
                        if (!player.m_150109_().m_36054_(toMove)) {
                            // Return whatever did not fit back to the bag
                            bagStack.m_41769_(toMove.m_41613_());
                        } else {
                            if (bagStack.m_41619_()) {
                                data.getItems().remove(bagStack);
                            }
                            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                                SoundRegistry.PICK_UP.get(), SoundSource.PLAYERS, 1.0f, 1.0f);
                        }
                        data.m_77762_();
                    }
                }
                // Rebuilds the page after any handled click, including one on an empty slot past
                // the end, so slot contents follow the changed list.
                refreshItems();
            }
        } else {
            // Player slot clicks use the inherited handling; afterwards only QUICK_MOVE triggers a
            // refresh, and only on the f_46443_ false side.
            super.m_150399_(slotId, button, clickType, player);
            if (!player.m_9236_().f_46443_) {
                if (clickType == ClickType.QUICK_MOVE) {
                    refreshItems();
                }
            }
        }
    }

    @Override
    public ItemStack m_7648_(Player playerIn, int index) {
        // A player slot with a stack puts the whole stack into the bag and empties the slot; view
        // slot ids below 54 do nothing, and the empty stack is returned in every case.
        if (index >= 54) {
            Slot slot = this.f_38839_.get(index);
            if (slot != null && slot.m_6657_()) {
                if (!playerIn.m_9236_().f_46443_) {
                    VoidBagData.get(playerIn.m_9236_(), bagUUID).addItem(slot.m_7993_());
                    slot.m_5852_(ItemStack.f_41583_);
                    playerIn.m_9236_().m_6263_(null, playerIn.m_20185_(), playerIn.m_20186_(), playerIn.m_20189_(),
                        SoundRegistry.DROP.get(), SoundSource.PLAYERS, 1.0f, 1.0f);
                    refreshItems();
                }
            }
        }
        return ItemStack.f_41583_;
    }

    @Override
    public boolean m_6875_(Player player) {
        // Returns true for every player.
        return true;
    }
    
    /**
     * Scans an 11 by 11 by 11 cube (radius 5, 1331 positions) around the player's block; for each
     * block entity offering ITEM_HANDLER that holds something, every bag stack matching one of its
     * stacks by m_150942_ is inserted into it.
     */
    public void stackToChests() {
        if (player.m_9236_().f_46443_) return;
        VoidBagData data = VoidBagData.get(player.m_9236_(), bagUUID);
        BlockPos playerPos = player.m_20183_();
        int radius = 5;
        boolean movedAny = false;

        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    BlockPos pos = playerPos.m_7918_(x, y, z);
                    BlockEntity be = player.m_9236_().m_7702_(pos);
                    if (be != null) {
                        boolean movedFromThisBE = be.getCapability(ForgeCapabilities.ITEM_HANDLER).map(handler -> {
                            boolean movedInThisChest = false;
                            // Only non-empty stacks are collected; a handler with no stacks is
                            // skipped, so bag items never start a new kind of stack in an empty
                            // chest.
                            java.util.List<ItemStack> chestContents = new java.util.ArrayList<>();
                            for (int i = 0; i < handler.getSlots(); i++) {
                                ItemStack s = handler.getStackInSlot(i);
                                if (!s.m_41619_()) {
                                    chestContents.add(s);
                                }
                            }
                            
                            if (!chestContents.isEmpty()) {
                                // Iterates a copy, because matching entries are removed from
                                // data.getItems() inside the loop.
                                java.util.List<ItemStack> bagItems = new java.util.ArrayList<>(data.getItems());
                                for (ItemStack bagStack : bagItems) {
                                    boolean shouldMove = false;
                                    for (ItemStack chStack : chestContents) {
                                        if (ItemStack.m_150942_(bagStack, chStack)) {
                                            shouldMove = true;
                                            break;
                                        }
                                    }
                                    
                                    if (shouldMove) {
                                        // The handler gets a copy and the insert is not simulated,
                                        // so the chest really changes. With a bag stack of 40 and
                                        // a remainder of 15, 25 moved and the bag keeps 15; a
                                        // remainder of 0 removes the stack; a remainder of 40
                                        // counts as nothing moved.
                                        ItemStack toInsert = bagStack.m_41777_();
                                        ItemStack remaining = ItemHandlerHelper.insertItemStacked(handler, toInsert, false);
                                        
                                        if (remaining.m_41613_() < bagStack.m_41613_()) {
                                            movedInThisChest = true;
                                            if (remaining.m_41619_()) {
                                                data.getItems().remove(bagStack);
                                            } else {
                                                bagStack.m_41764_(remaining.m_41613_());
                                            }
                                            data.m_77762_();
                                        }
                                    }
                                }
                            }
                            return movedInThisChest;
                        }).orElse(false);
                        // Bitwise or keeps movedAny true once any block entity took items.
                        movedAny |= movedFromThisBE;
                    }
                }
            }
        }

        // One sound for the whole scan: transfer if anything moved, error if nothing did.
        if (movedAny) {
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundRegistry.TRANSFER.get(), SoundSource.PLAYERS, 1.0f, 1.0f);
        } else {
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundRegistry.ERROR.get(), SoundSource.PLAYERS, 1.0f, 1.0f);
        }
        
        // Refreshes even when nothing moved, so the sent count and the page are rebuilt either
        // way.
        refreshItems();
    }
}
