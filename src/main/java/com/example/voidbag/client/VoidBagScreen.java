/*
 * Client screen for the bag menu. Render draws six side tabs, a custom background, a settings
 * panel on the last tab, a scroll bar, a borderless search field and a stack-to-chests button,
 * then hand-draws slot hover with a growing item and runs shift-drag quick moves. Each user action
 * (search, scroll, tab, setting, stack) is sent to the server as a packet, and search, scroll and
 * tab changes are also applied to the local menu at once. An ambient loop starts on first init and
 * fades out when the screen is removed.
 */
package com.example.voidbag.client;

import com.example.voidbag.inventory.VoidBagContainer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.lwjgl.glfw.GLFW;

public class VoidBagScreen extends AbstractContainerScreen<VoidBagContainer> {
    private static final ResourceLocation BACKGROUND = new ResourceLocation("minecraft",
            "textures/gui/container/generic_54.png");

    private static final ResourceLocation CUSTOM_BACKGROUND = new ResourceLocation("voidbag",
            "textures/gui/void_bag.png");
    /**
     * Fraction of the hidden rows scrolled past, kept within 0 to 1 by setScrollOffset.
     */
    private float scrollOffset = 0.0f;
    /**
     * True from a left click on the scroll bar until the left button is released; drags then move
     * the offset.
     */
    private boolean scrolling = false;
    private EditBox searchBox;
    /**
     * Index 0 to 5 matching TAB_ICONS; tab 5 shows the settings panel.
     */
    private int activeTab = 0;
    /**
     * Last slot quick-moved during a shift-drag, so each slot is moved once per pass over it.
     */
    private Slot lastMovedSlot = null;
    private VoidBagAmbientSound ambientSound;

    /**
     * Set only while the base screen renders, making the hover check below report no hover.
     */
    private boolean isRendering = false;
    /**
     * Eased each frame toward 1.0 or MAX_SCALE.
     */
    private float hoverScale = 1.0f;
    /**
     * Slot still drawn enlarged while the scale shrinks back after the cursor leaves it.
     */
    private Slot animatingSlot = null;
    private static final float MAX_SCALE = 1.25f;
    private static final float ANIM_SPEED = 0.05f;

    private static final ItemStack CHEST_ICON = new ItemStack(Items.f_42009_);
    /**
     * Six icons, one per tab, drawn by index in the tab loop.
     */
    private static final ItemStack[] TAB_ICONS = new ItemStack[] {
            new ItemStack(Items.f_42009_),
            new ItemStack(Items.f_42276_),
            new ItemStack(Items.f_42410_),
            new ItemStack(Items.f_42388_),
            new ItemStack(Items.f_42525_),
            new ItemStack(Items.f_42116_)
    };

    public VoidBagScreen(VoidBagContainer menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);

