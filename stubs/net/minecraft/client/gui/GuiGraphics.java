// Stand-in for Minecraft's GuiGraphics: draws into an image the size of the window, 3 pixels a GUI pixel.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import host.Resources;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class GuiGraphics {
    private static final int SCALE = 3;
    // textures are read once, as the game's texture manager keeps them
    private static final Map<ResourceLocation, BufferedImage> TEXTURES = new HashMap<>();
    public final BufferedImage image;
    private final Graphics2D graphics;
    private final PoseStack pose = new PoseStack();

    public GuiGraphics(int width, int height) {
        image = new BufferedImage(width * SCALE, height * SCALE, BufferedImage.TYPE_INT_ARGB);
        graphics = image.createGraphics();
        graphics.setFont(new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, 10));
    }

    public PoseStack m_280168_() {
        return pose;
    }

    private Graphics2D g(int color) {
        graphics.setTransform(AffineTransform.getScaleInstance(SCALE, SCALE));
        graphics.transform(pose.last());
        graphics.setColor(new Color(color, true));
        return graphics;
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        g(color).fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    // Text colours without alpha are drawn opaque, as Minecraft does.
    public int m_280488_(Font font, String text, int x, int y, int color) {
        g((color & 0xFC000000) == 0 ? color | 0xFF000000 : color).drawString(text, x, y + 8);
        return x + font.width(text);
    }

    /**
     * The shadow flag and any colour in the component's style are ignored; Minecraft draws a
     * shadow when asked and lets a style colour win over the given one.
     */
    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        return m_280488_(font, text.getString(), x, y, color);
    }

    public void m_280137_(Font font, String text, int x, int y, int color) {
        m_280488_(font, text, x - font.width(text) / 2, y, color);
    }

    // An item is a small square in a colour of its own, labelled with the start of its id.
    public void m_280480_(ItemStack stack, int x, int y) {
        if (stack.m_41619_()) return;
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        m_280509_(x, y, x + 16, y + 16, 0xFF000000 | id.hashCode() & 0x7F7F7F);
        g(0xFFFFFFFF).drawString(id.path().substring(0, Math.min(2, id.path().length())), x + 1, y + 9);
    }

    public void m_280370_(Font font, ItemStack stack, int x, int y) {
        // Only the count is drawn; Minecraft also draws a durability bar and a cooldown overlay
        // here.
        if (stack.m_41619_() || stack.m_41613_() == 1) return;
        String count = String.valueOf(stack.m_41613_());
        m_280488_(font, count, x + 17 - font.width(count), y + 9, 0xFFFFFF);
    }

    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        g(0xFFFFFFFF).drawImage(TEXTURES.computeIfAbsent(texture, GuiGraphics::read).getSubimage(u, v, width, height), x, y, null);
    }

    private static BufferedImage read(ResourceLocation texture) {
        String path = "assets/" + texture.namespace() + "/" + texture.path();
        try (InputStream in = Resources.open(path)) {
            // Minecraft draws a missing-texture pattern for an absent texture; this stub throws.
            if (in == null) throw new IllegalStateException("Missing texture " + path);
            return ImageIO.read(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void m_280557_(Font font, Component text, int x, int y) {
        renderTooltip(font, List.of(text), x, y);
    }

    // Lines in their own colours; a tooltip that would pass the right edge goes left of the cursor.
    public void renderTooltip(Font font, List<Component> lines, int x, int y) {
        int width = lines.stream().mapToInt(line -> font.width(line.getString())).max().orElse(0);
        int left = x + 12 + width > image.getWidth() / SCALE ? Math.max(x - 24 - width, 4) : x + 12;
        m_280509_(left - 3, y - 15, left + width + 3, y - 11 + 10 * lines.size(), 0xF0100010);
        for (Component line : lines) {
            m_280488_(font, line.getString(), left, y - 12, line instanceof MutableComponent styled && styled.style != null ? styled.style.color : 0xFFFFFF);
            y += 10;
        }
    }
}
