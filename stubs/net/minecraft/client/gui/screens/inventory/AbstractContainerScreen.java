// Stand-in for Minecraft's AbstractContainerScreen: draws a menu's slots and sends slot clicks.
package net.minecraft.client.gui.screens.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected int f_97726_ = 176;
    protected int f_97727_ = 166;
    protected int f_97728_ = 8;
    protected int f_97729_ = 6;
    protected int f_97730_ = 8;
    protected int f_97731_ = f_97727_ - 94;
    protected final T f_97732_;
    protected int f_97735_;
    protected int f_97736_;
    protected final Component f_169604_ = Component.m_237113_("Inventory");
    protected Slot f_97734_;

    public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        this.f_97732_ = menu;
    }

    @Override
    protected void m_7856_() {
        f_97735_ = (f_96543_ - f_97726_) / 2;
        f_97736_ = (f_96544_ - f_97727_) / 2;
    }

    protected abstract void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_7286_(graphics, partialTick, mouseX, mouseY);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        graphics.m_280168_().m_85836_();
        graphics.m_280168_().m_252880_(f_97735_, f_97736_, 0);
        f_97734_ = null;
        for (Slot slot : f_97732_.f_38839_) {
            if (!slot.m_6659_()) continue;
            graphics.m_280480_(slot.m_7993_(), slot.f_40220_, slot.f_40221_);
            graphics.m_280370_(f_96547_, slot.m_7993_(), slot.f_40220_, slot.f_40221_);
            if (m_6774_(slot.f_40220_, slot.f_40221_, 16, 16, mouseX, mouseY)) {
                f_97734_ = slot;
                graphics.m_280509_(slot.f_40220_, slot.f_40221_, slot.f_40220_ + 16, slot.f_40221_ + 16, 0x80FFFFFF);
            }
        }
        m_280003_(graphics, mouseX, mouseY);
        graphics.m_280480_(f_97732_.m_142621_(), mouseX - f_97735_ - 8, mouseY - f_97736_ - 8);
        graphics.m_280370_(f_96547_, f_97732_.m_142621_(), mouseX - f_97735_ - 8, mouseY - f_97736_ - 8);
        graphics.m_280168_().m_85849_();
    }

    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        graphics.m_280614_(f_96547_, f_96539_, f_97728_, f_97729_, 0x404040, false);
        graphics.m_280614_(f_96547_, f_169604_, f_97730_, f_97731_, 0x404040, false);
    }

    protected boolean m_6774_(int x, int y, int width, int height, double mouseX, double mouseY) {
        double mx = mouseX - f_97735_;
        double my = mouseY - f_97736_;
        return mx >= x - 1 && mx < x + width + 1 && my >= y - 1 && my < y + height + 1;
    }

    // The hovered item's name in its rarity's colour, then the lines its item adds.
    protected void m_280072_(GuiGraphics graphics, int mouseX, int mouseY) {
        if (f_97732_.m_142621_().m_41619_() && f_97734_ != null && f_97734_.m_6657_()) {
            ItemStack stack = f_97734_.m_7993_();
            List<Component> lines = new ArrayList<>(List.of(stack.m_41720_().getName().m_130940_(stack.m_41720_().rarity.color)));
            stack.m_41720_().m_7373_(stack, getMinecraft().f_91074_.m_9236_(), lines, null);
            graphics.renderTooltip(f_96547_, lines, mouseX, mouseY);
        }
    }

    // Runs the click on the server player's menu, as the click packet would, then syncs.
    protected void m_6597_(Slot slot, int slotId, int button, ClickType clickType) {
        ServerPlayer player = getMinecraft().serverPlayer();
        AbstractContainerMenu menu = player.f_36096_;
        if (menu == null || menu.containerId != f_97732_.containerId) return;
        menu.m_150399_(slotId, button, clickType, player);
        menu.m_38946_();
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (super.m_6375_(mouseX, mouseY, button)) return true;
        for (Slot slot : f_97732_.f_38839_) {
            if (slot.m_6659_() && m_6774_(slot.f_40220_, slot.f_40221_, 16, 16, mouseX, mouseY)) {
                // Only pickup and shift quick-move clicks are made; Minecraft also handles drags,
                // double clicks, swaps, clones and throws from here.
                m_6597_(slot, slot.f_40219_, button, m_96638_() ? ClickType.QUICK_MOVE : ClickType.PICKUP);
                return true;
            }
        }
        return false;
    }

    // Closing the screen closes the menu on the server too.
    @Override
    public void m_7861_() {
        getMinecraft().serverPlayer().closeContainer();
    }
}