        this.f_97726_ = 176;
        this.f_97727_ = 222;
        // Inventory label sits 94 pixels above the bottom: 222 - 94 = 128.
        this.f_97731_ = this.f_97727_ - 94;
        this.f_97728_ = 8;
        this.f_97729_ = 6;
    }

    @Override
    protected void m_280003_(GuiGraphics gg, int x, int y) {
        long time = System.currentTimeMillis();
        float hue = (time % 10000) / 10000.0f; // 10 second cycle
        // Hue cycles while saturation 0.4 and brightness 1 keep the title a pale shifting tint; at
        // 2500 ms into the cycle the hue is 0.25.
        int textColor = Mth.m_14169_(hue, 0.4f, 1.0f);
        gg.m_280614_(this.f_96547_, this.f_96539_, this.f_97728_, this.f_97729_, textColor, false);

        gg.m_280614_(this.f_96547_, this.f_169604_, this.f_97730_, this.f_97731_, 0xFFFFFF,
                false);
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // The panel is centred; a 400-wide screen gives a left edge of (400 - 176) / 2 = 112.
        int i = (this.f_96543_ - this.f_97726_) / 2;
        int j = (this.f_96544_ - this.f_97727_) / 2;

        this.searchBox = new EditBox(this.f_96547_, i + 82, j + 6, 89, this.f_96547_.f_92710_, Component.m_237113_("Search"));
        this.searchBox.m_94199_(20);
        // The box draws no border of its own; render paints its frame behind it.
        this.searchBox.m_94182_(false);
        this.searchBox.m_94194_(true);
        this.searchBox.m_94202_(0xFFFFFF);
        // Every text change sends the query to the server, filters the local menu and jumps to the
        // top without sending a scroll packet.
        this.searchBox.m_94151_(query -> {
            com.example.voidbag.network.Networking.INSTANCE
                    .sendToServer(new com.example.voidbag.network.SearchPacket(query));
            this.f_97732_.setSearchQuery(query);
            this.scrollOffset = 0.0f;
        });
        // Added for input only; render draws it manually after the background.
        this.m_7787_(this.searchBox);

        // Init runs again on resize, so the null check keeps the loop and the open sound from
        // starting twice.
        if (this.ambientSound == null) {
            this.ambientSound = new VoidBagAmbientSound();
            this.getMinecraft().m_91106_().m_120367_(this.ambientSound);
            // Play Open Sound
            this.getMinecraft().m_91106_().m_120367_(net.minecraft.client.resources.sounds.SimpleSoundInstance
                    .m_119752_(com.example.voidbag.registry.SoundRegistry.VOID_BAG_OPEN.get(), 1.0f));
        }
    }

    @Override
    public void m_7861_() {
        super.m_7861_();
        // Starts the fade-out and clears the field so a later init can start a new loop.
        if (this.ambientSound != null) {
            this.ambientSound.stopSound();
            this.ambientSound = null;
            // Play Close Sound
            this.getMinecraft().m_91106_().m_120367_(net.minecraft.client.resources.sounds.SimpleSoundInstance
                    .m_119752_(com.example.voidbag.registry.SoundRegistry.VOID_BAG_CLOSE.get(), 1.0f));
        }
    }

    @Override
    protected void m_7286_(GuiGraphics gg, float pt, int mx, int my) {
        int i = (this.f_96543_ - this.f_97726_) / 2;
        int j = (this.f_96544_ - this.f_97727_) / 2;

        // Tabs sit 28 pixels left of the panel, 30 apart, so tab 5 starts at j + 160; the active
        // one gets a lighter frame.
        for (int ti = 0; ti < 6; ti++) {
            int tx = i - 28;
            int ty = j + 10 + ti * 30;

            int color = (ti == activeTab) ? 0xFFC6C6C6 : 0xFF8B8B8B;
            gg.m_280509_(tx, ty, tx + 28, ty + 28, color);

            gg.m_280509_(tx + 2, ty + 2, tx + 26, ty + 26, 0xFF404040);

            gg.m_280480_(TAB_ICONS[ti], tx + 6, ty + 6);
        }

        gg.m_280218_(CUSTOM_BACKGROUND, i, j, 0, 0, this.f_97726_, this.f_97727_);

        // The settings panel covers the slot grid with a dark fill; its three boxes are the click
        // targets handled in m_6375_.
        if (activeTab == 5) {
            gg.m_280509_(i + 7, j + 17, i + 169, j + 126, 0xFF202020);
            gg.m_280488_(this.f_96547_, "Magnet:", i + 15, j + 30, 0xFFFFFF);
            int statusColor = this.f_97732_.isMagnetEnabled() ? 0xFF00FF00 : 0xFFFF0000;
            gg.m_280509_(i + 80, j + 28, i + 140, j + 40, 0xFF404040);
            gg.m_280137_(this.f_96547_, this.f_97732_.isMagnetEnabled() ? "ON" : "OFF", i + 110, j + 30, statusColor);

            gg.m_280488_(this.f_96547_, "Always:", i + 15, j + 50, 0xFFFFFF);
            int alwaysColor = this.f_97732_.isMagnetAlways() ? 0xFF00FF00 : 0xFFFF0000;
            gg.m_280509_(i + 80, j + 48, i + 140, j + 60, 0xFF404040);
            gg.m_280137_(this.f_96547_, this.f_97732_.isMagnetAlways() ? "ON" : "OFF", i + 110, j + 50, alwaysColor);

            gg.m_280488_(this.f_96547_, "Sort:", i + 15, j + 70, 0xFFFFFF);
            gg.m_280509_(i + 80, j + 68, i + 140, j + 80, 0xFF404040);
            gg.m_280137_(this.f_96547_, getSortModeName(this.f_97732_.getSortMode()), i + 110, j + 70, 0xFFFFFF);
        }

        int sx = i + 175;
        int sy = j + 18;
        int sHeight = 108;
        gg.m_280509_(sx, sy, sx + 12, sy + sHeight, 0xFF404040);

        // The 15-pixel handle travels 93 pixels: an offset of 0.5 puts it at sy + 46.
        int handleY = sy + (int) (scrollOffset * (sHeight - 15));
        gg.m_280509_(sx + 1, handleY + 1, sx + 11, handleY + 14, 0xFF8B8B8B);

        // Hand-drawn frame for the borderless search box.
        gg.m_280509_(i + 80, j + 4, i + 172, j + 16, 0xFF000000);
        gg.m_280509_(i + 81, j + 5, i + 171, j + 15, 0xFF8B8B8B);

        this.searchBox.m_88315_(gg, mx, my, pt);

        // Button for the stack action; its tooltip and click use the same bounds.
        gg.m_280509_(i + 175, j + 4, i + 187, j + 16, 0xFF000000);
        gg.m_280509_(i + 176, j + 5, i + 186, j + 15, 0xFF8B8B8B);
        gg.m_280480_(CHEST_ICON, i + 175, j + 2);
    }

    // Suppress the vanilla hover checks while the base screen renders; hover is drawn manually
    @Override
    protected boolean m_6774_(int x, int y, int width, int height, double mouseX, double mouseY) {
        if (isRendering)
            return false;
        return super.m_6774_(x, y, width, height, mouseX, mouseY);
    }

    /**
     * Returns the first active slot whose 16 by 16 square, offset by the panel origin, holds the
     * cursor, or null.
     */
    private Slot findHoveredSlot(double mouseX, double mouseY) {
        for (Slot slot : this.f_97732_.f_38839_) {
            if (mouseX >= this.f_97735_ + slot.f_40220_ && mouseX < this.f_97735_ + slot.f_40220_ + 16 &&
                    mouseY >= this.f_97736_ + slot.f_40221_ && mouseY < this.f_97736_ + slot.f_40221_ + 16) {
                if (slot.m_6659_())
                    return slot;
            }
        }
        return null;
    }

    @Override
    public void m_88315_(GuiGraphics gg, int mx, int my, float pt) {
        this.m_280273_(gg);

        // While the flag is set the base render finds no hovered slot; hover is worked out
        // afterwards.
        this.isRendering = true;
        super.m_88315_(gg, mx, my, pt);
        this.isRendering = false;

        Slot currentHovered = findHoveredSlot(mx, my);
        // Grows only over a slot holding an item.
        float targetScale = (currentHovered != null && currentHovered.m_6657_()) ? MAX_SCALE : 1.0f;
        // Closes 5 percent of the gap per frame: from 1.0 toward 1.25 the first frame gives
        // 1.0125.
        this.hoverScale += (targetScale - this.hoverScale) * ANIM_SPEED;

        // Snaps to 1 once shrinking is within 0.001, ending the animation.
        if (Math.abs(this.hoverScale - 1.0f) < 0.001f && targetScale == 1.0f) {
            this.hoverScale = 1.0f;
            this.animatingSlot = null;
        } else if (currentHovered != null && currentHovered.m_6657_()) {
            this.animatingSlot = currentHovered;
        }

        // Drawn at depth 300 above the slot; moving to the slot centre, scaling, then moving back
        // by 8 grows the item about its centre.
        if (this.animatingSlot != null && this.animatingSlot.m_6657_()) {
            ItemStack stack = this.animatingSlot.m_7993_();
            gg.m_280168_().m_85836_();
            int sx = this.f_97735_ + this.animatingSlot.f_40220_;
            int sy = this.f_97736_ + this.animatingSlot.f_40221_;

            gg.m_280168_().m_252880_(sx + 8, sy + 8, 300.0f);
            gg.m_280168_().m_85841_(this.hoverScale, this.hoverScale, 1.0f);
            gg.m_280168_().m_252880_(-8.0f, -8.0f, 0.0f);

            gg.m_280480_(stack, 0, 0);
            gg.m_280370_(this.f_96547_, stack, 0, 0);
            gg.m_280168_().m_85849_();
        }

        // Holding shift and the left button, read straight from the window, quick-moves each newly
        // hovered slot once; a scroll drag blocks this.
        if (!this.scrolling && m_96638_() && GLFW.glfwGetMouseButton(
                this.getMinecraft().m_91268_().m_85439_(), GLFW.GLFW_MOUSE_BUTTON_LEFT) == 1) {
            if (currentHovered != null && currentHovered != this.lastMovedSlot) {
                this.m_6597_(currentHovered, currentHovered.f_40219_, 0, net.minecraft.world.inventory.ClickType.QUICK_MOVE);
                this.lastMovedSlot = currentHovered;
            }
        } else {
            this.lastMovedSlot = null;
        }

        // The hover found here feeds the tooltip, since the base render saw none.
        this.f_97734_ = currentHovered;
        this.m_280072_(gg, mx, my);

        int i = (this.f_96543_ - this.f_97726_) / 2;
        int j = (this.f_96544_ - this.f_97727_) / 2;
        if (mx >= i + 175 && mx <= i + 187 && my >= j + 4 && my <= j + 16) {
            gg.m_280557_(this.f_96547_, Component.m_237113_("Stack to nearby chests"), mx, my);
        }
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        // Six nine-wide rows are visible; 100 items give 12 rows with 6 hidden, so each notch
        // moves 1/6, and scrolling up lowers the offset.
        int rows = (int) Math.ceil(this.f_97732_.getFilteredCount() / 9.0);
        int hiddenRows = Math.max(0, rows - 6);
        if (hiddenRows > 0) {
            float amount = 1.0f / hiddenRows;
            this.setScrollOffset(this.scrollOffset - (float) delta * amount);
        } else {
            // With nothing hidden the view is pinned to the top.
            this.setScrollOffset(0.0f);
        }
        return true;
    }

    private void setScrollOffset(float offset) {
        // Clamped, applied to the local menu and mirrored to the server on every call.
        this.scrollOffset = Mth.m_14036_(offset, 0.0f, 1.0f);
        this.f_97732_.scrollTo(this.scrollOffset);
        com.example.voidbag.network.Networking.INSTANCE
                .sendToServer(new com.example.voidbag.network.ScrollPacket(this.scrollOffset));
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Only the left button is handled here; other buttons and misses fall through to the base
        // screen.
        if (button == 0) {
            int i = (this.f_96543_ - this.f_97726_) / 2;
            int j = (this.f_96544_ - this.f_97727_) / 2;
            for (int ti = 0; ti < 6; ti++) {
                int tx = i - 28;
                int ty = j + 10 + ti * 30;
                if (mouseX >= tx && mouseX <= tx + 28 && mouseY >= ty && mouseY <= ty + 28) {
                    this.activeTab = ti;
                    // Tab changes reset the scroll locally without a scroll packet, then notify
                    // the server and the local menu.
                    this.scrollOffset = 0.0f;
                    com.example.voidbag.network.Networking.INSTANCE
                            .sendToServer(new com.example.voidbag.network.TabPacket(ti));
                    this.f_97732_.setTab(ti);
                    return true;
                }
            }

            if (activeTab == 5) {
                if (mouseX >= i + 80 && mouseX <= i + 140 && mouseY >= j + 28 && mouseY <= j + 40) {
                    // Settings packets carry a setting id (0 magnet, 1 always, 2 sort) and a value
                    // worked out from the state this screen currently shows; nothing changes
                    // locally here.
                    int newVal = this.f_97732_.isMagnetEnabled() ? 0 : 1;
                    com.example.voidbag.network.Networking.INSTANCE
                            .sendToServer(new com.example.voidbag.network.SettingsPacket(0, newVal));
                    return true;
                }
                if (mouseX >= i + 80 && mouseX <= i + 140 && mouseY >= j + 48 && mouseY <= j + 60) {
                    int newVal = this.f_97732_.isMagnetAlways() ? 0 : 1;
                    com.example.voidbag.network.Networking.INSTANCE
                            .sendToServer(new com.example.voidbag.network.SettingsPacket(1, newVal));
                    return true;
                }
                if (mouseX >= i + 80 && mouseX <= i + 140 && mouseY >= j + 68 && mouseY <= j + 80) {
                    // Sort modes cycle 0, 1, 2, 3, then back to 0.
                    int nextSort = (this.f_97732_.getSortMode() + 1) % 4;
                    com.example.voidbag.network.Networking.INSTANCE
                            .sendToServer(new com.example.voidbag.network.SettingsPacket(2, nextSort));
                    return true;
                }
            }
            int sx = i + 175;
            int sy = j + 18;
            if (mouseX >= sx && mouseX <= sx + 12 && mouseY >= sy && mouseY <= sy + 108) {
                // Clicking the bar only starts a drag; the offset moves on the next drag event.
                this.scrolling = true;
                return true;
            }
            if (mouseX >= i + 175 && mouseX <= i + 187 && mouseY >= j + 4 && mouseY <= j + 16) {
                com.example.voidbag.network.Networking.INSTANCE
                        .sendToServer(new com.example.voidbag.network.StackPacket());
                return true;
            }
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_6348_(double mouseX, double mouseY, int button) {
        if (button == 0)
            this.scrolling = false;
        return super.m_6348_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        if (this.scrolling) {
            int j = (this.f_96544_ - this.f_97727_) / 2 + 18;
            // Maps the cursor to the handle centre over the 93-pixel travel: at top + 18 + 7.5 the
            // offset is 0, and at top + 18 + 100.5 it is 1.
            this.setScrollOffset((float) (mouseY - j - 7.5) / (108 - 15));
            return true;
        }
        return super.m_7979_(mouseX, mouseY, button, dragX, dragY);
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // The search box sees every key first.
        if (this.searchBox.m_7933_(keyCode, scanCode, modifiers)) {
            return true;
        }
        if (this.searchBox.m_93696_() && keyCode != GLFW.GLFW_KEY_ESCAPE) {
            return true; // Keep keys like the inventory key from closing the screen while typing
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    /**
     * Names the four sort modes; values outside 1 to 3 show NONE.
     */
    private String getSortModeName(int mode) {
        return switch (mode) {
            case 1 -> "TYPE";
            case 2 -> "AMOUNT";
            case 3 -> "ALPHABET";
            default -> "NONE";
        };
    }
}
